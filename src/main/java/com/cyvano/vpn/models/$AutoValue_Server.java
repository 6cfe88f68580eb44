/*
 * Holds one server's name, pop, IP address, maintenance flag, scheduled maintenance value and
 * exists flag as immutable fields, and rejects a null for any of the three strings. Equality and
 * hashing are by value across these six fields. The nested Builder collects the same values in
 * boxed fields and creates the concrete AutoValue_Server through build(). toBuilder() seeds a
 * builder from an existing Server so that a changed copy can be made. The class is abstract and
 * leaves the Parcelable methods to that concrete subclass.
 */
package com.cyvano.vpn.models;

abstract class $AutoValue_Server extends Server {

  private final String name;
  private final String pop;
  private final String ipAddress;
  private final boolean maintenance;
  private final long scheduledMaintenance;
  private final boolean exists;

  $AutoValue_Server(
      String name,
      String pop,
      String ipAddress,
      boolean maintenance,
      long scheduledMaintenance,
      boolean exists) {
    // The three strings are checked as they are assigned, so a null throws before the object is
    // usable; the primitive fields need no check.
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (pop == null) {
      throw new NullPointerException("Null pop");
    }
    this.pop = pop;
    if (ipAddress == null) {
      throw new NullPointerException("Null ipAddress");
    }
    this.ipAddress = ipAddress;
    this.maintenance = maintenance;
    this.scheduledMaintenance = scheduledMaintenance;
    this.exists = exists;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public String getPop() {
    return pop;
  }

  @Override
  public String getIpAddress() {
    return ipAddress;
  }

  @Override
  public boolean isMaintenance() {
    return maintenance;
  }

  @Override
  public long getScheduledMaintenance() {
    return scheduledMaintenance;
  }

  @Override
  public boolean isExists() {
    return exists;
  }

  @Override
  public String toString() {
    return "Server{"
        + "name=" + name + ", "
        + "pop=" + pop + ", "
        + "ipAddress=" + ipAddress + ", "
        + "maintenance=" + maintenance + ", "
        + "scheduledMaintenance=" + scheduledMaintenance + ", "
        + "exists=" + exists
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Server) {
      Server that = (Server) o;
      // Reads the other object through Server's getters, so any Server subclass with the same six
      // values counts as equal, not only this class.
      return (this.name.equals(that.getName()))
           && (this.pop.equals(that.getPop()))
           && (this.ipAddress.equals(that.getIpAddress()))
           && (this.maintenance == that.isMaintenance())
           && (this.scheduledMaintenance == that.getScheduledMaintenance())
           && (this.exists == that.isExists());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each field in declaration order, multiplies by 1000003 and XORs in that
    // field's hash, so swapping two field values changes the result.
    int h = 1;
    h *= 1000003;
    h ^= name.hashCode();
    h *= 1000003;
    h ^= pop.hashCode();
    h *= 1000003;
    h ^= ipAddress.hashCode();
    h *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
    h ^= maintenance ? 1231 : 1237;
    h *= 1000003;
    // Folds the high 32 bits into the low 32, as Long.hashCode does; the compound assignment then
    // narrows the long to int.
    h ^= (scheduledMaintenance >>> 32) ^ scheduledMaintenance;
    h *= 1000003;
    h ^= exists ? 1231 : 1237;
    return h;
  }

  @Override
  public Server.Builder toBuilder() {
    return new Builder(this);
  }

  static final class Builder extends Server.Builder {
    /**
     * Fields are boxed so that null can mean "not set yet", which build() checks; a primitive
     * could not tell unset from false or 0.
     */
    private String name;
    private String pop;
    private String ipAddress;
    private Boolean maintenance;
    private Long scheduledMaintenance;
    private Boolean exists;
    Builder() {
    }
    /**
     * Autoboxing each getter result leaves all six fields non-null, so build() on a copy succeeds
     * even if no setter is called.
     */
    private Builder(Server source) {
      this.name = source.getName();
      this.pop = source.getPop();
      this.ipAddress = source.getIpAddress();
      this.maintenance = source.isMaintenance();
      this.scheduledMaintenance = source.getScheduledMaintenance();
      this.exists = source.isExists();
    }
    @Override
    public Server.Builder name(String name) {
      if (name == null) {
        throw new NullPointerException("Null name");
      }
      this.name = name;
      return this;
    }
    @Override
    public Server.Builder pop(String pop) {
      if (pop == null) {
        throw new NullPointerException("Null pop");
      }
      this.pop = pop;
      return this;
    }
    @Override
    public Server.Builder ipAddress(String ipAddress) {
      if (ipAddress == null) {
        throw new NullPointerException("Null ipAddress");
      }
      this.ipAddress = ipAddress;
      return this;
    }
    @Override
    public Server.Builder maintenance(boolean maintenance) {
      this.maintenance = maintenance;
      return this;
    }
    @Override
    public Server.Builder scheduledMaintenance(long scheduledMaintenance) {
      this.scheduledMaintenance = scheduledMaintenance;
      return this;
    }
    @Override
    public Server.Builder exists(boolean exists) {
      this.exists = exists;
      return this;
    }
    @Override
    public Server build() {
      // Collects every unset property before failing, e.g. a builder with only pop, ipAddress,
      // maintenance and scheduledMaintenance set throws "Missing required properties: name
      // exists".
      String missing = "";
      if (this.name == null) {
        missing += " name";
      }
      if (this.pop == null) {
        missing += " pop";
      }
      if (this.ipAddress == null) {
        missing += " ipAddress";
      }
      if (this.maintenance == null) {
        missing += " maintenance";
      }
      if (this.scheduledMaintenance == null) {
        missing += " scheduledMaintenance";
      }
      if (this.exists == null) {
        missing += " exists";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Server(
          this.name,
          this.pop,
          this.ipAddress,
          this.maintenance,
          this.scheduledMaintenance,
          this.exists);
    }
  }

}
