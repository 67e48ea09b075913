package com.pelmevex.app277290.entity.home;

/** The dating notice module (info-flow type 2108): a line of text and where a tap leads. */
public class DatingAnnouncementEntity {
    private String title;
    private String direct;

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getDirect() { return direct; }
    public void setDirect(String direct) { this.direct = direct; }
}
