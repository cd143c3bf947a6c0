/*
 * Holds the SQLite file name, the schema version, the notification table and column names, and the
 * SQL type fragments that DatabaseHelper concatenates into its CREATE TABLE statement.
 */
package com.braretia.bangla.imam.naobir.hadis.db;

/**
 * Utility class that defines the database name, version and fields
 */
public class DBConstants
{
	public static final String TAG = "DBConstants";

	public static final String DATABASE_NAME = "hiadisNawabi40.db";
	/**
	 * Raising this makes DatabaseHelper's onUpgrade drop and recreate the notification table,
	 * discarding stored rows.
	 */
	public static final int DATABASE_VERSION = 2;

	// Table name
	public static final String TABLE_NOTIFICATION = "notification";

	// Notification table fields
	public static final String ROW_ID = "_id";
	public static final String msg_id = "msg_id";
	public static final String title = "title";
	public static final String msg_body = "msg_body";
	public static final String status = "status";
	public static final String dateTime = "date_time";
	public static final String is_favourite = "is_favourite";
	public static final String is_shared = "is_shared";
	public static final String lang_type = "lang_type";


	/**
	 * Type fragments start with a space so they can be appended straight after a column name.
	 */
	public static final String TEXT_TYPE = " TEXT";
	public static final String INTEGER_TYPE = " INTEGER";
	public static final String COMMA_SEP = ",";
}
