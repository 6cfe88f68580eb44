/*
 * Carries strongSwan connection settings for a VPN profile across Android Parcels. writeToParcel
 * writes the fields in a fixed order, and the protected constructor reads them back in that same
 * order. The nullable Int settings travel as serializables, and vpnType travels as its identifier
 * string. CREATOR routes unparceling through createParcel into that constructor.
 */
package com.cyvano.vpn.module.strongswan.api.model

import android.os.Parcel
import android.os.Parcelable
import org.strongswan.android.logic.ConnectionType

data class VpnProfile(
        val gateway: String? = null,
        val username: String? = null,
        val password: String? = null,
        val certificateAlias: String? = null,
        val userCertificateAlias: String? = null,
        val remoteId: String? = null,
        val localId: String? = null,
        val mtu: Int? = null,
        val port: Int? = null,
        val splitTunneling: Int? = null,
        val vpnType: ConnectionType = ConnectionType.IKEV2_EAP) : Parcelable {

    /**
     * The read order must mirror writeToParcel exactly, since Parcel fields carry no names and one
     * misplaced read shifts every later value.
     */
    protected constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readSerializable() as Int?,
            parcel.readSerializable() as Int?,
            parcel.readSerializable() as Int?,
            ConnectionType.fromIdentifier(parcel.readString()!!))

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(gateway)
        dest.writeString(username)
        dest.writeString(password)
        dest.writeString(certificateAlias)
        dest.writeString(userCertificateAlias)
        dest.writeString(remoteId)
        dest.writeString(localId)
        // writeSerializable keeps a null Int as null on read, which writeInt could not express.
        dest.writeSerializable(mtu)
        dest.writeSerializable(port)
        dest.writeSerializable(splitTunneling)
        // The enum is sent as its identifier and rebuilt by ConnectionType.fromIdentifier in the
        // constructor.
        dest.writeString(vpnType.identifier)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = createParcel {
            VpnProfile(it)
        }

        /**
         * Split tunneling value for blocking IPv4 traffic
         */
        const val SPLIT_TUNNELING_BLOCK_IPV4 = 1

        /**
         * Split tunneling value for blocking IPv6 traffic
         */
        const val SPLIT_TUNNELING_BLOCK_IPV6 = 2
    }
}
