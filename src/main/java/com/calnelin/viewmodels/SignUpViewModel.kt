/*
 * Validates the sign-up email fields in a fixed order and publishes only the first failure. When
 * every check passes, it sends an email-verification request through the base-class callRestApi.
 * The reply comes back through the handleResponse override. That override publishes a successful
 * VerificationResponse, or puts the server's message into apiErrorMessage. The no-internet check
 * comes before validation, so an offline user sees no field errors.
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
import com.calnelin.utils.validator.ValidationError
import com.calnelin.utils.validator.ValidationErrorModel
import com.calnelin.utils.validator.Validator
import retrofit2.Response
import java.util.HashMap
import javax.inject.Inject

class SignUpViewModel @Inject constructor(application: Application) : BaseViewModel(application) {

    val context: Context = getApplication<BaseApplication>().applicationContext!!

    private val mutableValidationError: MutableLiveData<ValidationErrorModel> by lazy { MutableLiveData<ValidationErrorModel>() }
    private val mutableVerificationResponse: MutableLiveData<VerificationResponse> by lazy { MutableLiveData<VerificationResponse>() }

    fun getVerificationResponse(): LiveData<VerificationResponse> {
        return mutableVerificationResponse;
    }

    fun getValidationError(): LiveData<ValidationErrorModel> {
        return mutableValidationError;
    }

    fun checkDataValidation(
        userName: String,
        confirmUserName: String,
        termsAndPrivacyChecked: Boolean
    ) {
        //check for internet connection only
        if (!AppUtils.hasInternet(getApplication<Application>())) {
            onInternetError()
            return
        }

        // Each validator returns null on success; the first non-null result is published and later
        // checks are skipped. For example, a bad email with terms unchecked reports only the email
        // error.
        var validationErrorModel: ValidationErrorModel?
        validationErrorModel = Validator.validateEmail(userName)
        if (validationErrorModel != null) {
            mutableValidationError.value = validationErrorModel
            return
        }

        validationErrorModel = Validator.validateConfirmEmail(userName, confirmUserName)
        if (validationErrorModel != null) {
            mutableValidationError.value = validationErrorModel
            return
        }
        // The terms checkbox is checked last, after both email checks pass.
        if (!termsAndPrivacyChecked) {
            mutableValidationError.value = ValidationErrorModel(R.string.msg_accept_terms_and_policy, ValidationError.DATA)
            return
        }

        // Only the email goes to the server; the confirmation and terms flag are checked locally.
        val params = HashMap<String?, String?>()
        params["email"] = userName
        callRestApi(params, ApiParams.API_EMAIL_VERIFICATION)
    }

    override fun <T : BaseResponse> handleResponse(response: Response<T>?) {
        super.handleResponse(response)
        // The response is assumed non-null here and would throw if the base class passed null.
        if (isValidResponse(response!!)) {
            val verificationResponse = response.body()
            if (verificationResponse!!.success) {
                // The body is cast to VerificationResponse, since the verification call is the
                // only request this view model issues.
                mutableVerificationResponse.value = response.body() as VerificationResponse
            } else {
                apiErrorMessage.value = verificationResponse.message
            }
        } else {
            // Invalid responses only end the loading state here, and the handling beyond that is
            // left to the base-class call above.
            onApiFinish()
        }
    }

}
