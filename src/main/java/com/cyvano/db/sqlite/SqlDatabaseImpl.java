/*
 * Adapts Android's SQLiteDatabase to the ISQLiteDatabase interface by forwarding each call
 * unchanged to the wrapped instance. Code written against the interface can then run on a real
 * database or on another implementation. Transactions keep the platform rules: every
 * beginTransaction needs a matching endTransaction, and setTransactionSuccessful decides whether
 * endTransaction commits or rolls back.
 */
package com.cyvano.db.sqlite;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

public class SqlDatabaseImpl implements ISQLiteDatabase {

  private final SQLiteDatabase sqLiteDatabase;

  public SqlDatabaseImpl(SQLiteDatabase sqLiteDatabase) {
    // The instance is stored as given, so a null only fails at the first forwarded call.
    this.sqLiteDatabase = sqLiteDatabase;
  }

  @Override
  public void beginTransaction() {
    sqLiteDatabase.beginTransaction();
  }

  @Override
  public void endTransaction() {
    sqLiteDatabase.endTransaction();
  }

  @Override
  public boolean inTransaction() {
    return sqLiteDatabase.inTransaction();
  }

  @Override
  public void setTransactionSuccessful() {
    sqLiteDatabase.setTransactionSuccessful();
  }

  @Override
  public long insertWithOnConflict(String table, String nullColumnHack, ContentValues values, int conflictAlgorithm) {
    return sqLiteDatabase.insertWithOnConflict(table, nullColumnHack, values, conflictAlgorithm);
  }

  @Override
  public boolean yieldIfContendedSafely() {
    return sqLiteDatabase.yieldIfContendedSafely();
  }

  @Override
  public Cursor rawQuery(String sql, String[] selectionArgs) {
    return sqLiteDatabase.rawQuery(sql, selectionArgs);
  }

  @Override
  public int delete(String table, String whereClause, String[] whereArgs) {
    return sqLiteDatabase.delete(table, whereClause, whereArgs);
  }

  @Override
  public void execSQL(String sql, Object... bindArgs) {
    sqLiteDatabase.execSQL(sql, bindArgs);
  }

  @Override
  public void close() {
    sqLiteDatabase.close();
  }

  @Override
  public SQLiteStatement compileStatement(String sql) throws SQLException {
    return sqLiteDatabase.compileStatement(sql);
  }
}
