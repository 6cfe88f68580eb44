/*
 * Requests plan details for the signed-in account and publishes the reply as a
 * VerificationResponse through a read-only LiveData. callApiForGetPlanDetail sends the email held
 * in prefsObj.verificationResponseData, which LoginViewModel stores after a successful login. The
 * handleResponse override then posts either the body or its message to apiErrorMessage.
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

class MyPlanViewModel @Inject constructor(application: Application) : BaseViewModel(application) {

    val context: Context = (getApplication() as BaseApplication).applicationContext!!


    // region MutableData and their getters
    private val verificationResponseData by lazy { MutableLiveData<VerificationResponse>() }

    val verificationResponse: LiveData<VerificationResponse>
        get() = verificationResponseData
    // endregion

    fun callApiForGetPlanDetail() {
        // Without connectivity no request is made; only onInternetError runs.
        if (AppUtils.hasInternet(context)) {
            val param = HashMap<String, String?>().apply {
                // The map allows null values because this email is null when no verification data
                // has been stored yet.
                this["email"] = prefsObj.verificationResponseData?.email
            }

            callRestApi(param, ApiParams.API_GET_PLAN_DETAIL)
        } else {
            onInternetError()
        }
    }

    override fun <T : BaseResponse> handleResponse(apiResponse: Response<T>?) {
        super.handleResponse(apiResponse)

        // The !! throws on a null response; invalid ones stop after onApiFinish.
        if (!isValidResponse(apiResponse!!)) {
            onApiFinish()
            return
        }

        if (apiResponse.body()!!.success) {
            // The as-cast assumes the plan reply is a VerificationResponse and throws for any
            // other body type.
            verificationResponseData.value = apiResponse.body() as VerificationResponse
        } else {
            apiErrorMessage.value = apiResponse.body()!!.message
        }
    }

}
