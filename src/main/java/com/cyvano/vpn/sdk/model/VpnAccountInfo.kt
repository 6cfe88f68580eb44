/*
 * Parcelable account summary that can be passed between Android components. The Parcel constructor
 * reads the fields in exactly the order writeToParcel writes them.
 */
package com.cyvano.vpn.sdk.model

import android.os.Parcel
import android.os.Parcelable

data class VpnAccountInfo(
        val accountEmail: String,
        val accountStatus: Int,
        val accountType: Int,
        val isRememberMe: Boolean,

        /**
         * Epoch
         */
        val subscriptionEnd: Long
) : Parcelable {

    /**
     * The email must not be null in the parcel, or !! throws. Any nonzero int reads back as
     * isRememberMe true.
     */
    constructor(source: Parcel) : this(
            source.readString()!!,
            source.readInt(),
            source.readInt(),
            0 != source.readInt(),
            source.readLong()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(accountEmail)
            writeInt(accountStatus)
            writeInt(accountType)
            // The boolean is written as an int, so true becomes 1 and false becomes 0.
            writeInt((if (isRememberMe) 1 else 0))
            writeLong(subscriptionEnd)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<VpnAccountInfo> {
        override fun createFromParcel(parcel: Parcel): VpnAccountInfo = VpnAccountInfo(parcel)
        override fun newArray(size: Int): Array<VpnAccountInfo?> = arrayOfNulls(size)
    }
}
