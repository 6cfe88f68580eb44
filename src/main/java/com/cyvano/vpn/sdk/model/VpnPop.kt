package com.cyvano.vpn.sdk.model

import android.os.Parcel
import android.os.Parcelable
import com.cyvano.vpn.db.sqlite.models.PopJoin
import com.cyvano.vpn.models.Pop

/**
 * Wrapper class for POP data that excludes unnecessary information
 *
 * @property name Name of the location. Ex. United States - Lincoln
 * @property city Name of the city that the Pop is located in. Ex. Lincoln
 * @property country Name of the country that the Pop is located in. Ex. United States
 * @property countryCode Country code that the Pop is located in. Ex. US
 * @property latitude Latitude location of the Pop
 * @property longitude Longitude location of the Pop
 */
data class VpnPop(
        val name: String,
        val city: String,
        val country: String,
        val countryCode: String,
        val latitude: Double,
        val longitude: Double,
        val serverCount: Int
) : Parcelable {

    /**
     * Throws NullPointerException if popJoin.pop or its name, city, country or countryCode is
     * null.
     */
    constructor(popJoin: PopJoin) : this(
            popJoin.pop!!.name!!,
            popJoin.pop!!.city!!,
            popJoin.pop!!.country!!,
            popJoin.pop!!.countryCode!!,
            popJoin.pop!!.latitude,
            popJoin.pop!!.longitude,
            popJoin.serverCount
    )

    /**
     * Reads fields in exactly the order writeToParcel writes them, so changing one side alone
     * shifts every later field. A null string read back throws here.
     */
    constructor(source: Parcel) : this(
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readDouble(),
            source.readDouble(),
            source.readInt()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(name)
        writeString(city)
        writeString(country)
        writeString(countryCode)
        writeDouble(latitude)
        writeDouble(longitude)
        writeInt(serverCount)
    }

    override fun describeContents() = 0

    /**
     * serverCount is not carried over, so a VpnPop turned into a Pop and back loses it.
     */
    internal fun toPop() = Pop.builder()
            .name(name)
            .city(city)
            .country(country)
            .countryCode(countryCode)
            .latitude(latitude)
            .longitude(longitude)
            .build()

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VpnPop> = object : Parcelable.Creator<VpnPop> {
            override fun createFromParcel(source: Parcel): VpnPop = VpnPop(source)
            override fun newArray(size: Int): Array<VpnPop?> = arrayOfNulls(size)
        }
    }
}
