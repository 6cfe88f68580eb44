/*
 * Parses a JSON input stream into one object of the target class and emits it as a single-item
 * Observable. Any parse failure is rethrown as a ParseResponseException that carries the class's
 * simple name. The stream is closed in the finally block whether parsing succeeds or fails.
 */
package com.cyvano.http.api

import com.bluelinelabs.logansquare.LoganSquare
import com.cyvano.log.TimberBreeze
import java.io.IOException
import java.io.InputStream
import rx.Observable
import rx.exceptions.Exceptions
import rx.functions.Func1

class LoganSquareParseFunction<T>(private val targetClass: Class<T>) : Func1<InputStream, Observable<T>> {

    override fun call(inputStream: InputStream): Observable<T> {
        return try {
            Observable.just(LoganSquare.parse(inputStream, targetClass))
        } catch (e: Exception) {
            // Exceptions.propagate lets the checked cause leave call() as an unchecked exception.
            throw Exceptions.propagate(ParseResponseException("Error parsing " + targetClass.getSimpleName(), e))
        } finally {
            try {
                inputStream.close()
            } catch (e: IOException) {
                // A close failure is only logged, so it neither hides the parse result nor
                // replaces the parse error.
                TimberBreeze.e(e, "Failed to close input stream")
            }
        }
    }
}
