package com.cyvano.vpn.module.common.api.auth;

/**
 * Username and password a VPN connection logs in with.
 */
public interface ICredentialsAuthentication {
  String getUsername();

  String getPassword();
}
