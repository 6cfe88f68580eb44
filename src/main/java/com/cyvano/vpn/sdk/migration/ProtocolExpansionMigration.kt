/*
 * Schema migration for version 2 that adds hostname and remote id text columns to protocol_table.
 */
package com.cyvano.vpn.sdk.migration

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import com.cyvano.db.sqlite.IMigrationEvent
import com.cyvano.log.TimberBreeze

internal class ProtocolExpansionMigration : IMigrationEvent {

    override fun getMigrationVersion(): Int {
        return 2
    }

    override fun onMigrateAction(context: Context, db: SQLiteDatabase?) {
        // Both ALTERs run in one transaction. If either throws, the error is only logged and the
        // transaction ends unmarked, so neither column is kept. A null db makes every step a
        // no-op.
        try {
            db?.beginTransaction()
            db?.execSQL("ALTER TABLE protocol_table ADD COLUMN protocol_table_hostname TEXT;")
            db?.execSQL("ALTER TABLE protocol_table ADD COLUMN protocol_table_remote_id TEXT;")
            db?.setTransactionSuccessful()
        } catch (e: Exception) {
            TimberBreeze.e(e, "Failed to add the protocol expansion migration")
        } finally {
            db?.endTransaction()
        }
    }
}
