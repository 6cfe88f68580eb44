/*
 * Immutable location record with a name, city, country, country code, latitude and longitude. The
 * four strings must be non-null. Equality and hashing compare all six fields, with the coordinates
 * compared by their bit patterns. The nested Builder rejects null strings as soon as they are
 * passed to a setter, and build() fails if any field, including either coordinate, was never set.
 */
package com.cyvano.vpn.models;

@SuppressWarnings("all")
abstract class $AutoValue_Pop extends Pop {

  private final String name;
  private final String city;
  private final String country;
  private final String countryCode;
  private final double latitude;
  private final double longitude;

  /**
   * The checks run in parameter order, so when several strings are null the exception names the
   * first of them.
   */
  $AutoValue_Pop(String name, String city, String country, String countryCode, double latitude, double longitude) {
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (city == null) {
      throw new NullPointerException("Null city");
    }
    this.city = city;
    if (country == null) {
      throw new NullPointerException("Null country");
    }
    this.country = country;
    if (countryCode == null) {
      throw new NullPointerException("Null countryCode");
    }
    this.countryCode = countryCode;
    this.latitude = latitude;
    this.longitude = longitude;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public String getCity() {
    return city;
  }

  @Override
  public String getCountry() {
    return country;
  }

  @Override
  public String getCountryCode() {
    return countryCode;
  }

  @Override
  public double getLatitude() {
    return latitude;
  }

  @Override
  public double getLongitude() {
    return longitude;
  }

  @Override
  public String toString() {
    return "Pop{"
        + "name=" + name + ", "
        + "city=" + city + ", "
        + "country=" + country + ", "
        + "countryCode=" + countryCode + ", "
        + "latitude=" + latitude + ", "
        + "longitude=" + longitude
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Pop) {
      Pop that = (Pop) o;
      // Coordinates are compared by bit pattern rather than with ==. As a result, NaN equals NaN
      // and 0.0 differs from -0.0, which matches how hashCode folds the same bits.
      return (this.name.equals(that.getName()))
          && (this.city.equals(that.getCity()))
          && (this.country.equals(that.getCountry()))
          && (this.countryCode.equals(that.getCountryCode()))
          && (Double.doubleToLongBits(this.latitude) == Double.doubleToLongBits(that.getLatitude()))
          && (Double.doubleToLongBits(this.longitude) == Double.doubleToLongBits(that.getLongitude()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.name.hashCode();
    h *= 1000003;
    h ^= this.city.hashCode();
    h *= 1000003;
    h ^= this.country.hashCode();
    h *= 1000003;
    h ^= this.countryCode.hashCode();
    h *= 1000003;
    // Folds the 64-bit pattern into an int by XOR-ing its high half into its low half, the same
    // folding Double.hashCode uses.
    h ^= (int) ((Double.doubleToLongBits(this.latitude) >>> 32) ^ Double.doubleToLongBits(this.latitude));
    h *= 1000003;
    h ^= (int) ((Double.doubleToLongBits(this.longitude) >>> 32) ^ Double.doubleToLongBits(this.longitude));
    return h;
  }

  static final class Builder extends Pop.Builder {
    private String name;
    private String city;
    private String country;
    private String countryCode;
    /**
     * Boxed Double lets null stand for an unset coordinate, so 0.0 can still be stored as a real
     * latitude or longitude.
     */
    private Double latitude;
    private Double longitude;

    Builder() {
    }

    @Override
    public Pop.Builder name(String name) {
      if (name == null) {
        throw new NullPointerException("Null name");
      }
      this.name = name;
      return this;
    }

    @Override
    public Pop.Builder city(String city) {
      if (city == null) {
        throw new NullPointerException("Null city");
      }
      this.city = city;
      return this;
    }

    @Override
    public Pop.Builder country(String country) {
      if (country == null) {
        throw new NullPointerException("Null country");
      }
      this.country = country;
      return this;
    }

    @Override
    public Pop.Builder countryCode(String countryCode) {
      if (countryCode == null) {
        throw new NullPointerException("Null countryCode");
      }
      this.countryCode = countryCode;
      return this;
    }

    @Override
    public Pop.Builder latitude(double latitude) {
      this.latitude = latitude;
      return this;
    }

    @Override
    public Pop.Builder longitude(double longitude) {
      this.longitude = longitude;
      return this;
    }

    @Override
    public Pop build() {
      // All six fields are required, coordinates included, and every unset one is named in a
      // single exception.
      String missing = "";
      if (this.name == null) {
        missing += " name";
      }
      if (this.city == null) {
        missing += " city";
      }
      if (this.country == null) {
        missing += " country";
      }
      if (this.countryCode == null) {
        missing += " countryCode";
      }
      if (this.latitude == null) {
        missing += " latitude";
      }
      if (this.longitude == null) {
        missing += " longitude";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Pop(
          this.name,
          this.city,
          this.country,
          this.countryCode,
          this.latitude,
          this.longitude);
    }
  }

}
