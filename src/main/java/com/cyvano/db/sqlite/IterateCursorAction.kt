/*
 * Emits one object per cursor row to an RxJava subscriber and then completes. The delegate
 * supplies both the cursor and each row's object, so every onNext reads whatever row the cursor is
 * currently on.
 */
package com.cyvano.db.sqlite

import android.database.Cursor
import com.cyvano.log.TimberBreeze
import rx.Subscriber
import rx.functions.Action1

class IterateCursorAction<T>(private val cursorDelegate: CursorDelegate<T>) : Action1<Subscriber<in T>> {

    override fun call(subscriber: Subscriber<in T>) {
        val cursor: Cursor = cursorDelegate.cursor

        // moveToFirst returns false for an empty cursor, so zero rows go straight to onCompleted.
        if (cursor.moveToFirst()) {
            do {
                // Checked before each row. Breaking out still reaches onCompleted below; it does
                // not return.
                if (subscriber.isUnsubscribed) break

                try {
                    subscriber.onNext(cursorDelegate.`object`)
                } catch (e: Exception) {
                    val errorString: String = "catching the random bug where object creation fails:  " + e + ".message)"
                    subscriber.onError(e)

                    TimberBreeze.d(errorString, Unit)
                    // onError ends the stream: no further rows and no onCompleted
                    return
                }
            } while (cursor.moveToNext())
        }

        subscriber.onCompleted()
    }
}
