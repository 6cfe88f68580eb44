package com.cyvano.vpn.module.common.api.connectivity;

/**
 * Tells whether the device has a network.
 */
public interface INetworkStateProvider {
  /**
   * @return 1 connected, 2 not connected
   */
  int getSimplifiedNetworkState();
}
