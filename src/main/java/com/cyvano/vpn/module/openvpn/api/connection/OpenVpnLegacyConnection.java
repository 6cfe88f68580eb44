/*
 * Runs one OpenVPN session through the library's VpnStatus listeners, its ProfileManager and a
 * bound OpenVPN service. connect registers the listeners and checks for a network. It then loads
 * the bundled configuration from a raw resource, replacing its placeholders and merging the
 * attachment, and loads the CA certificate. From these it builds a VpnProfile, stores it under its
 * name, marks a request as pending, binds the service and registers a receiver for revocation. The
 * VPN is actually started later, in OpenVpnServiceConnection.onServiceConnected. disconnect undoes
 * these steps in turn. connect, disconnect and unbindOnce synchronize on this instance and share
 * the pending, bound and listening flags with the binder callbacks.
 */
package com.cyvano.vpn.module.openvpn.api.connection;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import androidx.core.app.NotificationManagerCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.cyvano.log.TimberBreeze;
import com.cyvano.vpn.module.common.api.IVpnConnection;
import com.cyvano.vpn.module.common.api.IVpnStateManager;
import com.cyvano.vpn.module.common.api.attachment.ConfigurationAttachment;
import com.cyvano.vpn.module.common.api.auth.ICredentialsAuthentication;
import com.cyvano.vpn.module.common.api.configuration.notification.INotificationConfiguration;
import com.cyvano.vpn.module.common.api.connectivity.INetworkStateProvider;
import com.cyvano.vpn.module.common.api.io.RawStringLoader;
import com.cyvano.vpn.module.common.api.log.VpnLog;
import com.cyvano.vpn.module.openvpn.api.configuration.OpenVpnConfigurationAttachment;
import com.cyvano.vpn.module.openvpn.api.encryption.IOpenVpnEncryption;
import com.cyvano.vpn.module.openvpn.api.profile.LegacyOpenVpnProfile;
import com.cyvano.vpn.module.openvpn.api.service.VPNModuleOpenVPNService;

import de.blinkt.openvpn.R;
import de.blinkt.openvpn.VpnProfile;
import de.blinkt.openvpn.core.IOpenVPNServiceInternal;
import de.blinkt.openvpn.core.IOpenVPNServiceInternalNotification;
import de.blinkt.openvpn.core.LogItem;
import de.blinkt.openvpn.core.ProfileManager;
import de.blinkt.openvpn.core.VPNLaunchHelper;
import de.blinkt.openvpn.core.VpnStatus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kotlin.NotImplementedError;

/**
 * Connection created by {@link com.cyvano.vpn.module.openvpn.api.configuration.OpenVpnLegacyConfiguration}.
 * It fills the bundled OpenVPN configuration with the protocol, host, IP, port and cipher, builds a
 * {@link VpnProfile} from it and starts OpenVPN through the bound OpenVPN service.
 */
public class OpenVpnLegacyConnection implements IVpnConnection {

    private final OpenVpnLogListener vpnLogListener;
    private final Context context;
    private final IVpnStateManager vpnStateManager;
    private final INetworkStateProvider networkStateProvider;
    private final ServiceConnection serviceConnection;
    private final VpnStateListener vpnStateListener;
    private final ICredentialsAuthentication vpnAuthentication;
    private final IOpenVpnEncryption openVpnEncryption;
    private final String protocol;
    private final String hostname;
    private final String ip;
    private final INotificationConfiguration notificationConfiguration;
    private final ConfigurationAttachment attachment;
    /**
     * Set to true only after connect has stored the profile, and cleared by disconnect.
     * onServiceConnected does nothing while it is false, so a binding that completes after
     * disconnect starts no VPN.
     */
    private volatile boolean pendingConnectionRequest = false;
    /**
     * Set when the service binds and cleared by disconnect. If asOpenVPNServiceInternal throws, it
     * stays null, and disconnect then skips both stopVPN and the reset of the connected profile.
     */
    private IOpenVPNServiceInternal openVPNServiceInternal;
    /**
     * The name of the profile added by the most recent connect. onServiceConnected looks the
     * profile up again by this name.
     */
    private String currentVpnProfileName;
    /**
     * Written only by connect and disconnect, with the values 0, 1 and 3. States reported by the
     * library through VpnStateListener go to the state manager but never reach this field.
     */
    private volatile int currentState;
    /**
     * Stops repeated connect calls from registering the same listeners twice, and lets disconnect
     * remove them exactly once.
     */
    private volatile boolean isListening;
    /**
     * Set by the bind in connect and cleared by the first unbind, so the service is unbound once.
     */
    private volatile boolean isServiceBound;

