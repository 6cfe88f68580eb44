/*
 * Immutable connection setting made of an id, name, cipher, port, protocol string, scramble flag,
 * scramble word, hostname and remote id. Hostname and remote id are the only optional fields: the
 * constructor does not check them, equals and hashCode treat them as null-safe, and build() does
 * not require them. Every other field is required, and each required string is rejected when null.
 * The nested Builder gathers the values and, in build(), lists every missing required field in one
 * exception.
 */
package com.cyvano.vpn.models;

@SuppressWarnings("all")
abstract class $AutoValue_Protocol extends Protocol {

  private final int id;
  private final String name;
  private final String cipher;
  private final int port;
  private final String protocol;
  private final boolean scrambleEnabled;
  private final String scrambleWord;
  private final String hostname;
  private final String remoteId;

  $AutoValue_Protocol(
      int id,
      String name,
      String cipher,
      int port,
      String protocol,
      boolean scrambleEnabled,
      String scrambleWord,
      String hostname,
      String remoteId) {
    this.id = id;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (cipher == null) {
      throw new NullPointerException("Null cipher");
    }
    this.cipher = cipher;
    this.port = port;
    if (protocol == null) {
      throw new NullPointerException("Null protocol");
    }
    this.protocol = protocol;
    this.scrambleEnabled = scrambleEnabled;
    if (scrambleWord == null) {
      throw new NullPointerException("Null scrambleWord");
    }
    this.scrambleWord = scrambleWord;
    // No null check here, so hostname and remote id may be null, unlike the other strings.
    this.hostname = hostname;
    this.remoteId = remoteId;
  }

  @Override
  public int getId() {
    return id;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public String getCipher() {
    return cipher;
  }

  @Override
  public int getPort() {
    return port;
  }

  @Override
  public String getProtocol() {
    return protocol;
  }

  @Override
  public boolean isScrambleEnabled() {
    return scrambleEnabled;
  }

  @Override
  public String getScrambleWord() {
    return scrambleWord;
  }

  @Override
  public String getHostname() {
    return hostname;
  }

  @Override
  public String getRemoteId() {
    return remoteId;
  }

  @Override
  public String toString() {
    return "Protocol{"
        + "id=" + id + ", "
        + "name=" + name + ", "
        + "cipher=" + cipher + ", "
        + "port=" + port + ", "
        + "protocol=" + protocol + ", "
        + "scrambleEnabled=" + scrambleEnabled + ", "
        + "scrambleWord=" + scrambleWord + ", "
        + "hostname=" + hostname + ", "
        + "remoteId=" + remoteId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Protocol) {
      Protocol that = (Protocol) o;
      // The last two comparisons are null-safe: two nulls are equal, and a null never equals a
      // non-null value.
      return (this.id == that.getId())
          && (this.name.equals(that.getName()))
          && (this.cipher.equals(that.getCipher()))
          && (this.port == that.getPort())
          && (this.protocol.equals(that.getProtocol()))
          && (this.scrambleEnabled == that.isScrambleEnabled())
          && (this.scrambleWord.equals(that.getScrambleWord()))
          && ((this.hostname == null) ? (that.getHostname() == null) : this.hostname.equals(that.getHostname()))
          && ((this.remoteId == null) ? (that.getRemoteId() == null) : this.remoteId.equals(that.getRemoteId()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.id;
    h *= 1000003;
    h ^= this.name.hashCode();
    h *= 1000003;
    h ^= this.cipher.hashCode();
    h *= 1000003;
    h ^= this.port;
    h *= 1000003;
    h ^= this.protocol.hashCode();
    h *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode returns for true and false.
    h ^= this.scrambleEnabled ? 1231 : 1237;
    h *= 1000003;
    h ^= this.scrambleWord.hashCode();
    h *= 1000003;
    // A null optional field contributes 0 to the hash, so two instances that are equal with null
    // hostnames still hash alike.
    h ^= (hostname == null) ? 0 : this.hostname.hashCode();
    h *= 1000003;
    h ^= (remoteId == null) ? 0 : this.remoteId.hashCode();
    return h;
  }

  static final class Builder extends Protocol.Builder {
    /**
     * Boxed types let null mark a required field that was never set, so build() can tell an unset
     * id, port or flag apart from 0 or false.
     */
    private Integer id;
    private String name;
    private String cipher;
    private Integer port;
    private String protocol;
    private Boolean scrambleEnabled;
    private String scrambleWord;
    private String hostname;
    private String remoteId;

    Builder() {
    }

    @Override
    public Protocol.Builder id(int id) {
      this.id = id;
      return this;
    }

    @Override
    public Protocol.Builder name(String name) {
      if (name == null) {
        throw new NullPointerException("Null name");
      }
      this.name = name;
      return this;
    }

    @Override
    public Protocol.Builder cipher(String cipher) {
      if (cipher == null) {
        throw new NullPointerException("Null cipher");
      }
      this.cipher = cipher;
      return this;
    }

    @Override
    public Protocol.Builder port(int port) {
      this.port = port;
      return this;
    }

    @Override
    public Protocol.Builder protocol(String protocol) {
      if (protocol == null) {
        throw new NullPointerException("Null protocol");
      }
      this.protocol = protocol;
      return this;
    }

    @Override
    public Protocol.Builder scrambleEnabled(boolean scrambleEnabled) {
      this.scrambleEnabled = scrambleEnabled;
      return this;
    }

    @Override
    public Protocol.Builder scrambleWord(String scrambleWord) {
      if (scrambleWord == null) {
        throw new NullPointerException("Null scrambleWord");
      }
      this.scrambleWord = scrambleWord;
      return this;
    }

    @Override
    public Protocol.Builder hostname(String hostname) {
      // Unlike the required setters, this one accepts null, keeping the field optional.
      this.hostname = hostname;
      return this;
    }

    @Override
    public Protocol.Builder remoteId(String remoteId) {
      this.remoteId = remoteId;
      return this;
    }

    @Override
    public Protocol build() {
      // Only the seven required fields are checked; hostname and remote id pass through as they
      // are, null or not.
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (this.name == null) {
        missing += " name";
      }
      if (this.cipher == null) {
        missing += " cipher";
      }
      if (this.port == null) {
        missing += " port";
      }
      if (this.protocol == null) {
        missing += " protocol";
      }
      if (this.scrambleEnabled == null) {
        missing += " scrambleEnabled";
      }
      if (this.scrambleWord == null) {
        missing += " scrambleWord";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Protocol(
          this.id,
          this.name,
          this.cipher,
          this.port,
          this.protocol,
          this.scrambleEnabled,
          this.scrambleWord,
          this.hostname,
          this.remoteId);
    }
  }

}
