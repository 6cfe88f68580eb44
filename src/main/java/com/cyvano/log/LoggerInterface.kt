/*
 * Declares six fixed-priority method families plus log, whose three overloads take the same
 * argument shapes with the priority passed first as an Int. None of the 22 members has a body, so
 * every implementer must define them all. Messages and format arguments are non-null types, and
 * the vararg may be empty.
 */
package com.cyvano.log

/**
 * Tagged logging at each priority, with format arguments, a throwable, or both.
 */
interface LoggerInterface {
    fun setTag(tag: String)

    fun v(message: String, vararg args: Any)
    fun v(throwable: Throwable, message: String, vararg args: Any)
    fun v(throwable: Throwable)

    fun d(message: String, vararg args: Any)
    fun d(throwable: Throwable, message: String, vararg args: Any)
    fun d(throwable: Throwable)

    fun i(message: String, vararg args: Any)
    fun i(throwable: Throwable, message: String, vararg args: Any)
    fun i(throwable: Throwable)

    fun w(message: String, vararg args: Any)
    fun w(throwable: Throwable, message: String, vararg args: Any)
    fun w(throwable: Throwable)

    fun e(message: String, vararg args: Any)
    fun e(throwable: Throwable, message: String, vararg args: Any)
    fun e(throwable: Throwable)

    fun wtf(message: String, vararg args: Any)
    fun wtf(throwable: Throwable, message: String, vararg args: Any)
    fun wtf(throwable: Throwable)

    /**
     * The interface puts no range on priority.
     */
    fun log(priority: Int, message: String, vararg args: Any)
    fun log(priority: Int, throwable: Throwable, message: String, vararg args: Any)
    fun log(priority: Int, throwable: Throwable)
}