    // Leverage Split tunneling
    private List<String> splitTunnelApps;
    // Leverage access to Local Lan
    private boolean isLocalLanEnabled;

    private boolean shouldOverrideMobileMtu;
    private final INotificationConfiguration vpnRevokedNotification;

    /**
     * Creates the state listener, the log listener and the service connection once per instance.
     * This ensures the same objects are added and removed from VpnStatus, and bound and unbound.
     */
    private OpenVpnLegacyConnection(Context context,
                                    IVpnStateManager vpnStateManager,
                                    INetworkStateProvider networkStateProvider,
                                    ICredentialsAuthentication vpnAuthentication,
                                    IOpenVpnEncryption openVpnEncryption,
                                    String protocol,
                                    String hostname,
                                    String ip,
                                    INotificationConfiguration notificationConfiguration,
                                    ConfigurationAttachment attachment,
                                    boolean isLocalLanEnabled,
                                    List<String> splitTunnelApps,
                                    boolean shouldOverrideMobileMtu,
                                    INotificationConfiguration vpnRevokedNotification) {
        this.context = context;
        this.vpnStateManager = vpnStateManager;
        this.networkStateProvider = networkStateProvider;
        this.vpnAuthentication = vpnAuthentication;
        this.openVpnEncryption = openVpnEncryption;
        this.protocol = protocol;
        this.hostname = hostname;
        this.ip = ip;
        this.notificationConfiguration = notificationConfiguration;
        this.attachment = attachment;

        // Implementations
        this.vpnStateListener = new VpnStateListener(vpnStateManager);
        this.vpnLogListener = new OpenVpnLogListener();

        // Service Connection
        this.serviceConnection = new OpenVpnServiceConnection();
        this.isLocalLanEnabled = isLocalLanEnabled;
        this.splitTunnelApps = splitTunnelApps;
        this.shouldOverrideMobileMtu = shouldOverrideMobileMtu;
        this.vpnRevokedNotification = vpnRevokedNotification;
    }

    /**
     * The listeners are registered before the network check. If the device has no network, they
     * stay registered until disconnect is called.
     */
    @Override
    public synchronized void connect() {
        if (!isListening) {
            VpnStatus.addStateListener(vpnStateListener);
            VpnStatus.addByteCountListener(vpnStateListener);
            VpnStatus.addLogListener(vpnLogListener);
            isListening = true;
        }

        // Before you jump straight into the connection, see if there's a network!
        if (networkStateProvider.getSimplifiedNetworkState() == 2) {
            // When the provider reports 2, state 3 is published with the no-network message and
            // connect returns before loading anything or binding.
            vpnStateManager.notifyStateChange(3, R.string.vpn_api_state_no_network);
            setCurrentState(3);
            return;
        }

        try {
            // Three state-1 notifications, each with a different message, mark the steps: loading
            // the configuration, loading the certificate, then connecting.
            vpnStateManager.notifyStateChange(1, R.string.vpn_api_state_get_config);
            setCurrentState(1);
            // loadConfiguration and loadCertificate return an empty string instead of throwing on
            // a read failure, so connect carries on with whatever text they produced.
            String basicConfiguration = loadConfiguration();

            vpnStateManager.notifyStateChange(1, R.string.vpn_api_state_get_cert);
            setCurrentState(1);
            String cert = loadCertificate();

            TimberBreeze.INSTANCE.i("Configuration:\n%s", basicConfiguration);
            TimberBreeze.INSTANCE.d("Certificate:\n%s", cert);

            vpnStateManager.notifyStateChange(1, R.string.vpn_api_state_connecting);
            setCurrentState(1);

            // The username and password are read from vpnAuthentication on every connect, so
            // changed credentials take effect on the next connect.
            VpnProfile profile = new LegacyOpenVpnProfile.Builder(context.getPackageName(),
                    basicConfiguration, cert, vpnAuthentication.getUsername(), vpnAuthentication.getPassword())
                    .setSplitTunnelApps(splitTunnelApps)
                    .setIsLocalLanAllowed(isLocalLanEnabled)
                    .setShouldOverrideMobileMtu(shouldOverrideMobileMtu)
                    .build();
            ProfileManager vpnProfileManager = ProfileManager.getInstance(context);

            // Any existing profile with the same name is removed before the new one is added. This
            // way, the lookup by name in onServiceConnected gets the profile that was just built.
            VpnProfile vpnProfile = vpnProfileManager.getProfileByName(profile.mName);
            if (vpnProfile != null) {
                vpnProfileManager.removeProfile(context, vpnProfile);
            }

            vpnProfileManager.addProfile(profile);
            currentVpnProfileName = profile.mName;

            /* Indicates that there is a pending request waiting to be performed */
            pendingConnectionRequest = true;

            // Once created, bind the OpenVPN Service
            Intent startOnBindIntent = new Intent(context, VPNModuleOpenVPNService.class);
            startOnBindIntent.setAction("de.blinkt.openvpn.START_SERVICE");
            // With BIND_AUTO_CREATE, the service is created if it is not already running. The VPN
            // is started in onServiceConnected once the binding completes, not here.
            context.bindService(startOnBindIntent, serviceConnection, Context.BIND_AUTO_CREATE);
            // Set straight after bindService so that unbindOnce knows there is a binding to
            // release.
            isServiceBound = true;

            // Listen for the VPN permission being revoked
            LocalBroadcastManager.getInstance(context).registerReceiver(
                    broadCastOnRevokeReceiver, new IntentFilter("de.blinkt.openvpn.core.BROADCAST_VPN_WRAPPER"));

        } catch (Exception e) {
            // Any exception from loading, building the profile, binding or registering the
            // receiver ends up here. It is logged and state 0 is published, but the listeners stay
            // registered, and so does the binding if it was already made.
            TimberBreeze.INSTANCE.e(e, "Failed to connect OpenVPN");
            vpnStateManager.notifyStateChange(0, R.string.vpn_api_state_disconnected);
            setCurrentState(0);
        }
    }

