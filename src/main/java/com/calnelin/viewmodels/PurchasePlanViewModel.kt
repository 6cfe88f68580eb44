/*
 * Drives the purchase flow: it reports a chosen plan to the server, reports a completed store
 * purchase, and for some account statuses logs the user into the VPN SDK and stores session data
 * and default connection settings. Requests go through callRestApi tagged "9" or "10", and
 * handleResponse branches on lastCalledApi and the stored verificationType to publish results on
 * LiveData. callPurchaseSuccessApi must run before the VPN login path, because it sets the
 * credentials that the login reads.
 */
package com.calnelin.viewmodels

import android.app.Application
import android.content.Context
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.android.billingclient.api.Purchase
import com.cyvano.vpn.sdk.model.VpnLoginResponse
import com.cyvano.vpn.sdk.model.VpnPortOptions
import com.cyvano.vpn.sdk.model.VpnProtocolOptions
import com.google.gson.Gson
import com.calnelin.base.BaseApplication
import com.calnelin.base.BaseViewModel
import com.calnelin.data.models.Advance
import com.calnelin.data.models.BaseResponse
import com.calnelin.data.models.VerificationResponse
import com.calnelin.utils.AppUtils
import com.calnelin.utils.validator.ValidationErrorModel

import javax.inject.Inject

import retrofit2.Response

class PurchasePlanViewModel @Inject constructor(application: Application) : BaseViewModel(application) {
    private val mutableVerificationResponse by lazy { MutableLiveData<VerificationResponse>() }
    val verificationResponse: LiveData<VerificationResponse>
        get() {
            return mutableVerificationResponse
        }
    private val mutableSubscriptionStartedStatus by lazy { MutableLiveData<Boolean>() }
    val subscriptionStartedStatus: LiveData<Boolean>
        get() = mutableSubscriptionStartedStatus
    private val mutableValidationError by lazy { MutableLiveData<ValidationErrorModel>() }
    val validationError: LiveData<ValidationErrorModel>
        get() = mutableValidationError
    private val mutableVpnLoginResponse: MutableLiveData<VpnLoginResponse> by lazy { MutableLiveData<VpnLoginResponse>() }
    val vpnLoginResponse: LiveData<VpnLoginResponse>
        get() = mutableVpnLoginResponse
    val context: Context = getApplication<BaseApplication>().applicationContext!!
    /**
     * Stays 0 until callPurchaseSuccessApi sets it. With 0, neither "10" branch in handleResponse
     * matches, so a successful reply publishes nothing.
     */
    private var verificationType = 0
    /**
     * Set only in callPurchaseSuccessApi and read by callApiForWLVPNUserLogin, so that call must
     * come first.
     */
    private lateinit var userName: String
    private lateinit var password: String
    /**
     * Sends the email with provider "1" under code "9". When there is no connection, nothing is
     * sent and onInternetError runs instead.
     */
    fun callSelectPlanApi(email: String) {
        if (AppUtils.hasInternet(getApplication())) {
            val params = HashMap<String, String>()
            params["email"] = email
            params["provider"] = "1"
            callRestApi(params, "9")
        } else {
            onInternetError()
        }
    }

    override fun <T : BaseResponse> handleResponse(it: Response<T>?) {
        super.handleResponse(it)
        // An invalid response ends the call here with onApiFinish, and no LiveData is updated.
        if (isValidResponse(it!!).not()) {
            onApiFinish()
            return
        }
        if (it.body()!!.success) {
            when {
                lastCalledApi == "9" ->
                    mutableSubscriptionStartedStatus.value = true
                // The cast assumes that API "10" replies with a VerificationResponse body.
                lastCalledApi == "10" && verificationType == 1 -> {
                    mutableVerificationResponse.value = it.body() as VerificationResponse
                }
                // For type 3, only statuses 4 and 5 lead further. Any other status publishes
                // nothing.
                lastCalledApi == "10" && verificationType == 3 -> {
                    val response = it.body()!! as VerificationResponse
                    // Account status 5 or 4 needs a separate login at the VPN SDK, as at login
                    if (response.data.status == 5 || response.data.status == 4) {
                        callApiForWLVPNUserLogin(it.body()!! as VerificationResponse)
                    }
                }
            }
        } else {
            // A body with success false surfaces its message through apiErrorMessage.
            apiErrorMessage.value = it.body()!!.message
        }
    }
    fun callPurchaseSuccessApi(email: String, purchase: Purchase, verificationType: Int, userEmail: String, userPassword: String) {
        if (AppUtils.hasInternet(getApplication())) {
            val params = HashMap<String, String>()
            params["email"] = email
            params["provider"] = "1"
            // This amount is a fixed value and is not read from the purchase.
            params["final_paid_amount"] = "3.49"
            params["subscription_id"] = purchase.sku
            // purchaseTime is in milliseconds, so it is sent as whole seconds, for example
            // 1700000000123 becomes "1700000000".
            params["trial_period_start_date"] = (purchase.purchaseTime / 1000).toString()
            params["provider_token"] = purchase.purchaseToken
            params["package_name"] = purchase.packageName
            // These are stored before the request so that handleResponse can use them when the
            // reply for "10" arrives.
            this.userName = userEmail
            this.password = userPassword
            this.verificationType = verificationType
            Log.e("Purchase Timestemp", purchase.purchaseTime.toString())
            callRestApi(params, "10")
        } else {
            onInternetError()
        }
    }

    private fun callApiForWLVPNUserLogin(response: VerificationResponse) {
        // Pairs with the onApiFinish at the end of handleWLVPNLoginResponse. A failed login goes
        // to handleError instead.
        onApiStart()
        BaseApplication.vpnSdk!!.loginWithUsername(userName, password)
            .subscribe(
                {
                    val userPassword = password
                    handleWLVPNLoginResponse(it, response, userPassword)
                },
                {
                    handleError(it)
                }
            )
    }

    private fun handleWLVPNLoginResponse(
        response: VpnLoginResponse,
        verificationResponse: VerificationResponse,
        userPassword: String
    ) {
        // The login response is saved as JSON, together with the password and a logged-in flag.
        val strRes = Gson().toJson(response)
        prefsObj.save("userDataResponse", strRes)
        prefsObj.save("userPassword", userPassword)
        prefsObj.save("isUserLoggedIn", true)
        // Saved verification data must already exist, or this throws. Only its status is replaced
        // with the new one before it is written back.
        val verificationResponseVar = prefsObj.verificationResponseData!!
        verificationResponseVar.status = verificationResponse.data.status
        prefsObj.verificationResponseData = verificationResponseVar
        AppUtils.sendFirebaseEvent(context, "LOGIN_USER_NAME_ANDROID", response.email.toString())
        // Default connection settings use port 443 and the UDP protocol. The same JSON is saved
        // under both "advance" and "defaultAdvance".
        var advance = Advance(true, false, VpnPortOptions.PORT_443.port.toString(), VpnProtocolOptions.PROTOCOL_UDP.name, "")
        var advanceDataString = Gson().toJson(advance)
        prefsObj.save("advance", advanceDataString)
        advanceDataString = Gson().toJson(advance)
        prefsObj.save("defaultAdvance", advanceDataString)

        prefsObj.save("checkForAutoConnect", true)
        // This is published last, after all preferences are written, so observers see the stored
        // state.
        mutableVpnLoginResponse.value = response
        onApiFinish()
    }
}
