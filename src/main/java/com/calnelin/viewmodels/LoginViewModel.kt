/*
 * Validates an email and password, sends them to the login endpoint and, for accounts whose status
 * is 4 or 5, follows up with a login against the VPN SDK. checkDataValidation is the entry point.
 * It stores the credentials in the lateinit fields that callApiForCalneLinLogin and the later VPN
 * login read, so it must run first. Results reach observers through three LiveData pairs, each a
 * private mutable holder behind a read-only getter. Login state is persisted in prefsObj.
 */
package com.calnelin.viewmodels

import android.app.Application
import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.cyvano.vpn.sdk.model.VpnLoginResponse
import com.cyvano.vpn.sdk.model.VpnPortOptions
import com.cyvano.vpn.sdk.model.VpnProtocolOptions
import com.google.gson.Gson
import com.calnelin.R
import com.calnelin.base.BaseApplication
import com.calnelin.base.BaseViewModel
import com.calnelin.data.models.Advance
import com.calnelin.data.models.BaseResponse
import com.calnelin.data.models.VerificationResponse
import com.calnelin.utils.AppUtils
import com.calnelin.utils.constants.ApiParams
import com.calnelin.utils.validator.ValidationErrorModel
import com.calnelin.utils.validator.Validator

import javax.inject.Inject

import retrofit2.Response

class LoginViewModel @Inject constructor(application: Application) : BaseViewModel(application) {

    /**
     * The !! makes construction throw if the application context is null.
     */
    val context: Context = (getApplication() as BaseApplication).applicationContext!!
    private val validationErrorData by lazy { MutableLiveData<ValidationErrorModel>() }
    private val verificationResponseData by lazy { MutableLiveData<VerificationResponse>() }
    private val vpnLoginResponseData by lazy { MutableLiveData<VpnLoginResponse>() }

    /**
     * Stays uninitialised until checkDataValidation passes validation, so reading it on any
     * earlier path throws UninitializedPropertyAccessException.
     */
    private lateinit var userName: String
    private lateinit var password: String

    val verificationResponse: LiveData<VerificationResponse>
        get() = verificationResponseData

    val vpnLoginResponse: LiveData<VpnLoginResponse>
        get() = vpnLoginResponseData

    val validationError: LiveData<ValidationErrorModel>
        get() = validationErrorData

    fun checkDataValidation(userName: String, password: String) {
        // Without connectivity nothing is validated or sent; only onInternetError runs.
        if (AppUtils.hasInternet(context)) {
            // Email is checked before password, and the first error found is posted and ends the
            // call, so each attempt emits at most one ValidationErrorModel.
            Validator.validateEmail(userName)?.let {
                validationErrorData.value = it
                return
            }
            Validator.validatePassword(password, R.string.invalid_password)?.let {
                validationErrorData.value = it
                return
            }

            this.userName = userName
            this.password = password

            callApiForCalneLinLogin()
        } else {
            onInternetError()
        }
    }

    private fun callApiForCalneLinLogin() {
        val param = HashMap<String, String>().apply {
            this["email"] = userName
            this["password"] = password
            // Reads the saved deviceToken, passing an empty string as the default.
            this["deviceid"] = prefsObj.getString("deviceToken", "")
            this["provider"] = "1"
        }

        callRestApi(param, ApiParams.API_LOGIN)
    }

    override fun <T : BaseResponse> handleResponse(apiResponse: Response<T>?) {
        super.handleResponse(apiResponse)

        // The !! throws on a null response; an invalid one only ends the loading state through
        // onApiFinish.
        if (!isValidResponse(apiResponse!!)) {
            onApiFinish()
            return
        }

        // The as-cast assumes the body is a VerificationResponse and throws for any other type; it
        // runs before the success flag is read.
        val response = apiResponse.body() as VerificationResponse

        if (apiResponse.body()!!.success) {
            // Account status 5 or 4 needs a separate login at the VPN SDK
            if (response.data.status == 5 || response.data.status == 4) {
                // Uses the credentials stored by checkDataValidation. onApiFinish is left to
                // handleLoginResponse, and observers of verificationResponse receive nothing on
                // this path.
                callApiForWLVPNUserLogin(userName, password)
            } else {
                verificationResponseData.value = response
                prefsObj.save("isUserLoggedIn", true)
                prefsObj.save("userPassword", password)
                onApiFinish()
            }
            // Runs for every status, so the account data is stored even while the VPN login is
            // still pending; MyPlanViewModel reads its email from here.
            prefsObj.verificationResponseData = response.data
        } else {
            apiErrorMessage.value = apiResponse.body()!!.message
            onApiFinish()
        }
    }

    private fun callApiForWLVPNUserLogin(userName: String, password: String) {
        BaseApplication.vpnSdk!!.loginWithUsername(userName, password)
            .subscribe({ response: VpnLoginResponse -> handleLoginResponse(response, password) }, { threadError: Throwable -> handleError(threadError) })
    }

    private fun handleLoginResponse(response: VpnLoginResponse, password: String) {
        // Persists the SDK response as JSON and the password, then marks the user logged in before
        // the result is posted.
        prefsObj.save("userDataResponse", Gson().toJson(response))
        prefsObj.save("userPassword", password)

        prefsObj.save("isUserLoggedIn", true)
        AppUtils.sendFirebaseEvent(context, "LOGIN_USER_NAME_ANDROID", response.email.toString())

        // Builds connection settings with port 443 and UDP. The same JSON goes to both advance and
        // defaultAdvance, so the two start out equal.
        val advance = Advance(
            true, false,
            VpnPortOptions.PORT_443.port.toString(),
            VpnProtocolOptions.PROTOCOL_UDP.name, ""
        )
        prefsObj.save("advance", Gson().toJson(advance))
        prefsObj.save("defaultAdvance", Gson().toJson(advance))
        prefsObj.save("checkForAutoConnect", true)

        vpnLoginResponseData.value = response
        onApiFinish()
    }
}
