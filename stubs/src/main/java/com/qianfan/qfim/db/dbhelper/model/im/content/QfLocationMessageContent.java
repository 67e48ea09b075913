// Stand-in for the maker's IM SDK: the body of a location message.
package com.qianfan.qfim.db.dbhelper.model.im.content;

public class QfLocationMessageContent {
    private String address;
    private double lat;
    private double lng;

    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public double getLat() { return lat; }
    public void setLat(double lat) { this.lat = lat; }
    public double getLng() { return lng; }
    public void setLng(double lng) { this.lng = lng; }
}
