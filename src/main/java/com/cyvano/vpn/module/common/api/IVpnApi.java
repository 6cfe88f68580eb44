/*
 * Adds connecting, disconnecting and a state query to the listener registration and notification
 * methods inherited from IVpnStateManager.
 */
package com.cyvano.vpn.module.common.api;

import com.cyvano.vpn.module.common.api.configuration.IVpnConfiguration;

public interface IVpnApi extends IVpnStateManager {
  /**
   * Connect!
   */
  void connect(IVpnConfiguration<? extends IVpnConnection> vpnConfiguration);

  /**
   * Disconnect!
   */
  void disconnect();

  /**
   * Returns the current connection state.
   */
  int getCurrentState();

}
