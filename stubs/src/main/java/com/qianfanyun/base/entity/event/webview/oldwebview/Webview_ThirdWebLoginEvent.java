// Stand-in for an event of the maker's base library: a third-party sign-in finished in a web page.
package com.qianfanyun.base.entity.event.webview.oldwebview;

public class Webview_ThirdWebLoginEvent {
    private String fromType;
    private String thirdLoginPlatType;
    private String thirdLoginOpenId;
    private String thirdLoginUnionId;
    private String username;

    public String getFromType() { return fromType; }
    public void setFromType(String fromType) { this.fromType = fromType; }
    public String getThirdLoginPlatType() { return thirdLoginPlatType; }
    public void setThirdLoginPlatType(String thirdLoginPlatType) { this.thirdLoginPlatType = thirdLoginPlatType; }
    public String getThirdLoginOpenId() { return thirdLoginOpenId; }
    public void setThirdLoginOpenId(String thirdLoginOpenId) { this.thirdLoginOpenId = thirdLoginOpenId; }
    public String getThirdLoginUnionId() { return thirdLoginUnionId; }
    public void setThirdLoginUnionId(String thirdLoginUnionId) { this.thirdLoginUnionId = thirdLoginUnionId; }
    public String getUsername() { return username; }
    public void setUsername(String username) { this.username = username; }
}
