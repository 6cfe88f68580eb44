/*
 * Immutable value that holds an optional TLS certificate, an auth cipher, a username and a
 * password for credential-based authentication. The nested Builder is the only way to create it:
 * setters record values, and build refuses to construct until authCipher, username and password
 * are all present. Because those three are guaranteed non-null after build, equals and hashCode
 * use them directly, while tlsCertificate gets null-aware handling.
 */
package com.cyvano.vpn.module.common.api.auth;

final class AutoValue_VpnTlsCredentialsAuthentication extends VpnTlsCredentialsAuthentication {

  private final String tlsCertificate;
  private final String authCipher;
  private final String username;
  private final String password;

  private AutoValue_VpnTlsCredentialsAuthentication(
      String tlsCertificate,
      String authCipher,
      String username,
      String password) {
    this.tlsCertificate = tlsCertificate;
    this.authCipher = authCipher;
    this.username = username;
    this.password = password;
  }

  @Override
  public String getTlsCertificate() {
    return tlsCertificate;
  }

  @Override
  public String getAuthCipher() {
    return authCipher;
  }

  @Override
  public String getUsername() {
    return username;
  }

  @Override
  public String getPassword() {
    return password;
  }

  @Override
  public String toString() {
    return "VpnTlsCredentialsAuthentication{"
        + "tlsCertificate=" + tlsCertificate + ", "
        + "authCipher=" + authCipher + ", "
        + "username=" + username + ", "
        + "password=" + password
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof VpnTlsCredentialsAuthentication) {
      VpnTlsCredentialsAuthentication that = (VpnTlsCredentialsAuthentication) o;
      // Compares through the other object's getters, so any VpnTlsCredentialsAuthentication with
      // the same four values is equal. A null tlsCertificate equals only another null.
      return ((this.tlsCertificate == null) ? (that.getTlsCertificate() == null) : this.tlsCertificate.equals(that.getTlsCertificate()))
           && (this.authCipher.equals(that.getAuthCipher()))
           && (this.username.equals(that.getUsername()))
           && (this.password.equals(that.getPassword()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and then XORs in one field's hash, following equals' field
    // order. A null tlsCertificate contributes 0.
    int h = 1;
    h *= 1000003;
    h ^= (tlsCertificate == null) ? 0 : this.tlsCertificate.hashCode();
    h *= 1000003;
    h ^= this.authCipher.hashCode();
    h *= 1000003;
    h ^= this.username.hashCode();
    h *= 1000003;
    h ^= this.password.hashCode();
    return h;
  }

  static final class Builder extends VpnTlsCredentialsAuthentication.Builder {
    /**
     * A null field here means the property has not been set, and build reports it as missing.
     */
    private String tlsCertificate;
    private String authCipher;
    private String username;
    private String password;
    Builder() {
    }
    @Override
    public VpnTlsCredentialsAuthentication.Builder tlsCertificate(String tlsCertificate) {
      this.tlsCertificate = tlsCertificate;
      return this;
    }
    @Override
    public VpnTlsCredentialsAuthentication.Builder authCipher(String authCipher) {
      // Each required setter fails at once on null rather than deferring the error to build.
      if (authCipher == null) {
        throw new NullPointerException("Null authCipher");
      }
      this.authCipher = authCipher;
      return this;
    }
    @Override
    public VpnTlsCredentialsAuthentication.Builder username(String username) {
      if (username == null) {
        throw new NullPointerException("Null username");
      }
      this.username = username;
      return this;
    }
    @Override
    public VpnTlsCredentialsAuthentication.Builder password(String password) {
      if (password == null) {
        throw new NullPointerException("Null password");
      }
      this.password = password;
      return this;
    }
    @Override
    public VpnTlsCredentialsAuthentication build() {
      // Lists all unset required names in one message. If nothing was set, the message reads
      // "Missing required properties: authCipher username password".
      String missing = "";
      if (this.authCipher == null) {
        missing += " authCipher";
      }
      if (this.username == null) {
        missing += " username";
      }
      if (this.password == null) {
        missing += " password";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_VpnTlsCredentialsAuthentication(
          this.tlsCertificate,
          this.authCipher,
          this.username,
          this.password);
    }
  }

}
