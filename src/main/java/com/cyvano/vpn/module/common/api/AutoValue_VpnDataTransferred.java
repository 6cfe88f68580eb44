/*
 * Holds an immutable snapshot of four long counters: down and up totals and their downDiff and
 * upDiff values. The constructor is private, so instances come from the nested Builder. Its
 * build() throws unless every counter was set, then passes the four values to that constructor.
 * Because the fields are primitives, no null checks are needed. equals and hashCode compare all
 * four values, so two snapshots with equal counters are interchangeable.
 */
package com.cyvano.vpn.module.common.api;

final class AutoValue_VpnDataTransferred extends VpnDataTransferred {

  private final long down;
  private final long up;
  private final long downDiff;
  private final long upDiff;

  /**
   * Private, so build(), with its check that every value was set, is the way in.
   */
  private AutoValue_VpnDataTransferred(
      long down,
      long up,
      long downDiff,
      long upDiff) {
    this.down = down;
    this.up = up;
    this.downDiff = downDiff;
    this.upDiff = upDiff;
  }

  @Override
  public long getDown() {
    return down;
  }

  @Override
  public long getUp() {
    return up;
  }

  @Override
  public long getDownDiff() {
    return downDiff;
  }

  @Override
  public long getUpDiff() {
    return upDiff;
  }

  @Override
  public String toString() {
    return "VpnDataTransferred{"
        + "down=" + down + ", "
        + "up=" + up + ", "
        + "downDiff=" + downDiff + ", "
        + "upDiff=" + upDiff
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through VpnDataTransferred's getters, so an instance of another subclass with equal
    // counters is also equal.
    if (o instanceof VpnDataTransferred) {
      VpnDataTransferred that = (VpnDataTransferred) o;
      return (this.down == that.getDown())
           && (this.up == that.getUp())
           && (this.downDiff == that.getDownDiff())
           && (this.upDiff == that.getUpDiff());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same scheme as other value classes: multiply by 1000003 and XOR in each field, in
    // order.
    int h = 1;
    h *= 1000003;
    // Each long is folded to 32 bits by XORing its high half into its low half, as Long.hashCode
    // does, before the narrowing compound assignment.
    h ^= (down >>> 32) ^ down;
    h *= 1000003;
    h ^= (up >>> 32) ^ up;
    h *= 1000003;
    h ^= (downDiff >>> 32) ^ downDiff;
    h *= 1000003;
    h ^= (upDiff >>> 32) ^ upDiff;
    return h;
  }

  static final class Builder extends VpnDataTransferred.Builder {
    /**
     * Boxed so that null marks a counter that was never set; a setter call with 0 still counts as
     * set.
     */
    private Long down;
    private Long up;
    private Long downDiff;
    private Long upDiff;
    Builder() {
    }
    @Override
    public VpnDataTransferred.Builder down(long down) {
      this.down = down;
      return this;
    }
    @Override
    public VpnDataTransferred.Builder up(long up) {
      this.up = up;
      return this;
    }
    @Override
    public VpnDataTransferred.Builder downDiff(long downDiff) {
      this.downDiff = downDiff;
      return this;
    }
    @Override
    public VpnDataTransferred.Builder upDiff(long upDiff) {
      this.upDiff = upDiff;
      return this;
    }
    @Override
    public VpnDataTransferred build() {
      // Names each unset counter in order, e.g. setting only down and up throws "Missing required
      // properties: downDiff upDiff".
      String missing = "";
      if (this.down == null) {
        missing += " down";
      }
      if (this.up == null) {
        missing += " up";
      }
      if (this.downDiff == null) {
        missing += " downDiff";
      }
      if (this.upDiff == null) {
        missing += " upDiff";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_VpnDataTransferred(
          this.down,
          this.up,
          this.downDiff,
          this.upDiff);
    }
  }
}
