/*
 * Keeps a set of state listeners and passes each state change, data transfer update or log entry
 * to all of them. Every access to the set happens under this object's monitor, so registering or
 * unregistering from another thread waits until a notification loop has finished. Because the set
 * is a HashSet, registering the same listener twice has no extra effect, and listeners are called
 * in no set order.
 */
package com.cyvano.vpn.module.common.api;

import java.util.HashSet;
import java.util.Set;

public class VpnStateManager implements IVpnStateManager {

  private final Set<IVpnStateListener> vpnStateListeners = new HashSet<>();

  @Override public void registerStateListener(IVpnStateListener vpnStateListener) {
    synchronized (this) {
      vpnStateListeners.add(vpnStateListener);
    }
  }

  @Override public void unregisterStateListener(IVpnStateListener vpnStateListener) {
    synchronized (this) {
      vpnStateListeners.remove(vpnStateListener);
    }
  }

  @Override public void notifyStateChange(int newState, int detailResId) {
    synchronized (this) {
      // Callbacks run while the lock is held and the set is being iterated, so a callback must not
      // register or unregister listeners.
      for (IVpnStateListener vpnStateListener : vpnStateListeners) {
        vpnStateListener.onVpnStateChanged(newState, detailResId);
      }
    }
  }

  @Override public void notifyDataChange(IVpnDataTransferred vpnDataTransferred) {
    synchronized (this) {
      for (IVpnStateListener vpnStateListener : vpnStateListeners) {
        vpnStateListener.onVpnDataTransferred(vpnDataTransferred);
      }
    }
  }

  @Override public void notifyVpnLog(IVpnLog vpnLog) {
    synchronized (this) {
      for (IVpnStateListener vpnStateListener : vpnStateListeners) {
        vpnStateListener.onVpnLog(vpnLog);
      }
    }
  }
}
