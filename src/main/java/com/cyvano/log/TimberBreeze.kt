/*
 * Global logger that forwards every call to Timber under a tag built at call time. The tag is a
 * settable prefix followed by the simple name of the class that called the logger. That class is
 * found by creating a Throwable and reading a fixed depth of its stack trace. So each log call
 * captures a stack, and the depth depends on how many methods sit between the caller and that
 * getter.
 */
package com.cyvano.log

import android.os.Build
import java.util.regex.Matcher
import java.util.regex.Pattern
import timber.log.Timber

object TimberBreeze : TimberInterface {

    /**
     * Timber drops messages until at least one tree is planted, so this has to run before any logs
     * appear.
     */
    override fun plant(vararg trees: Timber.Tree) {
        Timber.plant(*trees)
    }

    override fun setTag(tag: String) {
        // TAG is one shared builder, so the new prefix applies to every later log call, whichever
        // class makes it.
        TAG.clear().append(tag)
    }

    override fun v(message: String, vararg args: Any) {
        Timber.tag(tagClass).v(message, *args)
    }

    override fun v(throwable: Throwable, message: String, vararg args: Any) {
        Timber.tag(tagClass).v(throwable, message, *args)
    }

    override fun v(throwable: Throwable) {
        Timber.tag(tagClass).v(throwable)
    }

    override fun d(message: String, vararg args: Any) {
        Timber.tag(tagClass).d(message, *args)
    }

    override fun d(throwable: Throwable, message: String, vararg args: Any) {
        Timber.tag(tagClass).d(throwable, message, *args)
    }

    override fun d(throwable: Throwable) {
        Timber.tag(tagClass).d(throwable)
    }

    override fun i(message: String, vararg args: Any) {
        Timber.tag(tagClass).i(message, *args)
    }

    override fun i(throwable: Throwable, message: String, vararg args: Any) {
        Timber.tag(tagClass).i(throwable, message, *args)
    }

    override fun i(throwable: Throwable) {
        Timber.tag(tagClass).i(throwable)
    }

    override fun w(message: String, vararg args: Any) {
        Timber.tag(tagClass).w(message, *args)
    }

    override fun w(throwable: Throwable, message: String, vararg args: Any) {
        Timber.tag(tagClass).w(throwable, message, *args)
    }

    override fun w(throwable: Throwable) {
        Timber.tag(tagClass).w(throwable)
    }

    override fun e(message: String, vararg args: Any) {
        Timber.tag(tagClass).e(message, *args)
    }

    override fun e(throwable: Throwable, message: String, vararg args: Any) {
        Timber.tag(tagClass).e(throwable, message, *args)
    }

    override fun e(throwable: Throwable) {
        Timber.tag(tagClass).e(throwable)
    }

    override fun wtf(message: String, vararg args: Any) {
        Timber.tag(tagClass).wtf(message, *args)
    }

    override fun wtf(throwable: Throwable, message: String, vararg args: Any) {
        Timber.tag(tagClass).wtf(throwable, message, *args)
    }

    override fun wtf(throwable: Throwable) {
        Timber.tag(tagClass).wtf(throwable)
    }

    override fun log(priority: Int, message: String, vararg args: Any) {
        Timber.tag(tagClass).log(priority, message, *args)
    }

    override fun log(priority: Int, throwable: Throwable, message: String, vararg args: Any) {
        Timber.tag(tagClass).log(priority, throwable, message, *args)
    }

    override fun log(priority: Int, throwable: Throwable) {
        Timber.tag(tagClass).log(priority, throwable)
    }

    /**
     * Example: after setTag("App-"), a call from class Foo logs with the tag "App-Foo".
     */
    private val tagClass: String
        get() = TAG.toString() + callingClassName

    private fun createStackElementTag(element: StackTraceElement): String {
        // Keeps only the part after the last dot: "com.x.Foo$1" becomes "Foo$1", and the pattern
        // below then turns it into "Foo". A nested name like "Outer$Inner" is kept as it is.
        var tag: String = element.className.substringAfterLast('.')
        val m: Matcher = ANONYMOUS_CLASS.matcher(tag)
        if (m.find()) {
            tag = m.replaceAll("")
        }
        // Tag length limit was removed in API 24.
        if (tag.length > MAX_TAG_LENGTH && Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            // A 30-character class name keeps its first 23 characters. The TAG prefix is added
            // later in tagClass and does not count toward this limit.
            tag = tag.substring(0, MAX_TAG_LENGTH)
        }
        return tag
    }

    private val callingClassName: String
        get() {
            val stackTrace: Array<StackTraceElement> = Throwable().stackTrace
            val element: StackTraceElement

            // Index 3 is the code that called the logger (above it: this getter, tagClass and the
            // log method). Adding or removing a wrapper layer changes which class gets named.
            if (stackTrace.size > CALL_STACK_INDEX) {
                element = stackTrace[CALL_STACK_INDEX]
            } else if (stackTrace.size > 1 && stackTrace[stackTrace.size - 1].className == Thread::class.java.name) {
                element = stackTrace[stackTrace.size - 2]
            } else {
                throw IllegalStateException("Synthetic stacktrace didn't have enough elements?")
            }
            return createStackElementTag(element)
        }

    /**
     * Prefix written by setTag. Until setTag is called, tags consist of the class name alone.
     */
    private val TAG: StringBuilder = StringBuilder()
    /**
     * Matches one or more "$digits" groups at the end of a name, such as "$1$2" in "Foo$1$2".
     */
    private val ANONYMOUS_CLASS: Pattern = Pattern.compile("(\\$\\d+)+$")
    private const val MAX_TAG_LENGTH: Int = 23
    private const val CALL_STACK_INDEX: Int = 3
}
