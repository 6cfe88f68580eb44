/*
 * Holds a certificate record (identifiers, certificate text and a nested Attributes object) and
 * lets an Android Parcel carry it between components. Writing and reading must walk the fields in
 * the same order: five strings, then a presence int for attributes, then, when that int is
 * non-zero, the values written by Attributes' own writeToParcel. Attributes uses the same
 * flag-then-value scheme for each nullable number, so a reader that skips or reorders one value
 * misaligns every later read.
 */
package com.calnelin.data.models.azure

import android.os.Parcel
import android.os.Parcelable

data class AzureGetCertificateResponse(
    var id: String? = "",
    var kid: String? = "",
    var sid: String? = "",
    var x5t: String? = "",
    var cer: String? = "",
    var attributes: Attributes? = Attributes()
) : Parcelable {
    /**
     * Rebuilds an instance by reading in exactly the order writeToParcel wrote. A flag of 0 gives
     * null attributes, and any other value passes the rest of the parcel to Attributes.CREATOR.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { Attributes.CREATOR.createFromParcel(parcel) }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(kid)
        parcel.writeString(sid)
        parcel.writeString(x5t)
        parcel.writeString(cer)
        // The leading int lets the reader tell a null attributes object from a present one.
        // Without it the reader would take the following ints as Attributes data.
        if (attributes != null) {
            parcel.writeInt(1)
            // The nested object writes straight into this same parcel, with flags passed as 0
            // whatever flags this method received.
            attributes!!.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }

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
    companion object CREATOR : Parcelable.Creator<AzureGetCertificateResponse> {
        override fun createFromParcel(parcel: Parcel): AzureGetCertificateResponse {
            return AzureGetCertificateResponse(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<AzureGetCertificateResponse?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Holds validity and audit values for the certificate. Every field except recoveryLevel is
     * written as a presence int followed by its value.
     */
    data class Attributes(
        var enabled: Boolean? = false,
        var nbf: Int? = 0,
        var exp: Int? = 0,
        var created: Int? = 0,
        var updated: Int? = 0,
        var recoveryLevel: String? = ""
    ) : Parcelable {
        // Each nullable value is preceded by a presence flag (1 = present, 0 = null)
        constructor(parcel: Parcel) : this(
            parcel.readInt().takeIf { it != 0 }?.run { parcel.readInt() != 0 },
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
            parcel.readString()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {

            // A Boolean is stored as an int: true writes 1 then 1, false writes 1 then 0, and null
            // writes only 0. The constructor reads the second int back as value != 0.
            if (enabled != null) {
                parcel.writeInt(1)
                parcel.writeInt((if (enabled!!) 1 else 0))
            } else {
                parcel.writeInt(0)
            }

            // Example: nbf = null and exp = 5 write 0, then 1, 5. The reader sees 0 and leaves nbf
            // null, then sees 1 and reads 5 into exp.
            if (nbf != null) {
                parcel.writeInt(1)
                parcel.writeInt(nbf!!)
            } else {
                parcel.writeInt(0)
            }

            if (exp != null) {
                parcel.writeInt(1)
                parcel.writeInt(exp!!)
            } else {
                parcel.writeInt(0)
            }

            if (created != null) {
                parcel.writeInt(1)
                parcel.writeInt(created!!)
            } else {
                parcel.writeInt(0)
            }

            if (updated != null) {
                parcel.writeInt(1)
                parcel.writeInt(updated!!)
            } else {
                parcel.writeInt(0)
            }

            // No flag is written here because the Parcel string methods carry null themselves.
            parcel.writeString(recoveryLevel)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Attributes> {
            override fun createFromParcel(parcel: Parcel): Attributes {
                return Attributes(parcel)
            }

            override fun newArray(size: Int): Array<Attributes?> {
                return arrayOfNulls(size)
            }
        }
    }
}
