/*
 * Drives an email verification screen by requesting a sign-up or forgot-password email and then
 * submitting a code for that address. Both request methods first check connectivity and call
 * onInternetError when it is missing. Replies come back through handleResponse, which branches on
 * lastCalledApi. The two email requests only post a resend message to apiErrorMessage, while other
 * successful replies are published on verificationResponse.
 */
package com.calnelin.viewmodels

import android.app.Application
import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.calnelin.R
import com.calnelin.base.BaseApplication
import com.calnelin.base.BaseViewModel
import com.calnelin.data.models.BaseResponse
import com.calnelin.data.models.VerificationResponse
import com.calnelin.utils.AppUtils
import com.calnelin.utils.constants.ApiParams
import com.calnelin.utils.constants.AppConstants
import com.calnelin.utils.validator.ValidationError
import com.calnelin.utils.validator.ValidationErrorModel
import com.calnelin.utils.validator.Validator

import javax.inject.Inject

import retrofit2.Response

class VerificationCodeViewModel @Inject constructor(application: Application) :
    BaseViewModel(application) {

    /**
     * Throws during construction if the application context is null, so later hasInternet and
     * getString calls can use it directly.
     */
    val context: Context =
        getApplication<BaseApplication>().applicationContext ?: throw NullPointerException()

    private val mutableValidationError by lazy { MutableLiveData<ValidationErrorModel>() }

    private val mutableVerificationResponse by lazy { MutableLiveData<VerificationResponse>() }

    val verificationResponse: LiveData<VerificationResponse>
        get() = mutableVerificationResponse

    val validationError: LiveData<ValidationErrorModel>
        get() = mutableValidationError

    fun callApiForVerifyEmail(userName: String, verificationType: Int) {
        if (AppUtils.hasInternet(context)) {
            val input =
                HashMap<String, String>().also { it["email"] = userName }
            // Any type other than VERIFICATION_SIGN_UP_TYPE, including unknown values, goes to the
            // forgot-password endpoint with the same email field.
            if (verificationType == AppConstants.VERIFICATION_SIGN_UP_TYPE)
                callRestApi(input, ApiParams.API_EMAIL_VERIFICATION)
            else callRestApi(input, ApiParams.API_FORGOT_PASSWORD)
            return
        }
        onInternetError()
    }

    override fun <T : BaseResponse> handleResponse(response: Response<T>) {
        super.handleResponse(response)
        // An invalid response ends the call through onApiFinish and posts nothing.
        if (!isValidResponse(response)) {
            onApiFinish()
            return
        }
        // For the two email requests the body is never read, and a valid reply shows the resend
        // message through apiErrorMessage.
        if (lastCalledApi == ApiParams.API_EMAIL_VERIFICATION || lastCalledApi == ApiParams.API_FORGOT_PASSWORD) {
            apiErrorMessage.value = context.getString(R.string.msg_resend_verfication_code)
            return
        } else if (response.body()?.success ?: throw NullPointerException())
            mutableVerificationResponse.value = response.body() as VerificationResponse
        else
            apiErrorMessage.value = response.body()?.message ?: throw NullPointerException()
    }

    //Make http call for code verification..
    fun callApiForVerifyCode(
        response: VerificationResponse,
        verificationCode: String
    ) {
        if (AppUtils.hasInternet(context)) {
            // Validation runs only after the connectivity check, and a failure goes to
            // validationError without sending any request.
            if (!Validator.validateNumber(verificationCode, 6, 6)) {
                mutableValidationError.value =
                    ValidationErrorModel(
                        R.string.invalid_verification_code,
                        ValidationError.DATA
                    )
                return
            }
            val input = HashMap<String, String>()
                .also {
                    // Throws if the earlier VerificationResponse carries no email.
                    it["email"] = response.data.email!!
                    it["verificationCode"] = verificationCode
                }
            callRestApi(input, ApiParams.API_VERIFICATION_CODE)
            return
        }
        onInternetError()
    }
}
