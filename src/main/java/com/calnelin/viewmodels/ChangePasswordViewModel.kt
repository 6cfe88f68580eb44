/*
 * Checks a change-password form and, when every check passes, sends the saved account email with
 * the old and new passwords to the change-password endpoint. checkDataValidation stops at the
 * first failed check and posts only that one to validationError, so no request goes out while any
 * check fails. handleResponse then turns an accepted response into either a true
 * changePasswordStatus or a server message in apiErrorMessage.
 */
package com.calnelin.viewmodels

import android.app.Application
import android.content.Context
import android.text.TextUtils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.calnelin.R
import com.calnelin.base.BaseApplication
import com.calnelin.base.BaseViewModel
import com.calnelin.data.models.BaseResponse
import com.calnelin.utils.AppUtils
import com.calnelin.utils.constants.ApiParams
import com.calnelin.utils.validator.ValidationError
import com.calnelin.utils.validator.ValidationErrorModel
import com.calnelin.utils.validator.Validator

import javax.inject.Inject

import retrofit2.Response

class ChangePasswordViewModel @Inject
constructor(application: Application) : BaseViewModel(application) {

    val context: Context = getApplication<BaseApplication>().applicationContext!!

    private val mutableValidationError: MutableLiveData<ValidationErrorModel> by lazy { MutableLiveData<ValidationErrorModel>() }
    val validationError: LiveData<ValidationErrorModel> get() = mutableValidationError

    // Only ever set to true, and only on a successful server reply.
    private val mutableChangePasswordStatus: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    val changePasswordStatus: LiveData<Boolean> get() = mutableChangePasswordStatus

    fun checkDataValidation(currentPassword: String, newPassword: String, confirmPassword: String) {
        // With no connectivity none of the checks run, and onInternetError is called instead.
        if (AppUtils.hasInternet(getApplication())) {
            var validationErrorModel: ValidationErrorModel?
            if (TextUtils.isEmpty(currentPassword)) {
                mutableValidationError.value = ValidationErrorModel(R.string.blank_current_password, ValidationError.PASSWORD)
                return
            }
            validationErrorModel = Validator.validateNewPassword(
                    newPassword, R.string.blank_new_password)
            if (validationErrorModel != null) {
                mutableValidationError.value = validationErrorModel
                return
            }
            // This runs after the new-password rules, so a blank new password reports its own
            // error first. For example, current and new both "Pass123" stop here with
            // invalid_new_old_password.
            if (currentPassword == newPassword) {
                mutableValidationError.value = ValidationErrorModel(R.string.invalid_new_old_password, ValidationError.PASSWORD)
                return
            }
            validationErrorModel = Validator.validateConfirmPassword(newPassword, confirmPassword)
            if (validationErrorModel != null) {
                mutableValidationError.value = validationErrorModel
                return
            }
            // The email comes from saved verification data, not from the form. If that data is
            // missing, the map holds a null email.
            val verificationData = prefsObj.verificationResponseData
            val map = HashMap<String, String?>()
            map["email"] = verificationData?.email
            map["oldPassword"] = currentPassword
            map["newPassword"] = newPassword
            callRestApi(map, ApiParams.API_CHANGE_PASSWORD)
        } else {
            onInternetError()
        }
    }

    override fun <T : BaseResponse> handleResponse(response: Response<T>?) {
        super.handleResponse(response)
        if (isValidResponse(response!!)) {
            when {
                response.body()!!.success -> {
                    mutableChangePasswordStatus.value = true
                }
                else -> {
                    apiErrorMessage.value = response.body()!!.message
                }
            }
        } else {
            // Responses that isValidResponse rejects reach onApiFinish and leave both LiveData
            // values untouched.
            onApiFinish()
        }
    }
}
