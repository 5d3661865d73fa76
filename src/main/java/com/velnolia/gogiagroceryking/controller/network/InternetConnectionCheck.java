/*
 * Reports whether the device has an active, connected network. It gives false when the
 * connectivity service or an active network is missing.
 */
package com.velnolia.gogiagroceryking.controller.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class InternetConnectionCheck {

    public static boolean haveNetworkConnection(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        // Only a network that is fully connected counts; one that is still connecting counts as
        // none.
        return info != null && info.isConnected();
    }
}
