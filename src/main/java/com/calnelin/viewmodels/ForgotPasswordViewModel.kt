/*
 * Validates an email address and sends it to the forgot-password endpoint.
 * callApiForForgotPassword checks connectivity first and then the email, and it sends a one-entry
 * request only when both pass. A failed email check is posted to validationError instead.
 * handleResponse publishes a successful body as a VerificationResponse or forwards the server
 * message to apiErrorMessage.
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
import com.calnelin.utils.validator.ValidationErrorModel
import com.calnelin.utils.validator.Validator

import javax.inject.Inject

import retrofit2.Response

class ForgotPasswordViewModel @Inject
constructor(application: Application) : BaseViewModel(application) {

    val context: Context = getApplication<BaseApplication>().applicationContext!!

    private val mutableValidationError: MutableLiveData<ValidationErrorModel> by lazy { MutableLiveData<ValidationErrorModel>() }
    val validationError: LiveData<ValidationErrorModel> get() = mutableValidationError

    private val mutableVerificationResponse: MutableLiveData<VerificationResponse> by lazy { MutableLiveData<VerificationResponse>() }
    val verificationResponse: LiveData<VerificationResponse> get() = mutableVerificationResponse

    fun callApiForForgotPassword(email: String) {
        // Connectivity is checked with the stored context here rather than with getApplication().
        if (AppUtils.hasInternet(context)) {
            val validationErrorModel = Validator.validateEmail(email)
            if (validationErrorModel != null) {
                mutableValidationError.value = validationErrorModel
                return
            }

            val map = HashMap<String, String>()
            // The email is the only request field.
            map["email"] = email
            callRestApi(map, ApiParams.API_FORGOT_PASSWORD)
        } else {
            onInternetError()
        }
    }

    override fun <T : BaseResponse> handleResponse(response: Response<T>?) {
        super.handleResponse(response)
        if (isValidResponse(response!!)) {
            when {
                response.body()!!.success -> {
                    // The cast assumes the forgot-password reply body is a VerificationResponse.
                    mutableVerificationResponse.value = response.body() as VerificationResponse
                }
                else -> {
                    apiErrorMessage.value = response.body()!!.message
                }
            }
        } else {
            // Rejected responses end the call through onApiFinish with no LiveData update.
            onApiFinish()
        }
    }
}
