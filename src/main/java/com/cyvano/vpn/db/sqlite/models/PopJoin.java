/*
 * Abstract value type pairing a Pop with a Ping and a server count. It is declared Parcelable, and
 * builder() returns the $AutoValue_PopJoin.Builder.
 */
package com.cyvano.vpn.db.sqlite.models;

import android.os.Parcelable;

import com.cyvano.vpn.models.Ping;
import com.cyvano.vpn.models.Pop;

public abstract class PopJoin implements Parcelable {
    public static Builder builder() {
        return new $AutoValue_PopJoin.Builder();
    }
    public abstract Pop getPop();
    public abstract Ping getPing();
    public abstract int getServerCount();

    /**
     * All three setters must be called before build. pop and ping reject null with
     * NullPointerException, and any property left unset makes build throw IllegalStateException.
     */
    public static abstract class Builder {
        public abstract Builder pop(Pop pop);
        public abstract Builder ping(Ping ping);
        public abstract Builder serverCount(int serverCount);
        public abstract PopJoin build();
    }
}
