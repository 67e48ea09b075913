// Stand-in for an event of the maker's libraries: a web page asks to save an image.
package image;

public class SaveImageEvent {
    private String tag;
    private String imageUrl;

    public SaveImageEvent() {
    }

    public SaveImageEvent(String tag, String imageUrl) {
        this.tag = tag;
        this.imageUrl = imageUrl;
    }

    public String getTag() { return tag; }
    public void setTag(String tag) { this.tag = tag; }
    public String getImageUrl() { return imageUrl; }
    public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
}
