/*
 * Abstract value holding four strings, tlsCertificate, authCipher, key and certificate, set
 * through a Builder whose concrete form is AutoValue_VpnTlsCertificateAuthentication.Builder.
 * Unlike the credentials variants, it does not implement ICredentialsAuthentication and has no
 * username or password.
 */
package com.cyvano.vpn.module.common.api.auth;

/**
 * Client key and certificate plus the TLS auth cipher and an optional TLS certificate.
 */
public abstract class VpnTlsCertificateAuthentication {
  public abstract String getTlsCertificate();

  public abstract String getAuthCipher();

  public abstract String getKey();

  public abstract String getCertificate();

  public static Builder builder() {
    return new AutoValue_VpnTlsCertificateAuthentication.Builder();
  }

  public abstract static class Builder {
    public abstract Builder tlsCertificate(String tlsCertificate);

    public abstract Builder authCipher(String authCipher);

    public abstract Builder key(String key);

    public abstract Builder certificate(String certificate);

    public abstract VpnTlsCertificateAuthentication build();
  }
}