    /**
     * Called from the revoke receiver. It only acts when the stored state is 1 or 2. It posts the
     * revoked notification under its own id if one was configured, then runs the full disconnect.
     */
    private void notifyVpnPermissionRevoked() {
        if (getCurrentState() == 2 ||
                getCurrentState() == 1) {

            TimberBreeze.INSTANCE.w("VPN permission revoked");

            NotificationManagerCompat notificationManagerCompat =
                    NotificationManagerCompat.from(context);

            if (vpnRevokedNotification != null) {
                notificationManagerCompat.notify(this.vpnRevokedNotification.getNotificationId(),
                        this.vpnRevokedNotification.getNotification());
            } else {
                TimberBreeze.INSTANCE.i("No notification provided");
            }

            disconnect();
        }
    }

    /**
     * The pending flag is cleared first, so a binding that completes later starts nothing. State 0
     * is published before teardown begins. A second call skips the listener removal and stopVPN,
     * because the flag and the service handle are already reset.
     */
    @Override
    public synchronized void disconnect() {

        // Indicate that there is no pending request
        pendingConnectionRequest = false;

        TimberBreeze.INSTANCE.d("Disconnected is called");
        vpnStateManager.notifyStateChange(0, R.string.vpn_api_state_disconnected);

        setCurrentState(0);

        if (isListening) {
            VpnStatus.removeStateListener(vpnStateListener);
            VpnStatus.removeByteCountListener(vpnStateListener);
            VpnStatus.removeLogListener(vpnLogListener);
            isListening = false;
        }

        if (openVPNServiceInternal != null) {
            try {
                openVPNServiceInternal.stopVPN(false);
            } catch (RemoteException e) {
                // The listeners were removed above, so this log entry is not forwarded to the
                // state manager.
                VpnStatus.logException(e);
            }

            ProfileManager.setConntectedVpnProfileDisconnected(context);
            // Cleared so that a later disconnect does not stop the VPN again.
            openVPNServiceInternal = null;
        }
        unbindOnce();

        // Stop listening for the VPN permission being revoked
        LocalBroadcastManager.getInstance(context).unregisterReceiver(broadCastOnRevokeReceiver);
    }

    @Override
    public int getCurrentState() {
        return currentState;
    }

    private void setCurrentState(int currentState) {
        this.currentState = currentState;
    }

    /**
     * Retrieve the OpenVPN Certificate
     *
     * @return The OpenVPN Certificate
     */
    private String loadCertificate() {
        // An IOException gives an empty certificate rather than an error, so the profile is built
        // without a CA.
        String certificate;
        try {
            certificate = this.loadCertificateFromDisk();
        } catch (IOException e) {
            TimberBreeze.INSTANCE.e("Failed to load certificate from disk.");
            certificate = "";
        }

        return certificate;
    }

