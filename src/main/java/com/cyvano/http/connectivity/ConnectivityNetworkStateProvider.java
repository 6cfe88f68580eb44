package com.cyvano.http.connectivity;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * A memory-efficient implementation for Android
 *
 * It doesn't cache the network state, nor does it subscribe to any network receivers.
 */
public class ConnectivityNetworkStateProvider implements INetworkStateProvider {

    private final ConnectivityManager connectivityManager;

    /**
     * The manager is kept and asked again on every call, so each result follows the current active
     * network without any receiver.
     */
    public ConnectivityNetworkStateProvider(ConnectivityManager connectivityManager) {
        this.connectivityManager = connectivityManager;
    }

    @Override
    public int getSimplifiedNetworkState() {
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

        // No active network: report disconnected (2)
        if (networkInfo == null) {
            return 2;
        }

        // Determine state: 1 when connected, 2 otherwise
        switch (networkInfo.getState()) {
            case CONNECTED:
                return 1;
            // CONNECTING, SUSPENDED, DISCONNECTED and UNKNOWN all fall here, so a network that is
            // still coming up counts as disconnected.
            default:
                return 2;
        }
    }
}
