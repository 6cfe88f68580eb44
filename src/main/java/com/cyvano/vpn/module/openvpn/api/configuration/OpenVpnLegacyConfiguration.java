/*
 * Holds the settings for one OpenVPN server and turns them into an OpenVpnLegacyConnection on
 * request. The nested Builder takes six required values in its constructor. Chained setters add
 * the optional ones: the attachment, the split-tunnel list, the local LAN flag, the mobile MTU
 * override and the notification for a revoked permission. build hands all of them to the private
 * constructor. createVpnConnection copies every stored value into OpenVpnLegacyConnection.Builder,
 * together with the context, state manager and network provider that the caller supplies, so one
 * configuration can produce any number of separate connections.
 */
package com.cyvano.vpn.module.openvpn.api.configuration;

import android.content.Context;

import com.cyvano.vpn.module.common.api.IVpnStateManager;
import com.cyvano.vpn.module.common.api.attachment.ConfigurationAttachment;
import com.cyvano.vpn.module.common.api.auth.ICredentialsAuthentication;
import com.cyvano.vpn.module.common.api.configuration.IVpnConfiguration;
import com.cyvano.vpn.module.common.api.configuration.notification.INotificationConfiguration;
import com.cyvano.vpn.module.common.api.connectivity.INetworkStateProvider;
import com.cyvano.vpn.module.openvpn.api.connection.OpenVpnLegacyConnection;
import com.cyvano.vpn.module.openvpn.api.encryption.IOpenVpnEncryption;

import java.util.ArrayList;
import java.util.List;

/**
 * Legacy OpenVPN configuration. Holds the protocol, host, IP, port and cipher used to fill in the
 * bundled OpenVPN configuration, and creates an {@link OpenVpnLegacyConnection} from them.
 */
public class OpenVpnLegacyConfiguration implements IVpnConfiguration<OpenVpnLegacyConnection> {

    private final ICredentialsAuthentication vpnAuthentication;
    private final IOpenVpnEncryption openVpnEncryption;
    private final INotificationConfiguration notificationConfiguration;
    private final String protocol;
    private final String hostname;
    private final String ipAddress;
    private final ConfigurationAttachment attachment;
    /**
     * The list is kept as the reference that the Builder was given, not as a copy. Any change the
     * caller later makes to that list is seen by connections created after the change.
     */
    private List<String> splitTunnelApps;
    private boolean isLocalLanEnabled;
    private boolean shouldOverrideMobileMtu;
    private final INotificationConfiguration vpnRevokedNotification;

    /**
     * This constructor is private, so instances come only from Builder.build. Its argument order
     * differs from the order of the Builder's fields (ipAddress comes before the notification, and
     * the LAN flag before the list), so the call in build must be kept in the same order as these
     * parameters.
     */
    private OpenVpnLegacyConfiguration(ICredentialsAuthentication vpnAuthentication,
                                       IOpenVpnEncryption openVpnEncryption,
                                       String protocol,
                                       String hostname,
                                       String ipAddress,
                                       INotificationConfiguration notificationConfiguration,
                                       ConfigurationAttachment attachment,
                                       boolean isLocalLanEnabled,
                                       List<String> splitTunnelApps,
                                       boolean shouldOverrideMobileMtu,
                                       INotificationConfiguration vpnRevokedNotification) {
        this.vpnAuthentication = vpnAuthentication;
        this.openVpnEncryption = openVpnEncryption;
        this.protocol = protocol;
        this.hostname = hostname;
        this.ipAddress = ipAddress;
        this.notificationConfiguration = notificationConfiguration;
        this.attachment = attachment;
        this.isLocalLanEnabled = isLocalLanEnabled;
        this.splitTunnelApps = splitTunnelApps;
        this.shouldOverrideMobileMtu = shouldOverrideMobileMtu;
        this.vpnRevokedNotification = vpnRevokedNotification;
    }

