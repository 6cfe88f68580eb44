/*
 * Immutable pair of a required, non-null name and an int ping value. It has value-based equals,
 * hashCode and toString. The nested Builder requires both fields before build() creates the
 * concrete instance.
 */
package com.cyvano.vpn.models;

@SuppressWarnings("all")
abstract class $AutoValue_Ping extends Ping {

  private final String name;
  private final int ping;

  $AutoValue_Ping(String name, int ping) {
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    this.ping = ping;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public int getPing() {
    return ping;
  }

  @Override
  public String toString() {
    return "Ping{"
        + "name=" + name + ", "
        + "ping=" + ping
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Ping) {
      Ping that = (Ping) o;
      return (this.name.equals(that.getName()))
          && (this.ping == that.getPing());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.name.hashCode();
    h *= 1000003;
    h ^= this.ping;
    return h;
  }

  static final class Builder extends Ping.Builder {
    private String name;
    /**
     * Null here means ping() was never called, which lets build() catch a missing value even
     * though 0 is a valid ping.
     */
    private Integer ping;

    Builder() {
    }

    @Override
    public Ping.Builder name(String name) {
      if (name == null) {
        throw new NullPointerException("Null name");
      }
      this.name = name;
      return this;
    }

    @Override
    public Ping.Builder ping(int ping) {
      this.ping = ping;
      return this;
    }

    @Override
    public Ping build() {
      // Every missing field is listed in a single IllegalStateException instead of failing on the
      // first one.
      String missing = "";
      if (this.name == null) {
        missing += " name";
      }
      if (this.ping == null) {
        missing += " ping";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Ping(
          this.name,
          this.ping);
    }
  }

}
