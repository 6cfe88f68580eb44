/*
 * Value type for the four IVpnDataTransferred counters, which it restates as abstract long
 * getters. Its Builder takes down, up, downDiff and upDiff, and the concrete builder is
 * AutoValue_VpnDataTransferred.Builder.
 */
package com.cyvano.vpn.module.common.api;

/**
 * Immutable byte counters, built with {@link #builder()}.
 */
public abstract class VpnDataTransferred implements IVpnDataTransferred {
  @Override public abstract long getDown();

  @Override public abstract long getUp();

  @Override public abstract long getDownDiff();

  @Override public abstract long getUpDiff();

  public static Builder builder() {
    return new AutoValue_VpnDataTransferred.Builder();
  }

  public abstract static class Builder {
    public abstract Builder down(long down);

    public abstract Builder up(long up);

    public abstract Builder downDiff(long downDiff);

    public abstract Builder upDiff(long upDiff);

    public abstract VpnDataTransferred build();
  }
}
