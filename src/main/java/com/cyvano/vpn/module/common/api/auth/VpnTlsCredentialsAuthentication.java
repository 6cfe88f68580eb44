/*
 * Abstract value that adds tlsCertificate and authCipher to username and password, set through a
 * Builder whose concrete form is AutoValue_VpnTlsCredentialsAuthentication.Builder. Because it
 * implements ICredentialsAuthentication, it can be passed wherever that interface is expected, and
 * the TLS fields can be read only through this type.
 */
package com.cyvano.vpn.module.common.api.auth;

/**
 * Username and password plus the TLS auth cipher and an optional TLS certificate.
 */
public abstract class VpnTlsCredentialsAuthentication implements ICredentialsAuthentication {
  public abstract String getTlsCertificate();

  public abstract String getAuthCipher();

  @Override public abstract String getUsername();

  @Override public abstract String getPassword();

  public static Builder builder() {
    return new AutoValue_VpnTlsCredentialsAuthentication.Builder();
  }

  public abstract static class Builder {
    public abstract Builder tlsCertificate(String tlsCertificate);

    public abstract Builder authCipher(String authCipher);

    public abstract Builder username(String username);

    public abstract Builder password(String password);

    public abstract VpnTlsCredentialsAuthentication build();
  }
}
