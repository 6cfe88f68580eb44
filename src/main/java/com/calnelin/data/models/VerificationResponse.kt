/*
 * Defines parcelable models for a verification response: a wrapper holding a Data record, which
 * may in turn hold an Authorization record with token strings and timestamps. Each level writes
 * its fields into the Parcel in a fixed order, and its CREATOR reads them back in that same order,
 * so any writer and its reader must change together. Nested records are written inline by calling
 * the child's writeToParcel directly. They are read back by calling the child's CREATOR directly,
 * with no type header between them.
 */
package com.calnelin.data.models

import android.os.Parcel
import android.os.Parcelable

/**
 * The parcel holds only the bytes of the nested Data; no other state of this object is written or
 * read by these methods.
 */
data class VerificationResponse(
    val data : Data = Data()
) : BaseResponse(), Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Data is written with no presence flag, which matches createFromParcel reading a Data
        // unconditionally; the property is non-null, so that pairing always holds.
        data.writeToParcel(parcel, 0)
    }

    companion object CREATOR : Parcelable.Creator<VerificationResponse> {
        override fun createFromParcel(parcel: Parcel): VerificationResponse {
            // Reads back exactly what writeToParcel wrote: one bare Data record starting at the
            // parcel's current position.
            return VerificationResponse(Data.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<VerificationResponse?> {
            return arrayOfNulls(size)
        }
    }

    data class Data(
        var email: String? = "",
        var status: Int? = 0,
        var verificationCode: String? = "",
        var trial_period_start_date: String? = "",
        var trial_period_end_date: String? = "",
        var next_payment_date: String? = "",
        var deviceid: String? = "",
        var plan_id: String? = "",
        var planName: String? = "",
        var provider: String? = "",
        var subscription_id: String? = "",
        var message: String? = "",
        var actual_message: String? = "",
        var coupon_message: String? = "",
        var final_paid_amount: String? = "",
        var isCouponCode: Boolean? = false,
        var authorization: Authorization? = null
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        // Nullable values are preceded by a presence flag (1 = present, 0 = null)
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(email)
            // Copied to a local so the smart cast to Int works on a mutable property. For example,
            // status 3 writes the ints 1 then 3, while null writes a single 0.
            val status = this.status
            if (status != null) {
                parcel.writeInt(1)
                parcel.writeInt(status)
            } else {
                parcel.writeInt(0)
            }
            // writeString accepts null on its own, so the string fields need no presence flag and
            // can be written back to back.
            parcel.writeString(verificationCode)
            parcel.writeString(trial_period_start_date)
            parcel.writeString(trial_period_end_date)
            parcel.writeString(next_payment_date)
            parcel.writeString(deviceid)
            parcel.writeString(plan_id)
            parcel.writeString(planName)
            parcel.writeString(provider)
            parcel.writeString(subscription_id)
            parcel.writeString(message)
            parcel.writeString(actual_message)
            parcel.writeString(coupon_message)
            parcel.writeString(final_paid_amount)
            // The Boolean goes out as ints: false gives 1 then 0, true gives 1 then 1, and null
            // gives a single 0.
            val isCouponCode = this.isCouponCode
            if (isCouponCode != null) {
                parcel.writeInt(1)
                parcel.writeInt(if (isCouponCode) 1 else 0)
            } else {
                parcel.writeInt(0)
            }
            val authorization = this.authorization
            if (authorization != null) {
                parcel.writeInt(1)
                // Written inline without a class name, so the reader must call
                // Authorization.createFromParcel itself rather than use a generic parcelable read.
                authorization.writeToParcel(parcel, 0)
            } else {
                parcel.writeInt(0)
            }
        }

        companion object CREATOR : Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: Parcel): Data {
                // Arguments are positional and follow the write order exactly; reading one field
                // out of step shifts every later field and misreads flags as values.
                return Data(
                    parcel.readString(),
                    parcel.readInt().let { if (it != 0) parcel.readInt() else null },
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt().let { if (it != 0) parcel.readInt() != 0 else null },
                    parcel.readInt().let { if (it != 0) Authorization.createFromParcel(parcel) else null })
            }

            override fun newArray(size: Int): Array<Data?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Generate and expire times are kept twice, as date strings and as Long timestamps, and
         * nothing here keeps the two forms consistent.
         */
        data class Authorization(
            var authentication_token_expire_date: String? = "",
            var authentication_token_generate_date: String? = "",
            var authentication_token_generate_timestamp: Long? = 0L,
            var authentication_token_expire_timestamp: Long? = 0L,
            var authorizationtoken: String? = "",
            var refreshtoken: String? = "",
        ) : Parcelable {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(authentication_token_expire_date)
                parcel.writeString(authentication_token_generate_date)
                val authentication_token_generate_timestamp = this.authentication_token_generate_timestamp
                if (authentication_token_generate_timestamp != null) {
                    parcel.writeInt(1)
                    // Each timestamp is an Int flag followed by a Long, so the reader must consume
                    // an Int before the Long.
                    parcel.writeLong(authentication_token_generate_timestamp)
                } else {
                    parcel.writeInt(0)
                }
                val authentication_token_expire_timestamp = this.authentication_token_expire_timestamp
                if (authentication_token_expire_timestamp != null) {
                    parcel.writeInt(1)
                    parcel.writeLong(authentication_token_expire_timestamp)
                } else {
                    parcel.writeInt(0)
                }
                parcel.writeString(authorizationtoken)
                parcel.writeString(refreshtoken)
            }

            companion object CREATOR : Parcelable.Creator<Authorization> {
                override fun createFromParcel(parcel: Parcel): Authorization {
                    // Reads two strings, two flagged Longs, then two strings, mirroring
                    // writeToParcel. A flag of 0 yields null rather than the 0L constructor
                    // default.
                    return Authorization(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt().let { if (it != 0) parcel.readLong() else null },
                        parcel.readInt().let { if (it != 0) parcel.readLong() else null },
                        parcel.readString(),
                        parcel.readString())
                }

                override fun newArray(size: Int): Array<Authorization?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
