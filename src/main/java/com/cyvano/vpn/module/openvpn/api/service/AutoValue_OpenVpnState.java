/*
 * Immutable value holding a VPN state code and a detail string-resource id, with field-wise equals
 * and hashCode. It is created only through its nested Builder, which rejects any unset property.
 */
package com.cyvano.vpn.module.openvpn.api.service;

final class AutoValue_OpenVpnState extends OpenVpnState {

  private final int vpnState;

  private final int detailedState;

  private AutoValue_OpenVpnState(
      int vpnState,
      int detailedState) {
    this.vpnState = vpnState;
    this.detailedState = detailedState;
  }

  @Override
  public int getVpnState() {
    return vpnState;
  }

  @Override
  public int getDetailedState() {
    return detailedState;
  }

  @Override
  public String toString() {
    return "OpenVpnState{"
        + "vpnState=" + vpnState + ", "
        + "detailedState=" + detailedState
    + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any OpenVpnState implementation compares equal when both getters match, not only instances
    // of this class.
    if (o instanceof OpenVpnState) {
      OpenVpnState that = (OpenVpnState) o;
      return (this.vpnState == that.getVpnState())
          && (this.detailedState == that.getDetailedState());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes each field by multiplying by 1000003 and XOR-ing, so equal pairs hash equally and the
    // order of the fields matters.
    int h = 1;
    h *= 1000003;
    h ^= vpnState;
    h *= 1000003;
    h ^= detailedState;
    return h;
  }

  static final class Builder extends OpenVpnState.Builder {
    /**
     * Boxed Integer types let null mark a property that was never set, since an int would default
     * silently to 0.
     */
    private Integer vpnState;
    private Integer detailedState;
    @Override
    public OpenVpnState.Builder vpnState(int vpnState) {
      this.vpnState = vpnState;
      return this;
    }
    @Override
    public OpenVpnState.Builder detailedState(int detailedState) {
      this.detailedState = detailedState;
      return this;
    }
    @Override
    public OpenVpnState build() {
      // Lists every missing property in one message, for example "Missing required properties:
      // vpnState detailedState".
      String missing = "";
      if (this.vpnState == null) {
        missing += " vpnState";
      }
      if (this.detailedState == null) {
        missing += " detailedState";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_OpenVpnState(
          this.vpnState,
          this.detailedState);
    }
  }

}
