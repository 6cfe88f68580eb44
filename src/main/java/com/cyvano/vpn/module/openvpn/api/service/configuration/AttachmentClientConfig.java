/*
 * Renders an OpenVPN client config as newline-joined directive rows. The Builder stores one option
 * per key in a LinkedHashMap. build() converts each option's getValue() into a row in insertion
 * order, so the rows are fixed when build() runs, and later Builder calls do not change an
 * attachment already built.
 */
package com.cyvano.vpn.module.openvpn.api.service.configuration;

import com.cyvano.vpn.module.common.api.attachment.ConfigurationAttachment;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

public class AttachmentClientConfig extends ConfigurationAttachment {
    /* package */ AttachmentClientConfig(Builder builder) {
        // Iteration follows the LinkedHashMap's insertion order, so directives appear in the order
        // they were first added.
        for(Map.Entry<String, IConfigOption> option : builder.getOptions().entrySet()) {
            addRow(option.getValue().getValue());
        }
    }

    @Override
    public String getAttachment() {
        // Every row is preceded by a newline, so the result starts with "\n", and with no rows it
        // is an empty string.
        StringBuilder output = new StringBuilder();

        for(String row : getRows()) {
            output.append("\n").append(row);
        }

        return output.toString();
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private final Map<String, IConfigOption> optionMap;

        /* package */ Builder() {
            this.optionMap = new LinkedHashMap<>();
        }

        public Builder managementSocket(String path) {
            // Produces the row "management <path> unix".
            addOption(new OptionKeyValue("management", path, "unix"));
            return this;
        }

        public Builder managementClient() {
            addOption(new OptionKeyValue("management-client"));
            return this;
        }

        public Builder managementQueryPasswords() {
            addOption(new OptionKeyValue("management-query-passwords"));
            return this;
        }

        public Builder managementHold() {
            addOption(new OptionKeyValue("management-hold"));
            return this;
        }

        public Builder client() {
            addOption(new OptionKeyValue("client"));
            return this;
        }

        public Builder pull() {
            addOption(new OptionKeyValue("pull"));
            return this;
        }

        public Builder tlsClient() {
            addOption(new OptionKeyValue("tls-client"));
            return this;
        }

        public Builder verb(int level) {
            addOption(new OptionKeyValue("verb", String.valueOf(level)));
            return this;
        }

        public Builder connectRetryMax(int num) {
            addOption(new OptionKeyValue("connect-retry-max", String.valueOf(num)));
            return this;
        }

        public Builder connectRetry(int seconds) {
            addOption(new OptionKeyValue("connect-retry", String.valueOf(seconds)));
            return this;
        }

        public Builder resolvRetry(int seconds) {
            addOption(new OptionKeyValue("resolv-retry", String.valueOf(seconds)));
            return this;
        }

        public Builder dev(String path) {
            addOption(new OptionKeyValue("dev", path));
            return this;
        }

        public Builder remote(String domain, int port, String protocol) {
            // For example, remote("host", 1194, "udp") produces the row "remote host 1194 udp".
            // Because options are keyed by name, a second remote() call replaces the first, so
            // only one remote is kept.
            addOption(new OptionKeyValue("remote", domain, String.valueOf(port), protocol));
            return this;
        }

        public Builder authUserPass(String path) {
            addOption(new OptionKeyValue("auth-user-pass", path));
            return this;
        }

        public Builder ca(String filePath) {
            addOption(new OptionXml("ca", filePath));
            return this;
        }

        public Builder ca(File file) {
            // Use absolute path for ca file
            addOption(new OptionEscaped("ca", file.getAbsolutePath()));
            return this;
        }

        public Builder key(String filePath) {
            addOption(new OptionXml("key", filePath));
            return this;
        }

        public Builder key(File file) {
            // Use absolute path for key file
            addOption(new OptionEscaped("key", file.getAbsolutePath()));
            return this;
        }

        public Builder cert(String filePath) {
            addOption(new OptionXml("cert", filePath));
            return this;
        }

        public Builder cert(File file) {
            // Use absolute path for cert file
            addOption(new OptionEscaped("cert", file.getAbsolutePath()));
            return this;
        }

        public Builder compLzo() {
            // With no argument, the comp-lzo value defaults to "adaptive".
            return compLzo("adaptive");
        }

        public Builder compLzo(String enabled) {
            addOption(new OptionKeyValue("comp-lzo", enabled));
            return this;
        }

        public Builder secret(File file) {
            addOption(new OptionEscaped("secret", file.getAbsolutePath()));
            return this;
        }

        public Builder tlsAuth(File file) {
            addOption(new OptionEscaped("tls-auth", file.getAbsolutePath()));
            return this;
        }

        public AttachmentClientConfig build() {
            return new AttachmentClientConfig(this);
        }

        /* package */ Map<String, IConfigOption> getOptions() {
            return optionMap;
        }

        /* package */ void addOption(IConfigOption option) {
            // Putting an existing key replaces its option but keeps that key's original position
            // in the map, so repeating a directive changes its value, not its order.
            this.optionMap.put(option.getKey(), option);
        }
    }
}
