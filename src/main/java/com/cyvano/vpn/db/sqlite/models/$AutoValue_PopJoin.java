/*
 * Immutable PopJoin implementation that bundles a Pop, a Ping and a server count, with value-based
 * equals, hashCode and toString. Its nested Builder is what PopJoin.builder() returns. Builder
 * setters reject null objects immediately, and build refuses to run until all three values are
 * set, then hands them to the AutoValue_PopJoin constructor.
 */
package com.cyvano.vpn.db.sqlite.models;

import com.cyvano.vpn.models.Ping;
import com.cyvano.vpn.models.Pop;

abstract class $AutoValue_PopJoin extends PopJoin {

  private final Pop pop;

  private final Ping ping;

  private final int serverCount;

  $AutoValue_PopJoin(
      Pop pop,
      Ping ping,
      int serverCount) {
    // pop and ping are checked in field order, so when both are null the message names pop.
    // serverCount is a primitive and needs no check.
    if (pop == null) {
      throw new NullPointerException("Null pop");
    }
    this.pop = pop;
    if (ping == null) {
      throw new NullPointerException("Null ping");
    }
    this.ping = ping;
    this.serverCount = serverCount;
  }

  @Override
  public Pop getPop() {
    return pop;
  }

  @Override
  public Ping getPing() {
    return ping;
  }

  @Override
  public int getServerCount() {
    return serverCount;
  }

  @Override
  public String toString() {
    return "PopJoin{"
         + "pop=" + pop + ", "
         + "ping=" + ping + ", "
         + "serverCount=" + serverCount
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any PopJoin matches, whatever its class, when pop and ping are equal by equals and
    // serverCount is the same number.
    if (o instanceof PopJoin) {
      PopJoin that = (PopJoin) o;
      return (this.pop.equals(that.getPop()))
           && (this.ping.equals(that.getPing()))
           && (this.serverCount == that.getServerCount());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and multiplies by 1000003 before XORing in each field's hash in turn, covering
    // exactly the fields that equals compares.
    int h = 1;
    h *= 1000003;
    h ^= this.pop.hashCode();
    h *= 1000003;
    h ^= this.ping.hashCode();
    h *= 1000003;
    h ^= this.serverCount;
    return h;
  }

  static final class Builder extends PopJoin.Builder {
    private Pop pop;
    private Ping ping;
    /**
     * serverCount is a boxed Integer so build can tell "never set" (null) apart from a set value
     * of 0.
     */
    private Integer serverCount;
    Builder() {
    }
    @Override
    public PopJoin.Builder pop(Pop pop) {
      // Passing null fails here at once with NullPointerException instead of surfacing later as a
      // missing property in build.
      if (pop == null) {
        throw new NullPointerException("Null pop");
      }
      this.pop = pop;
      return this;
    }
    @Override
    public PopJoin.Builder ping(Ping ping) {
      if (ping == null) {
        throw new NullPointerException("Null ping");
      }
      this.ping = ping;
      return this;
    }
    @Override
    public PopJoin.Builder serverCount(int serverCount) {
      this.serverCount = serverCount;
      return this;
    }
    @Override
    public PopJoin build() {
      // Names all unset properties in field order. For example, setting only pop throws "Missing
      // required properties: ping serverCount".
      String missing = "";
      if (this.pop == null) {
        missing += " pop";
      }
      if (this.ping == null) {
        missing += " ping";
      }
      if (this.serverCount == null) {
        missing += " serverCount";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_PopJoin(
          this.pop,
          this.ping,
          this.serverCount);
    }
  }

}