    private String loadCertificateFromDisk() throws IOException {
        // Reads the raw resource vpn_api_ca_app using RawStringLoader's default UTF-8 charset.
        return new RawStringLoader(context, R.raw.vpn_api_ca_app).load();
    }

    /* @throw Not Implemented Exception
     */
    String loadCertificateFromNetwork() throws IOException {
        // Always throws NotImplementedError. This is an Error, not an IOException, so a catch
        // block for IOException does not catch it.
        throw new NotImplementedError("Not implemented");
    }

    /**
     * Retrieve the configuration
     *
     * @return The OpenVPN Configuration
     */
    private String loadConfiguration() {
        // The bundled configuration is added first and the configured attachment is merged into
        // it. getAttachment returns the combined text. On an IOException the result is an empty
        // string.
        StringBuilder sb = new StringBuilder();

        try {
            String configuration = this.loadConfigurationFromDisk();
            OpenVpnConfigurationAttachment connAttachment = new OpenVpnConfigurationAttachment();
            connAttachment.addConfiguration(configuration);
            connAttachment.mergeAttachment(attachment);
            sb.append(connAttachment.getAttachment());
        } catch (IOException e) {
            TimberBreeze.INSTANCE.e(e, "Failed to load configuration from network.");
        }

        return sb.toString();
    }

    /* @throw Does not retrieve data from network
     */
    String loadConfigurationFromNetwork() throws IOException {
        // Always throws an IOException.
        throw new IOException("Not implemented");
    }

    private String loadConfigurationFromDisk() throws IOException {
        // Reads the default configuration resource as UTF-8 and replaces its placeholders with
        // this connection's values.
        RawStringLoader loader = new RawStringLoader(context, R.raw.vpn_api_default_config_ovpn);
        String configuration = loader.load();

        // Replace the placeholders so the sever can connect
        configuration = configuration.replaceAll("<PROTOPLACEHOLDER>", protocol); //PROTO
        configuration = configuration.replaceAll("<IPPLACEHOLDER>", ip); //IP ADDRESS
        configuration = configuration.replaceAll("<SERVERPLACEHOLDER>", hostname); //SERVER NAME

        // Where we leverage the port and cipher
        configuration = configuration.replaceAll("<PORTPLACEHOLDER>", Integer.toString(openVpnEncryption.getPort())); //PORT
        configuration = configuration.replaceAll("<CIPHERPLACEHOLDER>", openVpnEncryption.getCipher()); //CIPHER

        return configuration;
    }

