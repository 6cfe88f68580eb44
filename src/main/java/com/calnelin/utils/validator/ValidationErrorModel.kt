/*
 * Pairs an Int message value with the ValidationError that produced it.
 */
package com.calnelin.utils.validator

data class ValidationErrorModel(val msg: Int, val error: ValidationError)
