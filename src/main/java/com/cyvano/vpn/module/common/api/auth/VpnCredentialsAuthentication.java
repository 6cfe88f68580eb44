/*
 * Abstract credentials value whose builder returns AutoValue_VpnCredentialsAuthentication.Builder.
 * Each setter throws NullPointerException on null, and build throws IllegalStateException naming
 * any property not set.
 */
package com.cyvano.vpn.module.common.api.auth;

/**
 * Immutable username and password, built with {@link #builder()}.
 */
public abstract class VpnCredentialsAuthentication implements ICredentialsAuthentication {
  @Override public abstract String getUsername();

  @Override public abstract String getPassword();

  public static Builder builder() {
    return new AutoValue_VpnCredentialsAuthentication.Builder();
  }

  public abstract static class Builder {
    public abstract Builder username(String username);

    public abstract Builder password(String password);

    public abstract VpnCredentialsAuthentication build();
  }
}
