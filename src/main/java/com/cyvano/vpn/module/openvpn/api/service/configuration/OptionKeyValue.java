package com.cyvano.vpn.module.openvpn.api.service.configuration;

/*
    Easy access to Key, Value[] config parameters

    If no additional parameters, then there will be no space appended
 */
final class OptionKeyValue implements IConfigOption {
    private final String key;
    private final String[] values;

    /* package */ OptionKeyValue(String key, String... values) {
        this.key = key;
        this.values = values;
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public String getValue() {
        // With no values the row is just the key, e.g. "client". Otherwise each value follows
        // after a space, unquoted, e.g. "verb 3".
        if(values.length == 0) {
            return key;
        }

        StringBuilder output = new StringBuilder();
        output.append(key);

        for (String value : values) {
            output.append(' ');
            output.append(value);
        }

        return output.toString();
    }
}
