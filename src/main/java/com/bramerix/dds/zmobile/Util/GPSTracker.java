/*
 * Reads the device's last known location once, when the object is built, trying the GPS provider
 * first and falling back to the network provider. The getters then report that fixed snapshot, or
 * 0.0 when no location was found.
 */
package com.bramerix.dds.zmobile.Util;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * Posição do aparelho: a última posição conhecida do GPS (ou da rede); 0.0 sem nenhuma.
 */
public class GPSTracker {

    private Location location;

    public GPSTracker(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            location = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (location == null) {
                location = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
        } catch (SecurityException e) {
            // Without location permission getLastKnownLocation throws SecurityException; that case
            // is treated the same as having no fix.
            location = null;
        }
    }

    public double getLatitude() {
        return location == null ? 0.0 : location.getLatitude();
    }

    public double getLongitude() {
        return location == null ? 0.0 : location.getLongitude();
    }
}
