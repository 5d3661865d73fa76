/*
 * Replaces Android's Geocoder with a shadow that turns every coordinate into one fixed address. It
 * grants the app fine-location permission and sets a last known GPS fix, then drives the location
 * screen: saving with an empty address, filling the address from the location, and saving. Last, a
 * new home screen must show the saved address. The coordinates are also written to AppConstants'
 * static fields, state that other screens can read.
 */
package com.velnolia.gogiagroceryking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.velnolia.gogiagroceryking.controller.utils.AppConstants;
import com.velnolia.gogiagroceryking.view.activity.HomeActivity;
import com.velnolia.gogiagroceryking.view.activity.MyLocationActivity;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

/** The device's location fills the address, which saved shows on home. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MyLocationActivityTest.TownGeocoder.class)
public class MyLocationActivityTest extends ShopTest {

    /** The device's geocoder: every place is in one town (Robolectric's own knows no address). */
    @Implements(Geocoder.class)
    public static class TownGeocoder {
        /**
         * Robolectric runs this in place of the real method for every reverse lookup; the
         * coordinates and maxResults are ignored.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.getDefault());
            // The first address line, which is the text later expected both in the address field
            // and on home.
            address.setAddressLine(0, "12, Model Town, Ludhiana");
            return Collections.singletonList(address);
        }
    }

    @Test
    public void locationChosenShowsOnHome() {
        Application app = RuntimeEnvironment.getApplication();
        // Grants fine location to the app so the location lookup below is permitted.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(30.9);
        location.setLongitude(75.85);
        // The shadowed LocationManager returns this fix as the last known GPS location; its 30.9
        // and 75.85 are the values checked in AppConstants.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, location);

        MyLocationActivity activity = Robolectric.buildActivity(MyLocationActivity.class).setup().get();
        EditText et_address = activity.findViewById(R.id.et_address);
        activity.findViewById(R.id.tv_save).performClick();
        // Saving with an empty address is refused with a toast.
        assertEquals("Please enter your address", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.tv_use_location).performClick();
        assertEquals("12, Model Town, Ludhiana", et_address.getText().toString());
        // The coordinates are kept as text, in the same form as they were set above.
        assertEquals("30.9", AppConstants.lati);
        assertEquals("75.85", AppConstants.longi);
        activity.findViewById(R.id.tv_save).performClick();
        // A valid save closes the screen.
        assertTrue(activity.isFinishing());

        // Robolectric only records started activities and never launches them, so home is built
        // here directly.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Lets home's own requests finish within this test.
        idleUntil(() -> home.findViewById(R.id.progress_bar).getVisibility() == View.GONE
                && home.findViewById(R.id.progress_bar_cat).getVisibility() == View.GONE);
        assertEquals("12, Model Town, Ludhiana", ((TextView) home.findViewById(R.id.tv_current_locatio)).getText().toString());
    }
}
