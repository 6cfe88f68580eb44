package com.cyvano.vpn.module.common.api;

/**
 * Receives the connection state (0 disconnected, 1 connecting, 2 connected, 3 error) with a
 * string resource id describing it, the transferred bytes and the log of a connection.
 */
public interface IVpnStateListener {
  void onVpnStateChanged(int vpnState, int detailedVpnState);

  void onVpnDataTransferred(IVpnDataTransferred vpnDataTransferred);

  void onVpnLog(IVpnLog vpnLog);
}