    /**
     * Registered by connect and unregistered by disconnect on the wrapper action through
     * LocalBroadcastManager. Only intents that carry the VPN_REVOKED extra lead to a disconnect,
     * and other broadcasts on that action are ignored.
     */
    private BroadcastReceiver broadCastOnRevokeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.hasExtra("de.blinkt.openvpn.core.VPN_REVOKED")) {
                notifyVpnPermissionRevoked();
            }
        }
    };

    private class OpenVpnLogListener implements VpnStatus.LogListener {
        @Override
        public void newLog(LogItem logItem) {
            // Each library log line is rendered to text with this connection's context and
            // forwarded as a VpnLog.
            VpnLog vpnLog = new VpnLog(logItem.getString(context));
            vpnStateManager.notifyVpnLog(vpnLog);
        }
    }

    private class OpenVpnServiceConnection implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Does nothing unless connect left a request pending and disconnect has not cleared it
            // since.
            if (pendingConnectionRequest) { /* There is a pending request */

                IOpenVPNServiceInternalNotification internal = IOpenVPNServiceInternalNotification.Stub.asInterface(service);
                try {
                    // If this fails, the error is logged and startup still goes ahead, leaving
                    // openVPNServiceInternal null.
                    openVPNServiceInternal = internal.asOpenVPNServiceInternal();
                } catch (RemoteException e) {
                    TimberBreeze.INSTANCE.e(e);
                }

                /* Override the base Service notifiction with our own */
                try {
                    // Replaces the service's own foreground notification with the configured one.
                    // A failure here is only logged.
                    internal.setServiceNotification(notificationConfiguration.getNotificationId(),
                            notificationConfiguration.getNotification());
                } catch (RemoteException e) {
                    TimberBreeze.INSTANCE.e(e);
                }

                // Once bound, actually perform the connection
                ProfileManager profileManager = ProfileManager.getInstance(context);
                // Looks up the profile that connect stored. If none is found, no VPN is started
                // and no state change is published.
                VpnProfile connected = profileManager.getProfileByName(currentVpnProfileName);
                if (connected != null) {
                    // The profile is recorded as the connected one before OpenVPN is started with
                    // it.
                    ProfileManager.setConnectedVpnProfile(context, connected);
                    VPNLaunchHelper.startOpenVpn(connected, context);
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Only the binding is released here. openVPNServiceInternal keeps its value until
            // disconnect clears it.
            TimberBreeze.INSTANCE.i("IOpenVPNServiceInternal binding disconnected");

            // Unbind the OpenVPN Service once its binding is lost
            unbindOnce();
        }
    }

    /**
     * Synchronized with connect and disconnect. The flag is cleared before unbindService, so the
     * lost-binding callback and disconnect cannot both unbind.
     */
    private synchronized void unbindOnce() {
        if (isServiceBound) {
            isServiceBound = false;
            context.unbindService(serviceConnection);
        }
    }

    /**
     * The ten constructor arguments are stored without any checks. Optional values default to an
     * empty split-tunnel list, both flags false and a null revoked-permission notification.
     */
    public static class Builder {

        private Context context;
        private IVpnStateManager vpnStateManager;
        private INetworkStateProvider networkStateProvider;
        private ICredentialsAuthentication vpnAuthentication;
        private IOpenVpnEncryption openVpnEncryption;
        private String protocol;
        private String hostname;
        private String ip;
        private INotificationConfiguration notificationConfiguration;
        private ConfigurationAttachment attachment;

        // Leverage Split tunneling
        private List<String> splitTunnelApps = new ArrayList<>(0);
        // Leverage access to Local Lan
        private boolean isLocalLanEnabled = false;
        private boolean shouldOverrideMobileMtu = false;
        private INotificationConfiguration vpnRevokedNotification;

        public Builder(Context context,
                       IVpnStateManager vpnStateManager,
                       INetworkStateProvider networkStateProvider,
                       ICredentialsAuthentication vpnAuthentication,
                       IOpenVpnEncryption openVpnEncryption,
                       String protocol,
                       String hostname,
                       String ip,
                       INotificationConfiguration notificationConfiguration,
                       ConfigurationAttachment attachment) {
            this.context = context;
            this.vpnStateManager = vpnStateManager;
            this.networkStateProvider = networkStateProvider;
            this.vpnAuthentication = vpnAuthentication;
            this.openVpnEncryption = openVpnEncryption;
            this.protocol = protocol;
            this.hostname = hostname;
            this.ip = ip;
            this.notificationConfiguration = notificationConfiguration;
            this.attachment = attachment;
        }

        public Builder setVpnRevokedNotification(INotificationConfiguration vpnRevokedNotification) {
            this.vpnRevokedNotification = vpnRevokedNotification;
            return this;
        }

        /**
         * Explicitly indicate apps that should be split tunneled
         *
         * @param splitTunnelApps List of package names of apps that should be split tunneled
         * @return Builder of {@link OpenVpnLegacyConnection}
         */
        public Builder setSplitTunnelApps(List<String> splitTunnelApps) {
            this.splitTunnelApps = splitTunnelApps;
            return this;
        }

        /**
         * Whether or not to allow connections over the local LAN.
         *
         * @param isLocalLanEnabled Whether to allow for local LAN connections
         * @return Builder of {@link OpenVpnLegacyConnection}
         */
        public Builder setIsLocalLanAllowed(boolean isLocalLanEnabled) {
            this.isLocalLanEnabled = isLocalLanEnabled;
            return this;
        }

        /**
         * Whether or not the MTU on mobile networks should be overridden.
         *
         * @param shouldOverrideMobileMtu Whether to override the mobile MTU
         * @return Builder of {@link OpenVpnLegacyConnection}
         */
        public Builder setShouldOverrideMobileMtu(boolean shouldOverrideMobileMtu) {
            this.shouldOverrideMobileMtu = shouldOverrideMobileMtu;
            return this;
        }

        /**
         * Builds a {@link OpenVpnLegacyConnection} object.
         *
         * @return A new {@link OpenVpnLegacyConnection} Object
         */
        public OpenVpnLegacyConnection build() {
            // Passes the Builder's current values. The split-tunnel list is shared by reference
            // with the connection that is built.
            return new OpenVpnLegacyConnection(context, vpnStateManager,
                    networkStateProvider, vpnAuthentication, openVpnEncryption, protocol,
                    hostname, ip, notificationConfiguration, attachment,
                    isLocalLanEnabled, splitTunnelApps, shouldOverrideMobileMtu, vpnRevokedNotification);
        }
    }
}
