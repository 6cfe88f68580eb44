/*
 * Runs one VPN connection at a time. connect() tears down the current connection and asks the
 * configuration to create a new one from the application context, this object and the network
 * state provider. It then runs the new connection on a shared single-thread executor.
 * Notifications from the connection are posted to a main-looper Handler, which hands them to a
 * VpnStateManager that fans them out to registered listeners on the main thread. When no
 * connection is active, the field holds NULL_CONNECTION, so every method can call it without a
 * null check.
 */
package com.cyvano.vpn.module.common.api;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;

import com.cyvano.vpn.module.common.api.configuration.IVpnConfiguration;
import com.cyvano.vpn.module.common.api.connectivity.ConnectivityNetworkStateProvider;
import com.cyvano.vpn.module.common.api.connectivity.INetworkStateProvider;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class VpnApi implements IVpnApi {
  /**
   * No core threads, a maximum of one thread and an unbounded queue: tasks run one at a time in
   * submission order, and the idle thread ends after 60 seconds. Being static, the executor is
   * shared by all VpnApi instances.
   */
  private static final ExecutorService EXECUTOR_SERVICE =
      new ThreadPoolExecutor(0, 1, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
  private static final IVpnConnection NULL_CONNECTION = new NullVpnConnection();

  private final Context context;
  private final Handler handler;
  private final IVpnStateManager vpnStateManager;
  private IVpnConnection vpnConnection;

  private final INetworkStateProvider networkStateProvider;

  public VpnApi(Context context) {
    // Keeps the application context rather than the caller's, so this object, which can outlive
    // the caller, does not hold on to it.
    this.context = context.getApplicationContext();
    // Bound to the main looper, so notifications posted from any thread reach listeners on the
    // main thread.
    this.handler = new Handler(Looper.getMainLooper());
    this.vpnStateManager = new VpnStateManager();
    vpnConnection = NULL_CONNECTION;

    ConnectivityManager connectivityManager = (ConnectivityManager) this.context.getSystemService(
      Context.CONNECTIVITY_SERVICE);
    // getSystemService can return null; the provider is then null and is passed as null to
    // createVpnConnection.
    if (connectivityManager != null) {
      networkStateProvider = new ConnectivityNetworkStateProvider(connectivityManager);
    } else {
      networkStateProvider = null;
    }
  }

  /**
   * Connect using the connection created by the given configuration.
   */
  @Override public void connect(
      IVpnConfiguration<? extends IVpnConnection> vpnConfiguration) {
    // If we are already connected
    disconnect();

    // Create connection
    vpnConnection = vpnConfiguration.createVpnConnection(context, this, networkStateProvider);
    // Connect
    VpnConnectionRunner connectionRunner = new VpnConnectionRunner(vpnConnection);
    // If an earlier runner is still executing on the single thread, this one waits in the queue
    // until it finishes.
    getExecutorService().execute(connectionRunner);
  }

  /**
   * Disconnect from remote VPN server.
   */
  @Override public void disconnect() {
    // If we are currently connected (2) or connecting (1), disconnect
    if (vpnConnection.getCurrentState() == 2
      || vpnConnection.getCurrentState() == 1) {
      // Only these two states call disconnect() on the old connection; in any other state it is
      // just replaced.
      vpnConnection.disconnect();
    }
    // Replace the connection with the null connection.
    vpnConnection = NULL_CONNECTION;
  }

  /**
   * Returns the current connection state to the remote VPN server.
   */
  @Override public int getCurrentState() {
    // Before the first connect() or after disconnect(), this reports NULL_CONNECTION's state.
    return vpnConnection.getCurrentState();
  }

  /**
   * Register to change in connection state.
   */
  @Override public void registerStateListener(IVpnStateListener vpnStateListener) {
    vpnStateManager.registerStateListener(vpnStateListener);
  }

  /**
   * Unregister from change in connection state.
   */
  @Override public void unregisterStateListener(IVpnStateListener vpnStateListener) {
    vpnStateManager.unregisterStateListener(vpnStateListener);
  }

  /**
   * Notify all state listeners of new state change.
   */
  @Override public void notifyStateChange(int newState, int detailResId) {
    // Returns at once; listeners run later on the main thread, in the order the notifications were
    // posted, because the Handler queue is first in, first out.
    StateChangeNotifier runnable = new StateChangeNotifier(vpnStateManager, newState, detailResId);
    handler.post(runnable);
  }

  @Override public void notifyDataChange(IVpnDataTransferred vpnDataTransferred) {
    DataTransferNotifier dataTransferNotifier =
        new DataTransferNotifier(vpnStateManager, vpnDataTransferred);
    // Posted to the same Handler as state changes, so data and state updates reach listeners in
    // the order they were posted.
    handler.post(dataTransferNotifier);
  }

  @Override public void notifyVpnLog(IVpnLog vpnLog) {
    LogNotifier logNotifier = new LogNotifier(vpnStateManager, vpnLog);
    handler.post(logNotifier);
  }

  public ExecutorService getExecutorService() {
    // Returns the static executor, so callers using it share the one thread with connection
    // runners.
    return EXECUTOR_SERVICE;
  }
}
