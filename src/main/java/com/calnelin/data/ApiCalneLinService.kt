/*
 * Declares the Retrofit endpoints for sign-in, password, verification and subscription calls.
 * Every method POSTs a string-to-string map as the request body. Each one returns an RxJava
 * Observable of the whole Retrofit Response, so callers see the HTTP status and headers along with
 * the parsed VerificationResponse. A non-2xx status still arrives through onNext; only network or
 * conversion failures reach onError. No request is sent until the Observable is subscribed.
 */
package com.calnelin.data

import com.calnelin.data.models.VerificationResponse
import io.reactivex.Observable
import java.util.HashMap
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface ApiCalneLinService {

    /**
     * The relative path has no leading slash, so Retrofit appends it to the base URL's path
     * instead of replacing that path.
     */
    @POST("login")
    fun apiLogin(
        @Body requestBody: HashMap<String, String>
    ): Observable<Response<VerificationResponse>>

    @POST("setpassword")
    fun apiSetPassword(@Body requestBody: HashMap<String, String>): Observable<Response<VerificationResponse>>


    @POST("logout")
    fun apiLogout(
        @Body requestBody: HashMap<String, String>
    ): Observable<Response<VerificationResponse>>

    @POST("changepassword")
    fun apiChangePassword(
        @Body requestBody: HashMap<String, String>
    ): Observable<Response<VerificationResponse>>

    @POST("forgotpassword")
    fun apiForgotPassword(
        @Body requestBody: HashMap<String, String>
    ): Observable<Response<VerificationResponse>>

    @POST("verificationcode")
    fun apiVerifyCode(
        @Body requestBody: HashMap<String, String>
    ): Observable<Response<VerificationResponse>>

    @POST("setnewpassword")
    fun apiSetNewPassword(
        @Body requestBody: HashMap<String, String>
    ): Observable<Response<VerificationResponse>>

    @POST("emailverification")
    fun apiEmailVerification(
        @Body requestBody: HashMap<String, String>
    ): Observable<Response<VerificationResponse>>

    @POST("selectplan")
    fun apiSelectPlan(@Body requestBody: HashMap<String, String>): Observable<Response<VerificationResponse>>

    @POST("purchasesuccess")
    fun apiPurchaseSuccess(@Body requestBody: HashMap<String, String>): Observable<Response<VerificationResponse>>


    @POST("cancelsubscription")
    fun apiCancelSubscription(
        @Body requestBody: HashMap<String, String>
    ): Observable<Response<VerificationResponse>>

    @POST("getplandetails")
    fun apiGetPlanDetail(
        @Body requestBody: HashMap<String, String>
    ): Observable<Response<VerificationResponse>>
}
