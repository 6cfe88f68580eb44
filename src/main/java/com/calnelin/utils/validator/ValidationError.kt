/*
 * Enum naming the input field or data item that failed validation.
 */
package com.calnelin.utils.validator

enum class ValidationError {
    EMAIL,FIRST_NAME,LAST_NAME,DOB,GENDER,
    PASSWORD,CONFIRM_PASSWORD,PHONE,DATA,DESC
}
