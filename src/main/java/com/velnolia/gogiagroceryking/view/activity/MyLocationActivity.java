/*
 * Lets the user set the delivery address text kept in AppPref, either by typing it or by filling
 * the field from the device location. Tapping the location link asks for fine location through
 * Dexter; once it is granted, fillFromLocation takes the last known GPS fix, falling back to the
 * network fix. It stores the coordinates in AppConstants' static fields and reverse-geocodes them
 * into the edit box. Nothing is saved until save is tapped, which writes the trimmed text and
 * closes the screen.
 */
package com.velnolia.gogiagroceryking.view.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.velnolia.gogiagroceryking.R;
import com.velnolia.gogiagroceryking.controller.appdb.AppPref;
import com.velnolia.gogiagroceryking.controller.utils.AppConstants;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * The current delivery address that home and the drawer show: typed in, or filled from the
 * device's last known location, and saved under AppConstants.CURRENT_ADDRESS.
 */
public class MyLocationActivity extends AppCompatActivity {
    private Context context;
    /**
     * Shared by the save handler, which reads it, and fillFromLocation, which writes the geocoded
     * line into it.
     */
    private EditText et_address;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_location);
        context = this;
        et_address = findViewById(R.id.et_address);
        ImageView back = findViewById(R.id.iv_back);
        TextView tv_use_location = findViewById(R.id.tv_use_location);
        TextView tv_save = findViewById(R.id.tv_save);

        // Prefilled with the saved address, so saving unchanged text keeps the same value.
        et_address.setText(AppPref.instance(context).getValue(AppConstants.CURRENT_ADDRESS));
        back.setOnClickListener(view -> finish());
        tv_use_location.setOnClickListener(view -> requestLocationPermission());
        tv_save.setOnClickListener(view -> {
            // Trimming means an address made only of spaces counts as empty and is refused.
            String address = et_address.getText().toString().trim();
            if (address.isEmpty()) {
                Toast.makeText(context, "Please enter your address", Toast.LENGTH_SHORT).show();
            } else {
                // Saving closes the screen at once; an empty entry keeps it open.
                AppPref.instance(context).setValue(AppConstants.CURRENT_ADDRESS, address);
                finish();
            }
        });
    }

    private void requestLocationPermission() {
        Dexter.withActivity(this)
                .withPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        fillFromLocation();
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        Toast.makeText(context, "Please Grant Location Permission", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        // Continuing at once skips any custom rationale and goes straight to the
                        // system prompt.
                        token.continuePermissionRequest();
                    }
                })
                .withErrorListener(error -> Toast.makeText(context, "Error occurred! " + error.toString(), Toast.LENGTH_SHORT).show())
                .onSameThread().check();
    }

    /**
     * Called only once the location permission is granted.
     */
    @SuppressLint("MissingPermission")
    private void fillFromLocation() {
        // Only cached fixes are read and no updates are requested, so a device with no recent fix
        // from either provider reaches the toast below.
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (location == null) {
            location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }
        if (location == null) {
            Toast.makeText(context, "Unable to find your location", Toast.LENGTH_SHORT).show();
            return;
        }
        // The coordinates are stored before geocoding, so they are set even when the address
        // lookup fails or finds nothing.
        AppConstants.lati = String.valueOf(location.getLatitude());
        AppConstants.longi = String.valueOf(location.getLongitude());
        try {
            // A single result is requested, and only the first line of its address is used.
            List<Address> addresses = new Geocoder(context, Locale.getDefault())
                    .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty()) {
                // Filling the field does not save it; the user still has to tap save.
                et_address.setText(addresses.get(0).getAddressLine(0));
            } else {
                Toast.makeText(context, "No address found for your location", Toast.LENGTH_SHORT).show();
            }
        } catch (IOException e) {
            // IOException covers an unreachable geocoding service; the field keeps its current
            // text.
            Toast.makeText(context, "Unable to find your address", Toast.LENGTH_SHORT).show();
        }
    }
}