    /**
     * Each call builds a new connection. The context, state manager and network provider belong to
     * the caller, and everything else comes from this configuration. The attachment passed here is
     * merged after the bundled OpenVPN configuration when the connection loads it.
     */
    @Override
    public OpenVpnLegacyConnection createVpnConnection(Context context,
                                                       IVpnStateManager vpnStateManager,
                                                       INetworkStateProvider networkStateProvider) {
        return new OpenVpnLegacyConnection.Builder(context, vpnStateManager,
                networkStateProvider, vpnAuthentication, openVpnEncryption,
                protocol, hostname, ipAddress, notificationConfiguration, attachment)
                .setSplitTunnelApps(splitTunnelApps)
                .setIsLocalLanAllowed(isLocalLanEnabled)
                .setShouldOverrideMobileMtu(shouldOverrideMobileMtu)
                .setVpnRevokedNotification(vpnRevokedNotification)
                .build();
    }

    @Override
    public String toString() {
        // The output lists every field except the revoked-permission notification.
        return "OpenVpnLegacyConfiguration{" +
                "vpnAuthentication=" + vpnAuthentication +
                ", openVpnEncryption=" + openVpnEncryption +
                ", notificationConfiguration=" + notificationConfiguration +
                ", protocol='" + protocol + '\'' +
                ", hostname='" + hostname + '\'' +
                ", ipAddress='" + ipAddress + '\'' +
                ", attachment=" + attachment +
                ", splitTunnelApps=" + splitTunnelApps +
                ", isLocalLanEnabled=" + isLocalLanEnabled +
                ", shouldOverrideMobileMtu=" + shouldOverrideMobileMtu +
                '}';
    }

    /**
     * The constructor takes the values that have no default. Without setter calls, the result has
     * a new attachment, an empty split-tunnel list, both flags false and a null revoked-permission
     * notification. With a null notification, the connection only logs when the permission is
     * revoked and shows nothing.
     */
    public static class Builder {

        private ICredentialsAuthentication vpnAuthentication;
        private IOpenVpnEncryption openVpnEncryption;
        private String protocol;
        private String hostname;
        private String ip;
        private INotificationConfiguration vpnRevokedNotification;
        private INotificationConfiguration notificationConfiguration;
        /**
         * Each Builder creates its own attachment, so configurations from different builders never
         * share this default instance.
         */
        private ConfigurationAttachment attachment = new OpenVpnConfigurationAttachment();
        private List<String> splitTunnelApps = new ArrayList<>(0);
        private boolean isLocalLanAllowed = false;
        private boolean shouldOverrideMobileMtu = false;

        public Builder(ICredentialsAuthentication vpnAuthentication,
                       IOpenVpnEncryption openVpnEncryption, String protocol, String hostname,
                       String ip, INotificationConfiguration notificationConfiguration) {
            this.vpnAuthentication = vpnAuthentication;
            this.openVpnEncryption = openVpnEncryption;
            this.protocol = protocol;
            this.hostname = hostname;
            this.ip = ip;
            this.notificationConfiguration = notificationConfiguration;
        }

        /**
         * Replaces the default attachment. Its content is merged into the bundled configuration
         * text each time a connection connects.
         */
        public Builder setConfigurationAttachment(ConfigurationAttachment attachment) {
            this.attachment = attachment;
            return this;
        }

        /**
         * Stored by reference, like the copy kept in the configuration.
         */
        public Builder setSplitTunnelApps(List<String> splitTunnelApps) {
            this.splitTunnelApps = splitTunnelApps;
            return this;
        }

        public Builder setShouldOverrideMobileMtu(boolean shouldOverrideMobileMtu) {
            this.shouldOverrideMobileMtu = shouldOverrideMobileMtu;
            return this;
        }

        public Builder setIsLocalLanAllowed(boolean isLocalLanAllowed) {
            this.isLocalLanAllowed = isLocalLanAllowed;
            return this;
        }

        /**
         * Optional. If left unset, a revoked VPN permission is logged and no notification is
         * posted.
         */
        public Builder setVpnRevokedNotification(INotificationConfiguration vpnRevokedNotification) {
            this.vpnRevokedNotification = vpnRevokedNotification;
            return this;
        }

        /**
         * Reads the Builder's fields as they are at the time of the call. The Builder can keep
         * being changed and reused, and later setter calls do not affect configurations already
         * built, apart from the shared split-tunnel list.
         */
        public OpenVpnLegacyConfiguration build() {
            return new OpenVpnLegacyConfiguration(vpnAuthentication, openVpnEncryption, protocol,
                    hostname, ip, notificationConfiguration, attachment, isLocalLanAllowed, splitTunnelApps, shouldOverrideMobileMtu, vpnRevokedNotification);
        }
    }
}
