/*
 * Declares a Parcelable set of connection protocol settings: a numeric id, name, cipher, port,
 * protocol string, scramble flag and scramble word, plus a hostname and remote id.
 * AutoValue_Protocol writes those last two behind a null marker, so they may be absent. Instances
 * are assembled through the chained Builder from builder(), with build() returning the Protocol.
 */
package com.cyvano.vpn.models;

import android.os.Parcelable;

public abstract class Protocol implements Parcelable {

  public abstract int getId();
  public abstract String getName();
  public abstract String getCipher();
  public abstract int getPort();
  public abstract String getProtocol();
  public abstract boolean isScrambleEnabled();
  public abstract String getScrambleWord();
  public abstract String getHostname();
  public abstract String getRemoteId();

  public static Builder builder() {
    return new $AutoValue_Protocol.Builder();
  }

  public abstract static class Builder {
    public abstract Builder id(int id);
    public abstract Builder name(String name);
    public abstract Builder cipher(String cipher);
    public abstract Builder port(int port);
    public abstract Builder protocol(String protocol);
    public abstract Builder scrambleEnabled(boolean scrambleEnabled);
    public abstract Builder scrambleWord(String scrambleWord);
    public abstract Builder hostname(String hostname);
    public abstract Builder remoteId(String remoteId);
    public abstract Protocol build();
  }

}
