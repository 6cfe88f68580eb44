package com.cyvano.db.sqlite

import android.database.Cursor
import rx.functions.Action0

/**
 * Closes the cursor once the stream read from it has ended.
 */
class CloseAction(private val cursor: Cursor) : Action0 {

    override fun call() {
        cursor.close()
    }
}
