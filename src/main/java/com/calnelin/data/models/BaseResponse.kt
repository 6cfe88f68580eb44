/*
 * Holds the fields shared by server replies, a success flag, a message and app-update info, and
 * lets them pass through Android Parcels. Writing and reading must stay in the same order.
 * BaseResponse writes its marker, success as an int and the message, then nests AppUpdate through
 * writeParcelable. AppUpdate's own CREATOR then reads back a flag-guarded status and the message.
 */
package com.calnelin.data.models

import android.os.Parcel
import android.os.Parcelable

open class BaseResponse() : Parcelable {
    var success: Boolean = false
    var message: String = ""

    /**
     * Starts as status 0 with an empty message, but can be null after unparceling if null was
     * written.
     */
    var appUpdate: AppUpdate? = AppUpdate()

    override fun describeContents(): Int {
        return 0
    }

    // A presence marker, then success, message and update info.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
        dest.writeInt(if (success) 1 else 0)
        dest.writeString(message)
        dest.writeParcelable(appUpdate, flags)
    }

    companion object CREATOR : Parcelable.Creator<BaseResponse> {
        override fun createFromParcel(parcel: Parcel): BaseResponse? {
            // Only a zero marker yields null. The fields are read in the order they were written.
            return if (parcel.readInt() != 0) BaseResponse().apply {
                success = parcel.readInt() != 0
                message = parcel.readString() ?: ""
                appUpdate = parcel.readParcelable(AppUpdate::class.java.classLoader)
            } else null
        }

        override fun newArray(size: Int): Array<BaseResponse?> {
            return arrayOfNulls(size)
        }
    }

    data class AppUpdate(
        var appUpdateStatus: Int? = 0,
        var appUpdateMessage: String? = ""
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        // A leading flag tells whether the status value follows.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            val status = appUpdateStatus
            if (status != null) {
                parcel.writeInt(1)
                parcel.writeInt(status)
            } else {
                parcel.writeInt(0)
            }
            parcel.writeString(appUpdateMessage)
        }

        companion object CREATOR : Parcelable.Creator<AppUpdate> {
            override fun createFromParcel(parcel: Parcel): AppUpdate {
                // For example, status 5 is written as 1 then 5 and read back as 5. A null status
                // is written as a lone 0 and read back as null, and no second int is consumed.
                return AppUpdate(if (parcel.readInt() != 0) parcel.readInt() else null, parcel.readString())
            }

            override fun newArray(size: Int): Array<AppUpdate?> {
                return arrayOfNulls(size)
            }
        }
    }
}
