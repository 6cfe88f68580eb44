/*
 * Concrete value class behind VpnCredentialsAuthentication.builder(). Builder collects username
 * and password, and build creates the instance through the private constructor, which only code in
 * this class can reach. equals and hashCode compare both strings, so two instances with the same
 * values are equal and hash alike.
 */
package com.cyvano.vpn.module.common.api.auth;

/**
 * Immutable once built. Username and password are always non-null.
 */
final class AutoValue_VpnCredentialsAuthentication extends VpnCredentialsAuthentication {

  private final String username;
  private final String password;

  private AutoValue_VpnCredentialsAuthentication(
      String username,
      String password) {
    this.username = username;
    this.password = password;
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
    return "VpnCredentialsAuthentication{"
        + "username=" + username + ", "
        + "password=" + password
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof VpnCredentialsAuthentication) {
      VpnCredentialsAuthentication that = (VpnCredentialsAuthentication) o;
      // Compares against any VpnCredentialsAuthentication through its getters, not only against
      // this class.
      return (this.username.equals(that.getUsername()))
           && (this.password.equals(that.getPassword()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Example for username "a": 1 * 1000003 is 1000003, and XOR 97 gives 999970. The next multiply
    // overflows and wraps in int arithmetic before the password hash is XORed in.
    int h = 1;
    h *= 1000003;
    h ^= this.username.hashCode();
    h *= 1000003;
    h ^= this.password.hashCode();
    return h;
  }

  static final class Builder extends VpnCredentialsAuthentication.Builder {
    private String username;
    private String password;
    Builder() {
    }
    @Override
    public VpnCredentialsAuthentication.Builder username(String username) {
      // Null is rejected in the setter, so build only has to check for values that were never set.
      if (username == null) {
        throw new NullPointerException("Null username");
      }
      this.username = username;
      return this;
    }
    @Override
    public VpnCredentialsAuthentication.Builder password(String password) {
      if (password == null) {
        throw new NullPointerException("Null password");
      }
      this.password = password;
      return this;
    }
    @Override
    public VpnCredentialsAuthentication build() {
      // If both values are unset, the message reads "Missing required properties: username
      // password".
      String missing = "";
      if (this.username == null) {
        missing += " username";
      }
      if (this.password == null) {
        missing += " password";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_VpnCredentialsAuthentication(
          this.username,
          this.password);
    }
  }

}
