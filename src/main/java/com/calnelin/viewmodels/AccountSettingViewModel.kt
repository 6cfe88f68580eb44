/*
 * Sends a cancel-subscription request and turns API replies into observable state for the account
 * settings screen. callCancelSubscriptionApi checks connectivity, then passes the stored email to
 * callRestApi under the API_CANCEL_SUBSCRIPTION constant. handleResponse filters replies and
 * publishes either a VerificationResponse through verificationResponse or its message through
 * apiErrorMessage.
 */
package com.calnelin.viewmodels

import android.app.Application
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.calnelin.base.BaseApplication
import com.calnelin.base.BaseViewModel
import com.calnelin.data.models.BaseResponse
import com.calnelin.data.models.VerificationResponse
import com.calnelin.utils.AppUtils
import com.calnelin.utils.constants.ApiParams
import javax.inject.Inject
import retrofit2.Response

class AccountSettingViewModel @Inject constructor(application: Application) :
    BaseViewModel(application) {
    val context: Context = (getApplication<BaseApplication>()).applicationContext!!

    /**
     * Kept private so only this view model writes it; observers read it through
     * verificationResponse.
     */
    private val mutableVerificationResponse: MutableLiveData<VerificationResponse> by lazy {
        MutableLiveData<VerificationResponse>()
    }
    val verificationResponse: LiveData<VerificationResponse>
        get() = mutableVerificationResponse

    fun callCancelSubscriptionApi() {
        if(AppUtils.hasInternet(context)){
            val params = hashMapOf<String, String?>()
            // If no verification data or email is stored, the map still gets an "email" key
            // holding null.
            params["email"] = prefsObj.verificationResponseData?.email
            callRestApi(params, ApiParams.API_CANCEL_SUBSCRIPTION)
        } else {
            // Without a connection no request is built or sent.
            onInternetError()
        }
    }

    override fun <T : BaseResponse> handleResponse(it: Response<T>?) {
        super.handleResponse(it)

        // An invalid reply ends the API cycle through onApiFinish and publishes nothing.
        if (!isValidResponse(it!!)) {
            onApiFinish()
            return
        }

        // Logout replies stop here, so they never replace the verification state or the error
        // message.
        if (lastCalledApi == ApiParams.API_LOGOUT) {
            return
        }

        // Both branches read the body as a VerificationResponse; success decides whether the whole
        // object or only its message is published.
        if (it.body()!!.success) {
            mutableVerificationResponse.value = it.body() as VerificationResponse
        } else {
            apiErrorMessage.value = (it.body() as VerificationResponse).message
        }

    }
}
