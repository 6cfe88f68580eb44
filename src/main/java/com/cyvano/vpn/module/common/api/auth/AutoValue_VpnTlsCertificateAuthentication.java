/*
 * Immutable value that holds a TLS certificate, an auth cipher, a key and a certificate for
 * certificate-based authentication. Instances come only from the nested Builder: its setters store
 * values, and build checks that the three required fields were set before calling the private
 * constructor. tlsCertificate is optional and may be null. The other three are never null once
 * built, which is why equals and hashCode call methods on them without checks.
 */
package com.cyvano.vpn.module.common.api.auth;

final class AutoValue_VpnTlsCertificateAuthentication extends VpnTlsCertificateAuthentication {

  private final String tlsCertificate;
  private final String authCipher;
  private final String key;
  private final String certificate;

  private AutoValue_VpnTlsCertificateAuthentication(
      String tlsCertificate,
      String authCipher,
      String key,
      String certificate) {
    this.tlsCertificate = tlsCertificate;
    this.authCipher = authCipher;
    this.key = key;
    this.certificate = certificate;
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
  public String getKey() {
    return key;
  }

  @Override
  public String getCertificate() {
    return certificate;
  }

  @Override
  public String toString() {
    return "VpnTlsCertificateAuthentication{"
        + "tlsCertificate=" + tlsCertificate + ", "
        + "authCipher=" + authCipher + ", "
        + "key=" + key + ", "
        + "certificate=" + certificate
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any VpnTlsCertificateAuthentication and compares through its getters, so a different
    // implementation holding equal values counts as equal. A null tlsCertificate matches only
    // null.
    if (o instanceof VpnTlsCertificateAuthentication) {
      VpnTlsCertificateAuthentication that = (VpnTlsCertificateAuthentication) o;
      return ((this.tlsCertificate == null) ? (that.getTlsCertificate() == null) : this.tlsCertificate.equals(that.getTlsCertificate()))
           && (this.authCipher.equals(that.getAuthCipher()))
           && (this.key.equals(that.getKey()))
           && (this.certificate.equals(that.getCertificate()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies by 1000003 before XOR-ing in each field's hash, in the same field order equals
    // uses. A null tlsCertificate adds 0, which keeps hashes equal for equal objects.
    int h = 1;
    h *= 1000003;
    h ^= (tlsCertificate == null) ? 0 : this.tlsCertificate.hashCode();
    h *= 1000003;
    h ^= this.authCipher.hashCode();
    h *= 1000003;
    h ^= this.key.hashCode();
    h *= 1000003;
    h ^= this.certificate.hashCode();
    return h;
  }

  static final class Builder extends VpnTlsCertificateAuthentication.Builder {
    /**
     * These stay null until set. In build, a null here marks a required property as missing.
     */
    private String tlsCertificate;
    private String authCipher;
    private String key;
    private String certificate;
    Builder() {
    }
    @Override
    public VpnTlsCertificateAuthentication.Builder tlsCertificate(String tlsCertificate) {
      this.tlsCertificate = tlsCertificate;
      return this;
    }
    @Override
    public VpnTlsCertificateAuthentication.Builder authCipher(String authCipher) {
      // Required values are rejected here at the setter, so a null never reaches build as a set
      // value.
      if (authCipher == null) {
        throw new NullPointerException("Null authCipher");
      }
      this.authCipher = authCipher;
      return this;
    }
    @Override
    public VpnTlsCertificateAuthentication.Builder key(String key) {
      if (key == null) {
        throw new NullPointerException("Null key");
      }
      this.key = key;
      return this;
    }
    @Override
    public VpnTlsCertificateAuthentication.Builder certificate(String certificate) {
      if (certificate == null) {
        throw new NullPointerException("Null certificate");
      }
      this.certificate = certificate;
      return this;
    }
    @Override
    public VpnTlsCertificateAuthentication build() {
      // Collects every missing name before failing. With only authCipher set, the message is
      // "Missing required properties: key certificate".
      String missing = "";
      if (this.authCipher == null) {
        missing += " authCipher";
      }
      if (this.key == null) {
        missing += " key";
      }
      if (this.certificate == null) {
        missing += " certificate";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_VpnTlsCertificateAuthentication(
          this.tlsCertificate,
          this.authCipher,
          this.key,
          this.certificate);
    }
  }

}
