package com.cyvano.http.connectivity;

/**
 * Simplified network state: 1 = connected, 2 = no network.
 */
public interface INetworkStateProvider {

    int getSimplifiedNetworkState();
}
