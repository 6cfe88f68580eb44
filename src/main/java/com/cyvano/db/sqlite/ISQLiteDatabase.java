package com.cyvano.db.sqlite;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteStatement;

import java.io.Closeable;

/**
 * Mirrors the SQLiteDatabase methods used by the DAO and table code; SqlDatabaseImpl forwards each
 * call.
 */
public interface ISQLiteDatabase extends Closeable {

  public void beginTransaction();

  /**
   * Commits only if setTransactionSuccessful was called after beginTransaction; otherwise rolls
   * back.
   */
  public void endTransaction();

  public boolean inTransaction();

  public void setTransactionSuccessful();

  /**
   * Returns the new row ID, or -1 on error.
   */
  public long insertWithOnConflict(String table, String nullColumnHack, ContentValues values, int conflictAlgorithm);

  public boolean yieldIfContendedSafely();

  /**
   * The caller owns the returned cursor and must close it.
   */
  public Cursor rawQuery(String sql, String[] selectionArgs);

  public int delete(String table, String whereClause, String[] whereArgs);

  /**
   * @see android.database.sqlite.SQLiteDatabase#execSQL(String, Object[])
   */
  public void execSQL(String sql, Object... bindArgs);

  /**
   * The method closes the database object. Any subsequent transactions on the database
   * object generates a SQLite exception. Essentially, you will get this exception when
   * you call "db.close" and then try to use it later
   */
  @Override
  public abstract void close();

  public SQLiteStatement compileStatement(String sql) throws SQLException;
}
