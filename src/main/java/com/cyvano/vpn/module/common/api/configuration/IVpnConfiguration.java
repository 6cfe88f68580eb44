package com.cyvano.vpn.module.common.api.configuration;

import android.content.Context;

import com.cyvano.vpn.module.common.api.IVpnConnection;
import com.cyvano.vpn.module.common.api.IVpnStateManager;
import com.cyvano.vpn.module.common.api.connectivity.INetworkStateProvider;

/**
 * Settings of one kind of VPN connection; creates the connection that uses them.
 */
public interface IVpnConfiguration<T extends IVpnConnection> {
  T createVpnConnection(Context context, IVpnStateManager vpnStateManager,
      INetworkStateProvider networkStateProvider);
}
