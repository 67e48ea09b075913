// Stand-in for an entity of the maker's base library (a plain data class, filled from JSON).
package com.qianfanyun.base.entity.my;

/** The site's "about us" answer. Empty fields are rows the site does not fill. */
public class AboutUsEntity {
    public String app_name;
    public String company;
    public String contact;
    public String support_email;
    public String website;
    /** The copyright line under the page; empty means the app's own. */
    public String bottom_text;
    public String share_url;
    public String feedback_url;
    /** The newest version of the app and where to get it. */
    public String latest_version;
    public String download_url;

    public String getApp_name() { return app_name; }
    public void setApp_name(String app_name) { this.app_name = app_name; }
    public String getCompany() { return company; }
    public void setCompany(String company) { this.company = company; }
    public String getContact() { return contact; }
    public void setContact(String contact) { this.contact = contact; }
    public String getSupport_email() { return support_email; }
    public void setSupport_email(String support_email) { this.support_email = support_email; }
    public String getWebsite() { return website; }
    public void setWebsite(String website) { this.website = website; }
    public String getBottom_text() { return bottom_text; }
    public void setBottom_text(String bottom_text) { this.bottom_text = bottom_text; }
    public String getShare_url() { return share_url; }
    public void setShare_url(String share_url) { this.share_url = share_url; }
    public String getFeedback_url() { return feedback_url; }
    public void setFeedback_url(String feedback_url) { this.feedback_url = feedback_url; }
    public String getLatest_version() { return latest_version; }
    public void setLatest_version(String latest_version) { this.latest_version = latest_version; }
    public String getDownload_url() { return download_url; }
    public void setDownload_url(String download_url) { this.download_url = download_url; }
}
