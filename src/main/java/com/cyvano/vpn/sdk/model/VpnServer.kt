/*
 * Holds a server's name, POP name, address, maintenance flag and time, and capacity. It is built
 * from a ServerJoin row, passed between components as a Parcelable, and turned back into a Server
 * through the builder. The Parcel constructor reads fields in exactly the order writeToParcel
 * writes them, so both must change together.
 */
package com.cyvano.vpn.sdk.model

import android.os.Parcel
import android.os.Parcelable
import com.cyvano.vpn.db.sqlite.models.ServerJoin
import com.cyvano.vpn.models.Server

/**
 * Wrapper class for server data that excludes unnecessary information
 *
 * @property name Name of the server.
 * @property popName Name of the POP this server belongs to.
 * @property ipAddress IPv4/IPv6 address of this Server
 */
data class VpnServer(
        val name: String,
        val popName: String,
        val ipAddress: String,
        val isInMaintenance: Boolean,
        val scheduledMaintenance: Long,
        val capacity: Int
) : Parcelable {

    /**
     * Throws a NullPointerException if the server or its name, pop or ipAddress is null; capacity
     * comes from the join's capacityAverage, not the server.
     */
    constructor(serverJoin: ServerJoin) : this(
            serverJoin.server!!.name!!,
            serverJoin.server!!.pop!!,
            serverJoin.server!!.ipAddress!!,
            serverJoin.server!!.isMaintenance,
            serverJoin.server!!.scheduledMaintenance,
            serverJoin.capacityAverage
    )

    /**
     * The flag was written as an int, so only 1 reads back as true.
     */
    constructor(source: Parcel) : this(
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            1 == source.readInt(),
            source.readLong(),
            source.readInt()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(name)
        writeString(popName)
        writeString(ipAddress)
        // Booleans go into the parcel as 1 or 0.
        writeInt((if (isInMaintenance) 1 else 0))
        writeLong(scheduledMaintenance)
        writeInt(capacity)
    }

    override fun describeContents() = 0

    /**
     * Capacity has no builder call here, and exists is always set to true.
     */
    internal fun toServer() = Server.builder()
            .exists(true)
            .ipAddress(ipAddress)
            .maintenance(isInMaintenance)
            .name(name)
            .pop(popName)
            .scheduledMaintenance(scheduledMaintenance)
            .build()

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VpnServer> = object : Parcelable.Creator<VpnServer> {
            override fun createFromParcel(source: Parcel): VpnServer = VpnServer(source)
            override fun newArray(size: Int): Array<VpnServer?> = arrayOfNulls(size)
        }
    }
}
