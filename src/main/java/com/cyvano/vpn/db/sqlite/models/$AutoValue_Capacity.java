/*
 * Immutable Capacity implementation that holds a server string and two ints, with equals, hashCode
 * and toString based on those values. Its nested Builder is what Capacity.builder() returns. The
 * Builder stores values as they are set, checks in build that all three are present, and then
 * passes them to the AutoValue_Capacity constructor.
 */
package com.cyvano.vpn.db.sqlite.models;

abstract class $AutoValue_Capacity extends Capacity {

  private final String server;

  private final int protocol;

  private final int capacity;

  $AutoValue_Capacity(
      String server,
      int protocol,
      int capacity) {
    // server is the only reference field, so it is the only one checked here. equals and hashCode
    // call methods on it without their own null test.
    if (server == null) {
      throw new NullPointerException("Null server");
    }
    this.server = server;
    this.protocol = protocol;
    this.capacity = capacity;
  }

  @Override
  public String getServer() {
    return server;
  }

  @Override
  public int getProtocol() {
    return protocol;
  }

  @Override
  public int getCapacity() {
    return capacity;
  }

  @Override
  public String toString() {
    return "Capacity{"
         + "server=" + server + ", "
         + "protocol=" + protocol + ", "
         + "capacity=" + capacity
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any Capacity, not only this class, and compares through the other object's getters.
    // server is compared with equals and the two ints with ==.
    if (o instanceof Capacity) {
      Capacity that = (Capacity) o;
      return (this.server.equals(that.getServer()))
           && (this.protocol == that.getProtocol())
           && (this.capacity == that.getCapacity());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, then for each field in declaration order multiplies by 1000003 and XORs in that
    // field's hash. It uses the same three fields as equals, so equal objects get equal hashes.
    int h = 1;
    h *= 1000003;
    h ^= this.server.hashCode();
    h *= 1000003;
    h ^= this.protocol;
    h *= 1000003;
    h ^= this.capacity;
    return h;
  }

  static final class Builder extends Capacity.Builder {
    private String server;
    /**
     * These are boxed Integer rather than int so that a protocol or capacity never set stays null
     * and build can report it.
     */
    private Integer protocol;
    private Integer capacity;
    Builder() {
    }
    @Override
    public Capacity.Builder server(String server) {
      if (server == null) {
        throw new NullPointerException("Null server");
      }
      this.server = server;
      return this;
    }
    @Override
    public Capacity.Builder protocol(int protocol) {
      this.protocol = protocol;
      return this;
    }
    @Override
    public Capacity.Builder capacity(int capacity) {
      this.capacity = capacity;
      return this;
    }
    @Override
    public Capacity build() {
      // Collects every unset property before failing. For example, a builder given only server
      // throws "Missing required properties: protocol capacity".
      String missing = "";
      if (this.server == null) {
        missing += " server";
      }
      if (this.protocol == null) {
        missing += " protocol";
      }
      if (this.capacity == null) {
        missing += " capacity";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Capacity(
          this.server,
          this.protocol,
          this.capacity);
    }
  }

}
