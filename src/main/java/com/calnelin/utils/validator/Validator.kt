/*
 * Each check depends only on its arguments. It returns a ValidationErrorModel holding a message id
 * and a field kind, which tell a caller which input is wrong.
 */
package com.calnelin.utils.validator

import android.text.TextUtils
import android.util.Patterns

import com.calnelin.R

/**
 * Checks of the form fields: each gives null when the value is fine, else the message to show.
 */
object Validator {

    fun validateEmail(email: String): ValidationErrorModel? = when {
        // Blank is tested before format, so empty input gets the blank message, not the invalid
        // one.
        TextUtils.isEmpty(email) -> ValidationErrorModel(R.string.blank_email, ValidationError.EMAIL)
        !Patterns.EMAIL_ADDRESS.matcher(email).matches() -> ValidationErrorModel(R.string.invalid_email, ValidationError.EMAIL)
        else -> null
    }

    /**
     * The comparison is exact and case-sensitive, so emails that differ only in letter case
     * already fail.
     */
    fun validateConfirmEmail(email: String, confirmEmail: String): ValidationErrorModel? =
        if (email != confirmEmail) ValidationErrorModel(R.string.invalid_confirm_email, ValidationError.EMAIL) else null

    /**
     * Only emptiness is checked; the caller picks the blank message id.
     */
    fun validatePassword(password: String, blankMessage: Int): ValidationErrorModel? =
        if (TextUtils.isEmpty(password)) ValidationErrorModel(blankMessage, ValidationError.PASSWORD) else null

    fun validateNewPassword(password: String, blankMessage: Int): ValidationErrorModel? =
        validatePassword(password, blankMessage)

    fun validateConfirmPassword(password: String, confirmPassword: String): ValidationErrorModel? = when {
        // An empty confirmation reports blank even when the password is empty too.
        TextUtils.isEmpty(confirmPassword) -> ValidationErrorModel(R.string.blank_confirm_password, ValidationError.CONFIRM_PASSWORD)
        password != confirmPassword -> ValidationErrorModel(R.string.invalid_confirm_password, ValidationError.CONFIRM_PASSWORD)
        else -> null
    }

    /** Digits only, min to max of them. */
    fun validateNumber(number: String, min: Int, max: Int): Boolean =
        number.length in min..max && number.all { it in '0'..'9' }
}
