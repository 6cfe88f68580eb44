/*
 * Parcelable holder for the access and refresh tokens, their expiry and subscription epochs, and
 * the VPN auth username and password. It is written to a Parcel and rebuilt from one field by
 * field, in a fixed order.
 */
package com.cyvano.vpn.sdk.model

import android.os.Parcel
import android.os.Parcelable

data class VpnAuthInfo(
        val accessToken: String?,
        val refreshToken: String,

        /**
         * Epoch
         */
        val accessExpireEpoch: Long,

        /**
         * Epoch
         */
        val subEndEpoch: Long,

        /**
         * Epoch
         */
        val accountUpdatedAt: Long,

        val vpnAuthUsername: String?,
        val vpnAuthPassword: String?
) : Parcelable {
    /**
     * Reads must follow the write order exactly. Strings and longs are read as written, so moving
     * one field misaligns every later read. Nullable strings come back as null, and a null
     * refreshToken throws via !!.
     */
    constructor(source: Parcel) : this(
            source.readString(),
            source.readString()!!,
            source.readLong(),
            source.readLong(),
            source.readLong(),
            source.readString(),
            source.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(accessToken)
        writeString(refreshToken)
        writeLong(accessExpireEpoch)
        writeLong(subEndEpoch)
        writeLong(accountUpdatedAt)
        writeString(vpnAuthUsername)
        writeString(vpnAuthPassword)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VpnAuthInfo> = object : Parcelable.Creator<VpnAuthInfo> {
            override fun createFromParcel(source: Parcel): VpnAuthInfo = VpnAuthInfo(source)
            override fun newArray(size: Int): Array<VpnAuthInfo?> = arrayOfNulls(size)
        }
    }
}
