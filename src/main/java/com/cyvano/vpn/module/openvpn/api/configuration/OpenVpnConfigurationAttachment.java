package com.cyvano.vpn.module.openvpn.api.configuration;

import com.cyvano.vpn.module.common.api.attachment.ConfigurationAttachment;

/**
 * OpenVPN client configuration text: one directive a row, rows joined by newlines.
 */
public class OpenVpnConfigurationAttachment extends ConfigurationAttachment {
    @Override
    public String getAttachment() {
        StringBuilder output = new StringBuilder();
        for (String row : getRows()) {
            if (output.length() > 0) {
                output.append(CONFIGURATION_ROW_DELIMITER);
            }
            output.append(row);
        }
        return output.toString();
    }
}
