/*
 * Immutable value made of a name, a favorite name and an int protocol; both strings are required
 * and non-null. Equality and hashing cover all three fields. The nested Builder collects fields
 * one at a time and, in build(), reports every unset field at once before creating the concrete
 * instance.
 */
package com.cyvano.vpn.models;

@SuppressWarnings("all")
abstract class $AutoValue_Favorite extends Favorite {

  private final String name;
  private final String favoriteName;
  private final int protocol;

  $AutoValue_Favorite(String name, String favoriteName, int protocol) {
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (favoriteName == null) {
      throw new NullPointerException("Null favoriteName");
    }
    this.favoriteName = favoriteName;
    this.protocol = protocol;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public String getFavoriteName() {
    return favoriteName;
  }

  @Override
  public int getProtocol() {
    return protocol;
  }

  @Override
  public String toString() {
    return "Favorite{"
        + "name=" + name + ", "
        + "favoriteName=" + favoriteName + ", "
        + "protocol=" + protocol
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matching on Favorite rather than this exact class lets any Favorite implementation compare
    // equal when its getters return the same values.
    if (o instanceof Favorite) {
      Favorite that = (Favorite) o;
      return (this.name.equals(that.getName()))
          && (this.favoriteName.equals(that.getFavoriteName()))
          && (this.protocol == that.getProtocol());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // Each field is mixed in by multiplying the running value by 1000003 and then XOR-ing in the
    // field's hash. Field order changes the result, so it must stay in step with equals.
    h *= 1000003;
    h ^= this.name.hashCode();
    h *= 1000003;
    h ^= this.favoriteName.hashCode();
    h *= 1000003;
    h ^= this.protocol;
    return h;
  }

  static final class Builder extends Favorite.Builder {
    private String name;
    private String favoriteName;
    /**
     * Boxed so that null can mean "never set"; build() checks for null before the value is unboxed
     * into the int constructor argument.
     */
    private Integer protocol;

    Builder() {
    }

    @Override
    public Favorite.Builder name(String name) {
      if (name == null) {
        throw new NullPointerException("Null name");
      }
      this.name = name;
      return this;
    }

    @Override
    public Favorite.Builder favoriteName(String favoriteName) {
      if (favoriteName == null) {
        throw new NullPointerException("Null favoriteName");
      }
      this.favoriteName = favoriteName;
      return this;
    }

    @Override
    public Favorite.Builder protocol(int protocol) {
      this.protocol = protocol;
      return this;
    }

    @Override
    public Favorite build() {
      // Collects the names of unset fields. For example, if name and protocol were never set, the
      // message ends in " name protocol".
      String missing = "";
      if (this.name == null) {
        missing += " name";
      }
      if (this.favoriteName == null) {
        missing += " favoriteName";
      }
      if (this.protocol == null) {
        missing += " protocol";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Favorite(
          this.name,
          this.favoriteName,
          this.protocol);
    }
  }

}
