package com.cyvano.vpn.module.strongswan.api.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Allows a lambda to be used to implement the parcelable creator
 */
inline fun <reified T : Parcelable> createParcel(
        crossinline createFromParcel: (Parcel) -> T?): Parcelable.Creator<T> =
        object : Parcelable.Creator<T> {
            // A null returned by the lambda is passed straight back to whoever unparcels this
            // type.
            override fun createFromParcel(source: Parcel): T? = createFromParcel(source)
            override fun newArray(size: Int): Array<out T?> = arrayOfNulls(size)
        }
