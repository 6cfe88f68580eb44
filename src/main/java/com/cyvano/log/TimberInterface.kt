/*
 * Extends LoggerInterface with a method that plants Timber trees.
 */
package com.cyvano.log

import timber.log.Timber

interface TimberInterface : LoggerInterface {
    fun plant(vararg trees: Timber.Tree)
}
