/*
 * Validates a new password and its confirmation, then sends the email, the password and the stored
 * device token to one of two set-password endpoints. callApiForSetPassword posts the first failed
 * check to validationError and returns before building the request. VERIFICATION_SIGN_UP_TYPE
 * selects API_SET_PASSWORD, and every other setPasswordType selects API_SET_NEW_PASSWORD.
 * handleResponse publishes a successful body as a VerificationResponse or forwards the server
 * message to apiErrorMessage.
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
import com.calnelin.utils.validator.ValidationErrorModel
import com.calnelin.utils.validator.Validator

import javax.inject.Inject

import retrofit2.Response

class ConfirmPasswordViewModel @Inject
constructor(application: Application) : BaseViewModel(application) {

    val context: Context = getApplication<BaseApplication>().applicationContext!!

    private val mutableValidationError: MutableLiveData<ValidationErrorModel> by lazy { MutableLiveData<ValidationErrorModel>() }
    val validationError: LiveData<ValidationErrorModel> get() = mutableValidationError

    private val mutableVerificationResponse: MutableLiveData<VerificationResponse> by lazy { MutableLiveData<VerificationResponse>() }
    val verificationResponse: LiveData<VerificationResponse> get() = mutableVerificationResponse

    // setPasswordType only affects the endpoint, and the request map is the same either way.
    fun callApiForSetPassword(email: String, password: String, confirmPassword: String, setPasswordType: Int) {
        if (AppUtils.hasInternet(getApplication())) {
            // The password rules are checked before the match with the confirmation, so a password
            // that fails them reports its own error rather than a mismatch.
            var validationErrorModel: ValidationErrorModel?
            validationErrorModel = Validator.validatePassword(
                    password, R.string.blank_password)
            if (validationErrorModel != null) {
                mutableValidationError.value = validationErrorModel
                return
            }

            validationErrorModel = Validator.validateConfirmPassword(password, confirmPassword)
            if (validationErrorModel != null) {
                mutableValidationError.value = validationErrorModel
                return
            }

            val map = HashMap<String, String>()
            map["email"] = email
            map["password"] = password
            // The device token is read from preferences under "deviceToken", with an empty-string
            // fallback when none is stored.
            map["deviceid"] = prefsObj.getString("deviceToken", "")

            when (setPasswordType) {
                AppConstants.VERIFICATION_SIGN_UP_TYPE -> {
                    callRestApi(map, ApiParams.API_SET_PASSWORD)
                }
                else -> {
                    callRestApi(map, ApiParams.API_SET_NEW_PASSWORD)
                }
            }

        } else {
            onInternetError()
        }
    }

    override fun <T : BaseResponse> handleResponse(response: Response<T>?) {
        super.handleResponse(response)
        if (isValidResponse(response!!)) {
            when {
                response.body()!!.success -> {
                    // The body is cast to VerificationResponse, so this path relies on both
                    // set-password endpoints returning that type.
                    mutableVerificationResponse.value = response.body() as VerificationResponse
                }
                else -> {
                    apiErrorMessage.value = response.body()!!.message
                }
            }
        } else {
            // Rejected responses go to onApiFinish without posting to either LiveData.
            onApiFinish()
        }
    }
}
