/*
 * Holds the fields of a token response, each kept as a nullable string, and lets an Android Parcel
 * carry it. The constructor reads the seven strings back in the same order writeToParcel writes
 * them.
 */
package com.calnelin.data.models.azure

import android.os.Parcel
import android.os.Parcelable

data class AzureLoginResponse(
    var token_type: String? = "",
    var expires_in: String? = "",
    var ext_expires_in: String? = "",
    var expires_on: String? = "",
    var not_before: String? = "",
    var resource: String? = "",
    var access_token: String? = ""
) : Parcelable {
    /**
     * The read order must match writeToParcel field for field, since a parcel stores no field
     * names. Swapping two reads would quietly exchange their values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(token_type)
        parcel.writeString(expires_in)
        parcel.writeString(ext_expires_in)
        parcel.writeString(expires_on)
        parcel.writeString(not_before)
        parcel.writeString(resource)
        parcel.writeString(access_token)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR because the Android framework looks up a static field of that name to rebuild
     * instances from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<AzureLoginResponse> {
        override fun createFromParcel(parcel: Parcel): AzureLoginResponse {
            return AzureLoginResponse(parcel)
        }

        override fun newArray(size: Int): Array<AzureLoginResponse?> {
            return arrayOfNulls(size)
        }
    }
}
