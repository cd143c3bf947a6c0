/*
 * Stores notification messages in a local SQLite table and reads, updates and deletes them. The
 * inner SQLiteOpenHelper creates the table from CREATE_NOTIFICATION on first use and recreates it
 * on a version change. The outer class wraps it and keeps one writable SQLiteDatabase. Callers
 * must call open before createNotification, getAllNotification, updateFavorite or either delete
 * method, since those use the database field, which stays null until open runs. Callers then call
 * close when done.
 */
package com.braretia.bangla.imam.naobir.hadis.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.braretia.bangla.imam.naobir.hadis.model.NotificationModel;

public class DatabaseHelper {

    public static final String TAG = "DatabaseHelper";

    /**
     * Created in the constructor; it does not open the database file until open asks for a
     * writable database.
     */
    private DatabaseOpenHelper dbOpenHelper;
    private SQLiteDatabase database;
    /**
     * Set by the inner helper's constructor, not by this class's own constructor.
     */
    private Context mContext;
    /**
     * Constructor
     *
     * @param context The Context within which to work, used to create the DB
     */
    public DatabaseHelper(Context context) {
        dbOpenHelper = new DatabaseOpenHelper(context);
    }

    /**
     * Every column except the autoincrement _id is TEXT, so status, the flags and date_time are
     * stored and compared as strings.
     */
    private final String CREATE_NOTIFICATION =
            "CREATE TABLE " + DBConstants.TABLE_NOTIFICATION + " ( " +
                    DBConstants.ROW_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    DBConstants.msg_id + DBConstants.TEXT_TYPE + DBConstants.COMMA_SEP + " " +
                    DBConstants.title + DBConstants.TEXT_TYPE + DBConstants.COMMA_SEP + " " +
                    DBConstants.msg_body + DBConstants.TEXT_TYPE + DBConstants.COMMA_SEP + " " +
                    DBConstants.status + DBConstants.TEXT_TYPE + DBConstants.COMMA_SEP + " " +
                    DBConstants.dateTime + DBConstants.TEXT_TYPE + DBConstants.COMMA_SEP + " " +
                    DBConstants.is_favourite + DBConstants.TEXT_TYPE + DBConstants.COMMA_SEP + " " +
                    DBConstants.is_shared + DBConstants.TEXT_TYPE + DBConstants.COMMA_SEP + " " +
                    DBConstants.lang_type + DBConstants.TEXT_TYPE +
                    " );";

    /**
     * Inner private class that extends SQLiteOpenHelper
     */
    private class DatabaseOpenHelper extends SQLiteOpenHelper {
        public DatabaseOpenHelper(Context context) {
            super(context, DBConstants.DATABASE_NAME, null, DBConstants.DATABASE_VERSION);
            // Writes the outer class's mContext field, which this inner class can reach because it
            // is non-static.
            mContext = context;
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            Log.e(DBConstants.TAG, "::" + CREATE_NOTIFICATION);
            db.execSQL(CREATE_NOTIFICATION);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newDBVersion) {
            Log.d(DBConstants.TAG, "Upgrading database from version " + oldVersion + " to " + newDBVersion + ", which will destroy all old data");
            // Drops the table whatever the old and new version numbers are, then rebuilds it empty
            // through onCreate.
            db.execSQL("DROP TABLE IF EXISTS " + DBConstants.TABLE_NOTIFICATION);
            onCreate(db);
        }
    }

    /**
     * Open the connection to the database.  Used when updating values in the databse.
     *
     * @throws SQLException
     */
    public void open() throws SQLException {
        // On first call getWritableDatabase creates the file or runs onCreate or onUpgrade as
        // needed, so all schema work happens here.
        database = dbOpenHelper.getWritableDatabase();
    }

    /**
     * Close the database
     */
    public void close() {
        // Returns quietly when open was never called.
        if (database == null)
            return;
        database.close();
    }


    /**
     * Copies every field of the model into one row and returns the new row id, or -1 if SQLite
     * rejects the insert.
     */
    public long createNotification(NotificationModel _notification) {
        ContentValues newValues = new ContentValues();
        newValues.put(DBConstants.msg_id, _notification.getMsgId());
        newValues.put(DBConstants.title, _notification.getMsgTitle());
        newValues.put(DBConstants.msg_body, _notification.getMsgBody());
        newValues.put(DBConstants.dateTime, _notification.getDateTime());
        newValues.put(DBConstants.status, _notification.getMsgStatus());
        newValues.put(DBConstants.is_favourite, _notification.getIsFavorite());
        newValues.put(DBConstants.is_shared, _notification.getIsShared());
        newValues.put(DBConstants.lang_type, _notification.getLanType());
        // Insert the row and return key id (id of the newly added row)
        return database.insert(DBConstants.TABLE_NOTIFICATION, null, newValues);
    }

    /**
     * Returns the rows whose status column equals the given text, newest first by date_time
     * compared as text. The caller owns the cursor and closes it.
     */
    public Cursor getAllNotification(String status) {
        String where = DBConstants.status + " = ?";
        String[] whereArgs = new String[]{String.valueOf(status)};
        String[] columns = new String[]{DBConstants.ROW_ID, DBConstants.msg_id, DBConstants.title, DBConstants.msg_body, DBConstants.status, DBConstants.is_favourite, DBConstants.dateTime, DBConstants.is_shared, DBConstants.lang_type};
        Cursor cursor = database.query(
                DBConstants.TABLE_NOTIFICATION, // Table to query
                columns, // columns to return
                where,  // Where
                whereArgs,   // Where args
                null,   // Group by
                null,   // having
                DBConstants.dateTime + " DESC" // order by desc
        );
        return cursor;
    }

    /**
     * Sets is_favourite to the given text on all rows with the given msg_id. The schema does not
     * make msg_id unique, so several rows can change, and the return value is that count.
     */
    public long updateFavorite(String msgId, String status) {
        ContentValues newValue = new ContentValues();
        newValue.put(DBConstants.is_favourite,status);
        // Update the row and return the number of affected rows
        return database.update(DBConstants.TABLE_NOTIFICATION, newValue,
                DBConstants.msg_id+" = ?",new String[]{String.valueOf(msgId)});
    }

    /**
     * Passing no where clause removes every row in the table.
     */
    public int deleteAllNotification() {
        return database.delete(DBConstants.TABLE_NOTIFICATION, null, null);
    }

    /**
     * Removes every row whose msg_id matches.
     */
    public int deleteNotification(String msg_id) {
        String where = DBConstants.msg_id + " = ?";
        return database.delete(DBConstants.TABLE_NOTIFICATION, where, new String[]{String.valueOf(msg_id)});
    }
}
