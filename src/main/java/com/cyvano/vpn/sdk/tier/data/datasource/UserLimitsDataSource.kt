/*
 * Declares a Retrofit GET call whose path is supplied at call time, returning an RxJava Single
 * that Gson fills with the user's plan limits. The response holds account-wide flags and bandwidth
 * totals, plus two optional lists of bandwidth buckets and plans. Entries in those lists are
 * linked to the response through a shared map_id value.
 */
package com.cyvano.vpn.sdk.tier.data.datasource

import com.google.gson.annotations.SerializedName

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

interface UserLimitsDataSource {

    /**
     * With encoded = true the endpoint string is inserted into the path without URL-encoding, so
     * any slashes in it remain path separators.
     */
    @GET("{limits_endpoint}")
    fun getUserPlanLimits(@Header("Authorization") authHeader: String,
                          @Path("limits_endpoint", encoded = true) limitsEndpoint: String
    ): Single<GetUserPlanLimitsResponse>

    /**
     * planId names the active plan; the gateway matches it against the map_id of entries in
     * currentPlans and bandwidthBucket to pick the plan and its refill date.
     */
    class GetUserPlanLimitsResponse(
            @SerializedName("map_id") var planId: Int,
            @SerializedName("is_unlimited") var isUnlimited: Boolean,
            @SerializedName("last_update_date") var lastUpdateDate: Long,
            @SerializedName("subscription_end_date") var subscriptionEndDate: Long?,
            @SerializedName("bandwidth_gb_max") var bandwidthGbMax: Double,
            @SerializedName("bandwidth_gb_used") var bandwidthGbUsed: Double,
            @SerializedName("bandwidth_buckets") var bandwidthBucket: List<BandwidthPlans>?,
            @SerializedName("plans") var currentPlans: List<Plans>?
    ) {
        override fun toString(): String {
            // Leaves out planId and both nested lists, so printed responses show only the
            // top-level flags, dates and bandwidth figures.
            return "GetUserPlanLimitsResponse(isUnlimited=$isUnlimited, lastUpdateDate=$lastUpdateDate, subscriptionEndDate=$subscriptionEndDate, bandwidthGbMax=$bandwidthGbMax, bandwidthGbUsed=$bandwidthGbUsed)"
        }

        // One bandwidth bucket per plan; the gateway reads only autoRefillAt, from the bucket
        // whose planId equals the chosen plan's.
        class BandwidthPlans(
                @SerializedName("map_id") var planId:Int,
                @SerializedName("auto_refill_at") var autoRefillAt: Long,
                @SerializedName("expires_at") val expiresAt: Long,
                @SerializedName("started_at") val startedAt: Int,
                @SerializedName("gb_used") val gbUsed: Double,
                @SerializedName("gb_max") val gbMax: Double
        )

        // expiresAt, durationInDays and bandwidthGB are nullable because the server may omit them;
        // the gateway substitutes EmptyDate or 0 days.
        class Plans(
                @SerializedName("map_id") var planId: Int,
                @SerializedName("name") val name: String,
                @SerializedName("code") val code: String,
                @SerializedName("short_desc") val description: String,
                @SerializedName("price") val price: Double,
                @SerializedName("expires_at") val expiresAt:Long?,
                @SerializedName("is_pending") val isPending: Boolean,
                @SerializedName("interval_days") val durationInDays: Int?,
                @SerializedName("bandwidth_gb") var bandwidthGB: Double?
        )

    }
}
