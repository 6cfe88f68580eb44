/*
 * Fetches the signed-in user's plan limits and turns them into a domain Tier. getCurrentTier reads
 * the access token, requests the configured endpoint with a Bearer header, and sends errors
 * through the class's delegated mapThrowable. It then picks the plan whose id matches the
 * response's planId. An unlimited response yields a SubscriptionTier; otherwise a BandwidthTier is
 * built, with its refill date taken from the matching bandwidth bucket.
 */
package com.cyvano.vpn.sdk.tier.data.gateway

import com.cyvano.vpn.http.api.AuthInfo
import com.cyvano.vpn.sdk.tier.data.datasource.UserLimitsDataSource
import com.cyvano.vpn.sdk.tier.data.failure.UserNotLoggedIn
import com.cyvano.vpn.sdk.tier.data.failure.map.ApiThrowableMapper
import com.cyvano.vpn.sdk.tier.data.failure.map.ThrowableMapper
import com.cyvano.vpn.sdk.tier.data.util.onErrorMapThrowable
import com.cyvano.vpn.sdk.tier.domain.gateway.ExternalUserLimitsGateway
import com.cyvano.vpn.sdk.tier.domain.model.BandwidthTier
import com.cyvano.vpn.sdk.tier.domain.model.BandwidthValue
import com.cyvano.vpn.sdk.tier.domain.model.EmptyDate
import com.cyvano.vpn.sdk.tier.domain.model.SubscriptionTier
import com.cyvano.vpn.sdk.tier.domain.model.Tier
import com.cyvano.vpn.sdk.tier.domain.model.TimeIntervalValue
import com.google.gson.Gson

import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

import java.util.Date

/**
 * mapThrowable is delegated to an ApiThrowableMapper. API error bodies therefore become
 * ApiCallFailure, network errors become NetworkNotAvailableFailure, and anything else becomes
 * UnknownErrorException.
 */
open class APIUserLimitsGateway(private val userLimitsDataSource: UserLimitsDataSource,
                           private val limitsEndpoint: String,
                           private val authInfo: AuthInfo,
                           gson: Gson) : ExternalUserLimitsGateway,
        ThrowableMapper by ApiThrowableMapper(gson) {

    /**
     * Without a token no request is made and the Maybe fails with UserNotLoggedIn. The Maybe
     * completes empty if the plans list is null, empty or has no entry matching planId; only the
     * first match is used.
     */
    override fun getCurrentTier(): Maybe<Tier> {
        val accessToken = authInfo.accessToken
        return accessToken?.let {
            getUserPlanLimitsWithToken(it)
            .onErrorMapThrowable { mapThrowable(it) }
            .flatMapMaybe {
                // Within filter and map, the lambda parameter plan is the list entry, while it
                // still refers to the whole response.
                Observable.fromIterable(it.currentPlans?: emptyList())
                        .filter { plan -> plan.planId == it.planId}
                        .map { plan ->
                            if (it.isUnlimited){
                                // The expiry date comes from the response's subscription end date,
                                // not the plan's. A missing interval_days gives a duration of 0
                                // days.
                                SubscriptionTier(
                                        name = plan.name,
                                        expireDate = it.subscriptionEndDate.epochToDate(),
                                        duration = TimeIntervalValue(
                                                interval = plan.durationInDays ?: 0,
                                                timeIntervalUnit = TimeIntervalValue.TimeIntervalUnit.DAY
                                        ))
                            } else {
                                // Renew date comes from the bandwidth bucket of the current plan
                                val autoRefillAt = it.bandwidthBucket
                                        ?.firstOrNull { bucket -> bucket.planId == plan.planId }
                                        ?.autoRefillAt
                                // The data totals come from the response-level bandwidth fields,
                                // not the bucket's gbMax and gbUsed. If no bucket matches the
                                // plan, autoRefillAt becomes EmptyDate.
                                BandwidthTier(
                                        name = plan.name,
                                        expireDate = plan.expiresAt.epochToDate(),
                                        autoRefillAt = autoRefillAt.epochToDate(),
                                        totalData = BandwidthValue(it.bandwidthGbMax, BandwidthValue.BandwidthUnit.GIGABYTE),
                                        dataUsed = BandwidthValue(it.bandwidthGbUsed, BandwidthValue.BandwidthUnit.GIGABYTE)
                                )
                            }

                        }
                        .firstElement()
            }
        } ?: Maybe.error(UserNotLoggedIn())

    }


    private fun getUserPlanLimitsWithToken(accessToken: String): Single<UserLimitsDataSource.GetUserPlanLimitsResponse> {
        // For token abc the header is Bearer abc.
        return userLimitsDataSource.getUserPlanLimits("Bearer $accessToken", limitsEndpoint)
    }

    // Converts epoch seconds to a Date, or an EmptyDate when no value is given
    private fun Long?.epochToDate(): Date {
        // Values are epoch seconds, so 1000 becomes Date(1000000) in milliseconds; the product is
        // computed in Long.
        return if (this != null) Date(this * 1000) else EmptyDate()
    }

}
