/*
 * Immutable ServerJoin implementation that bundles a Server, an int capacity average and a Ping,
 * with value-based equals, hashCode and toString. ServerJoin.builder() returns its nested Builder.
 * The Builder's object setters throw on null, its int setter boxes the value, and build rejects
 * any unset property before calling the AutoValue_ServerJoin constructor with the three values in
 * field order.
 */
package com.cyvano.vpn.db.sqlite.models;

import com.cyvano.vpn.models.Ping;
import com.cyvano.vpn.models.Server;

abstract class $AutoValue_ServerJoin extends ServerJoin {

  private final Server server;

  private final int capacityAverage;

  private final Ping ping;

  $AutoValue_ServerJoin(
      Server server,
      int capacityAverage,
      Ping ping) {
    // server is checked before any field is assigned. ping is checked after capacityAverage is
    // stored, but since the constructor throws, no object is returned either way.
    if (server == null) {
      throw new NullPointerException("Null server");
    }
    this.server = server;
    this.capacityAverage = capacityAverage;
    if (ping == null) {
      throw new NullPointerException("Null ping");
    }
    this.ping = ping;
  }

  @Override
  public Server getServer() {
    return server;
  }

  @Override
  public int getCapacityAverage() {
    return capacityAverage;
  }

  @Override
  public Ping getPing() {
    return ping;
  }

  @Override
  public String toString() {
    return "ServerJoin{"
         + "server=" + server + ", "
         + "capacityAverage=" + capacityAverage + ", "
         + "ping=" + ping
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any ServerJoin. server and ping are compared with equals, and capacityAverage with
    // ==.
    if (o instanceof ServerJoin) {
      ServerJoin that = (ServerJoin) o;
      return (this.server.equals(that.getServer()))
           && (this.capacityAverage == that.getCapacityAverage())
           && (this.ping.equals(that.getPing()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes the three fields in declaration order by alternating a multiply by 1000003 with an XOR
    // of each field's hash, matching the fields equals uses.
    int h = 1;
    h *= 1000003;
    h ^= this.server.hashCode();
    h *= 1000003;
    h ^= this.capacityAverage;
    h *= 1000003;
    h ^= this.ping.hashCode();
    return h;
  }

  static final class Builder extends ServerJoin.Builder {
    private Server server;
    /**
     * capacityAverage is boxed so that an unset value stays null, and a value of 0 still counts as
     * set.
     */
    private Integer capacityAverage;
    private Ping ping;
    Builder() {
    }
    @Override
    public ServerJoin.Builder server(Server server) {
      if (server == null) {
        throw new NullPointerException("Null server");
      }
      this.server = server;
      return this;
    }
    @Override
    public ServerJoin.Builder capacityAverage(int capacityAverage) {
      this.capacityAverage = capacityAverage;
      return this;
    }
    @Override
    public ServerJoin.Builder ping(Ping ping) {
      // Fails immediately on null, so build only sees ping as missing if ping was never called.
      if (ping == null) {
        throw new NullPointerException("Null ping");
      }
      this.ping = ping;
      return this;
    }
    @Override
    public ServerJoin build() {
      // Lists every missing name, in field order, in a single exception. For example, a builder
      // given only ping throws "Missing required properties: server capacityAverage".
      String missing = "";
      if (this.server == null) {
        missing += " server";
      }
      if (this.capacityAverage == null) {
        missing += " capacityAverage";
      }
      if (this.ping == null) {
        missing += " ping";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_ServerJoin(
          this.server,
          this.capacityAverage,
          this.ping);
    }
  }

}
