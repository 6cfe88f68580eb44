package com.cyvano.vpn.module.openvpn.api.service.configuration;

/*
    Config Options are the underlying way to access the OpenVPN
    Configuration.
 */
interface IConfigOption {
    /**
     * Retrieve the key (Or first column in the configuration)
     *
     * @return the key containing identifier (String)
     */
    String getKey();

    /**
     * Return the fully constructed row value
     *
     * @return a fully constructed configuration line
     */
    String getValue();
}
