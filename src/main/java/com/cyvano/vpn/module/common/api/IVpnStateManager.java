package com.cyvano.vpn.module.common.api;

/**
 * Keeps the state listeners and hands each state, data and log notification to all of them.
 */
public interface IVpnStateManager {
  void registerStateListener(IVpnStateListener vpnStateListener);

  void unregisterStateListener(IVpnStateListener vpnStateListener);

  /**
   * @param newState 0 disconnected, 1 connecting, 2 connected, 3 error
   * @param detailResId string resource id with the detailed state
   */
  void notifyStateChange(int newState, int detailResId);

  void notifyDataChange(IVpnDataTransferred vpnDataTransferred);

  void notifyVpnLog(IVpnLog vpnLog);
}
