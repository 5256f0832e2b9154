/*
 * Compares a finished game's score with the high score stored in row id 1 of high_score_table, and
 * raises both the row and MainActivity.high_score when the new score is larger. The inner
 * SQLiteOpenHelper's create and upgrade hooks do nothing, so the table must already exist.
 * checkHighScore closes the database it opened, so each instance serves one check.
 */
package com.zenberel.ballhype;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper {

    private OpenHelper openHelper;
    private SQLiteDatabase database;
    private static final String DATABASE_NAME = "ball_hype";
    private static final int DATABASE_VERSION = 1;
    String high_score;
    Context context;

    public DatabaseHelper(Context context) {
        this.context = context;
        this.openHelper = new OpenHelper(context);
        this.database = this.openHelper.getWritableDatabase();
    }

    public void checkHighScore(int current_score){
        Cursor cursor = database.rawQuery("SELECT high_score FROM high_score_table WHERE id=" + 1, null);
        if (cursor.moveToFirst()) {
            do {
                high_score = cursor.getString(0);

            } while (cursor.moveToNext());
        }
        if (!cursor.isClosed()) {
            cursor.close();
        }

        // If no row was read, high_score stays null and parseInt throws before any update.
        if (current_score > Integer.parseInt(high_score)){
            database.execSQL("UPDATE `high_score_table` SET `high_score`=" + (current_score) + " WHERE id=1");
            MainActivity.high_score = "" + current_score;
        }

        database.close();
    }

    private class OpenHelper extends SQLiteOpenHelper {

        OpenHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }
        @Override
        public void onCreate(SQLiteDatabase db) {

        }
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        }
    }

}
