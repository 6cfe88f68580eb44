/*
 * Builds an OpenVPN profile from raw config text, a CA certificate and credentials, and prepares
 * the service launch for it. The Builder collects the inputs, and build() copies the split-tunnel,
 * local-LAN and MTU choices into fields of the base profile. prepareStartService() then fills an
 * Intent for VPNModuleOpenVPNService and writes two files into the app cache. The first is the
 * generated config from getConfigFile(), which points at the auth file and the management socket.
 * The second is the auth file holding the username and password.
 */
package com.cyvano.vpn.module.openvpn.api.profile;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;

import com.cyvano.log.TimberBreeze;
import com.cyvano.vpn.module.openvpn.api.service.VPNModuleOpenVPNService;

import de.blinkt.openvpn.VpnProfile;
import de.blinkt.openvpn.core.VPNLaunchHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

public final class LegacyOpenVpnProfile extends VpnProfile implements Serializable, Cloneable {
    private String mConfigFile;
    private String mCertificate;
    private String mUsername;
    private String mPassword;
    private boolean shouldOverrideMobileMtu;

    private final static String PASSWORD_FILE = "password.conf";

    private LegacyOpenVpnProfile(String name, String configFile, String certificate, String username, String password) {
        super(name);

        mConfigFile = configFile;
        mCertificate = certificate;
        mUsername = username;
        mPassword = password;
    }

    /**
     * The empty body means any default-clearing the base class would perform is skipped for this
     * profile.
     */
    @Override
    public void clearDefaults() {
    }

    @Override
    public LegacyOpenVpnProfile clone() throws CloneNotSupportedException {
        LegacyOpenVpnProfile output = (LegacyOpenVpnProfile) super.clone();
        // The MTU flag belongs to this subclass, so it is set explicitly on the copy after the
        // base clone returns.
        output.shouldOverrideMobileMtu = this.shouldOverrideMobileMtu;
        return output;
    }

    /**
     * Assembles the config text in a fixed order: the stored config, a newline, the certificate in
     * a ca block, an auth-user-pass line, and the management directives with no trailing newline.
     * For example, a passwordFile of "/cache/password.conf" yields the line "auth-user-pass
     * /cache/password.conf".
     */
    public String getConfigFile(String passwordFile, String mgmtFile) {
        String output = mConfigFile + "\n";

        output += "<ca>\n";
        output += mCertificate + "\n";
        output += "</ca>\n";

        output += "auth-user-pass ";
        output += passwordFile + "\n";

        output += appendManagement(mgmtFile);

        return output;
    }

    public boolean isShouldOverrideMobileMtu() {
        return shouldOverrideMobileMtu;
    }

    @Override
    public Intent prepareStartService(Context context) {
        // Every extra key is prefixed with the app package name, for example
        // "<package>.profileUUID".
        String prefix = context.getPackageName();
        ApplicationInfo applicationInfo = context.getApplicationInfo();

        Intent output = new Intent(context, VPNModuleOpenVPNService.class);

        output.putExtra(prefix + ".profileUUID", this.getUUID().toString());
        output.putExtra(prefix + ".profileVersion", this.mVersion);
        output.putExtra(prefix + ".ARGV", VPNLaunchHelper.buildOpenvpnArgv(context));
        output.putExtra(prefix + ".nativelib", applicationInfo.nativeLibraryDir);
        output.putExtra(prefix + ".profile", this);

        // Both paths sit in the cache dir and must exist as strings before getConfigFile(),
        // because the generated config names them.
        String authFile = new File(context.getCacheDir(), PASSWORD_FILE).getAbsolutePath();
        String mgmtFile = new File(context.getCacheDir(), "mgmtsocket").getAbsolutePath();

        // The config is written before the auth file, so if the auth write fails, the config file
        // is already on disk when null is returned.
        try {
            String openvpnString = this.getConfigFile(authFile, mgmtFile);
            try (OutputStream os = new FileOutputStream(VPNLaunchHelper.getConfigFilePath(context))) {
                os.write(openvpnString.getBytes(Charset.forName("UTF-8")));
            }
        } catch(IOException e) {
            TimberBreeze.INSTANCE.e(e, "Failed to write config file.");
            // Callers get null instead of an Intent on any write failure and must check for it.
            return null;
        }

        try {
            // The auth file holds the username on the first line and the password on the second.
            String authData = mUsername + "\n" + mPassword;
            try (OutputStream os = new FileOutputStream(authFile)) {
                os.write(authData.getBytes(Charset.forName("UTF-8")));
            }
        } catch(IOException e) {
            TimberBreeze.INSTANCE.e(e, "Failed to write auth file.");
            return null;
        }


        return output;
    }

    /**
     * Emits the management socket as a unix socket at the given path, followed by client, hold,
     * password-query and proxy-query directives.
     */
    private String appendManagement(String file) {
        String mgmtCommands = String.format("management %s unix\n", file);
        mgmtCommands += "management-client\n";
        mgmtCommands += "management-hold\n";
        mgmtCommands += "management-query-passwords\n";
        mgmtCommands += "management-query-proxy";
        return mgmtCommands;
    }

    public static class Builder {
        private String sessionName;
        private String configFile;
        private String certificate;
        private String userName;
        private String password;
        private List<String> splitTunnelApps = new ArrayList<>();
        private boolean isLocalLanAllowed = false;
        private boolean shouldOverrideMobileMtu;

        public Builder(String sessionName, String configFile, String certificate, String userName, String password) {
            this.sessionName = sessionName;
            this.configFile = configFile;
            this.certificate = certificate;
            this.userName = userName;
            this.password = password;
            this.shouldOverrideMobileMtu = false;
        }

        public Builder setSplitTunnelApps(List<String> splitTunnelApps) {
            // The list is stored by reference, not copied; passing null makes build() throw a
            // NullPointerException at isEmpty().
            this.splitTunnelApps = splitTunnelApps;
            return this;
        }

        public Builder setIsLocalLanAllowed(boolean isLocalLanAllowed) {
            this.isLocalLanAllowed = isLocalLanAllowed;
            return this;
        }

        public Builder setShouldOverrideMobileMtu(boolean shouldOverrideMobileMtu) {
            this.shouldOverrideMobileMtu = shouldOverrideMobileMtu;
            return this;
        }

        public LegacyOpenVpnProfile build() {
            LegacyOpenVpnProfile profile = new LegacyOpenVpnProfile(sessionName, configFile, certificate, userName, password);
            // Choose our split tunnel settings based on whether a list of split tunnel apps has been added
            if (!splitTunnelApps.isEmpty()) {
                // A non-empty list turns the allowed-apps list into an exclusion list, so the
                // listed apps bypass the VPN; an empty list leaves the base defaults untouched.
                profile.mAllowedAppsVpnAreDisallowed = true;
                profile.mAllowedAppsVpn.addAll(splitTunnelApps);
            }
            profile.mAllowLocalLAN = isLocalLanAllowed;
            profile.shouldOverrideMobileMtu = shouldOverrideMobileMtu;
            return profile;
        }
    }
}
