package com.cyvano.vpn.module.openvpn.api.service.configuration;

/**
 * A configuration option whose value is given inline, as an OpenVPN XML-style block:
 * {@code <key>}, the value, {@code </key>}.
 */
public class OptionXml implements IConfigOption {
    private final String key;
    private final String value;

    public OptionXml(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public String getValue() {
        return "<" + key + ">\n" + value + "\n</" + key + ">";
    }
}
