/*
 * Holds a key and a value that is escaped at construction, and renders them as "key value".
 */
package com.cyvano.vpn.module.openvpn.api.service.configuration;

import java.util.Locale;

/**
 * This creates a configuration line where the value is escaped
 * with quotes.
 */

public class OptionEscaped implements IConfigOption {
    private final String key;
    private final String value;

    public OptionEscaped(String key, String value) {
        this.key = key;
        this.value = escape(value);
    }

    /**
     * Doubles backslashes, escapes double quotes and turns newlines into \n, then quotes the
     * result if anything changed or if it contains a space, '#' or ';'. For example, a\b becomes
     * "a\\b" with the quotes, while /data/ca.crt is returned unchanged, because in that branch
     * value equals escaped.
     */
    static String escape(String value) {
        // Escape for OpenVPN config file syntax
        String escaped = value.replace("\\", "\\\\");
        escaped = escaped.replace("\"", "\\\"");
        escaped = escaped.replace("\n", "\\n");
        if(!value.equals(escaped) || (escaped.contains(" ") || escaped.contains("#") || escaped.contains(";"))) {
            return String.format(Locale.ENGLISH, "\"%s\"", escaped);
        } else {
            return value;
        }
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public String getValue() {
        return key + " " + value;
    }
}
