/*
 * Login error raised with no server response: it wraps a ResponseError with code 0 and the given
 * message, or a default message when none is passed.
 */
package com.cyvano.vpn.http.api.error

import com.cyvano.vpn.http.api.model.auth.ResponseError

class UserNotLoginErrorThrowable(message: String) : LoginErrorThrowable(ResponseError(0, message)) {

    constructor() : this("User must be logged in to complete the operation")
}
