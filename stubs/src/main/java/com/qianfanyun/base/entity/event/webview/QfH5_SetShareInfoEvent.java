// Stand-in for an event of the maker's libraries: a web page sets what its shares carry.
package com.qianfanyun.base.entity.event.webview;

public class QfH5_SetShareInfoEvent {
    private String tag;
    private String title;
    private String url;
    private String image;
    private String description;
    private int shareType;
    private String shareAppLink;
    private boolean fromNewJS;
    private String functionName;

    public QfH5_SetShareInfoEvent() {
    }

    public QfH5_SetShareInfoEvent(String tag, String title, String url, String image, String description, int shareType, String shareAppLink, boolean fromNewJS, String functionName) {
        this.tag = tag;
        this.title = title;
        this.url = url;
        this.image = image;
        this.description = description;
        this.shareType = shareType;
        this.shareAppLink = shareAppLink;
        this.fromNewJS = fromNewJS;
        this.functionName = functionName;
    }

    public String getTag() { return tag; }
    public void setTag(String tag) { this.tag = tag; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getImage() { return image; }
    public void setImage(String image) { this.image = image; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public int getShareType() { return shareType; }
    public void setShareType(int shareType) { this.shareType = shareType; }
    public String getShareAppLink() { return shareAppLink; }
    public void setShareAppLink(String shareAppLink) { this.shareAppLink = shareAppLink; }
    public boolean isFromNewJS() { return fromNewJS; }
    public void setFromNewJS(boolean fromNewJS) { this.fromNewJS = fromNewJS; }
    public String getFunctionName() { return functionName; }
    public void setFunctionName(String functionName) { this.functionName = functionName; }
}
