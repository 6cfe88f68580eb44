package com.cyvano.vpn.module.common.api;

/**
 * One connection to a VPN server, created by an IVpnConfiguration.
 */
public interface IVpnConnection {
  void connect();

  void disconnect();

  /**
   * @return 0 disconnected, 1 connecting, 2 connected, 3 error
   */
  int getCurrentState();
}
