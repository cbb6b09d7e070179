/*
 * getCurrentLocation checks the location permission and picks the newest last-known fix among the
 * enabled providers. It then geocodes that fix off the main thread into a PlaceModel. Every
 * failure (no permission, no fix, no address, or a geocoder error) ends in onDenied, so the
 * listener hears exactly one of its two methods.
 */
package com.project.WhiteCoat.module.location;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import com.project.WhiteCoat.constant.PermissionConstant;
import com.project.WhiteCoat.module.location.model.PlaceModel;
import com.project.WhiteCoat.utils.PermissionUtils;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The device's position from Android's location providers, turned into a place by Android's
 * geocoder.
 */
public class LocationManager {

    private final Activity activity;

    private LocationManager(Activity activity) {
        this.activity = activity;
    }

    /**
     * Each call builds a new instance bound to the given activity; nothing is shared between
     * calls.
     */
    public static LocationManager getInstance(Activity activity) {
        return new LocationManager(activity);
    }

    /**
     * The place at the latest known position, on the main thread; onDenied without the location
     * permission or a known position.
     */
    @SuppressLint("MissingPermission")
    public void getCurrentLocation(OnLocationListener listener) {
        if (!PermissionUtils.hasPermissions(activity, PermissionConstant.LOCATION)) {
            listener.onDenied();
            return;
        }
        android.location.LocationManager manager = (android.location.LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        Location location = null;
        // Example: gps with a fix at time 100 and network with a fix at time 250 gives the network
        // fix. The newest fix wins, whatever its accuracy, and no fresh fix is requested.
        for (String provider : manager.getProviders(true)) {
            Location last = manager.getLastKnownLocation(provider);
            if (last != null && (location == null || last.getTime() > location.getTime())) location = last;
        }
        if (location == null) {
            listener.onDenied();
            return;
        }
        // Copied to an effectively final local so the lambda below can capture it.
        Location found = location;
        Observable.fromCallable(() -> placeOf(found))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(place -> {
                    if (place != null) {
                        listener.onPlaceDetail(place);
                    } else {
                        listener.onDenied();
                    }
                }, e -> listener.onDenied());
    }

    private PlaceModel placeOf(Location location) throws Exception {
        // Only the first match is asked for. Its first address line becomes the place's address,
        // and the coordinates kept are the device's own, not the geocoded ones.
        List<Address> addresses = new Geocoder(activity).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
        if (addresses == null || addresses.isEmpty()) return null;
        Address address = addresses.get(0);
        return new PlaceModel(address.getAddressLine(0), String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()),
                address.getPostalCode(), address.getCountryCode(), address.getLocality(), address.getAdminArea());
    }

    public interface OnLocationListener {
        void onPlaceDetail(PlaceModel model);

        void onDenied();
    }
}
