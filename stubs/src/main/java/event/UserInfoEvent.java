// Stand-in for the maker's event library: the signed-in user's standing on a list, for a summary bar.
package event;

/** num: the user's score on the list; text: the line under it (or the signed-out prompt); url: the list's rules page. */
public class UserInfoEvent {

    private final String num;
    private final String head;
    private final String text;
    private final int vip;
    private final String url;

    public UserInfoEvent(String num, String head, String text, int vip, String url) {
        this.num = num;
        this.head = head;
        this.text = text;
        this.vip = vip;
        this.url = url;
    }

    public String getNum() { return num; }
    public String getHead() { return head; }
    public String getText() { return text; }
    public int getVip() { return vip; }
    public String getUrl() { return url; }
}
