/*
 * An immutable latitude and longitude pair whose final fields are set only in the constructor.
 */
package com.pelmevex.app277290.util;

/** A point on the map. */
public class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
