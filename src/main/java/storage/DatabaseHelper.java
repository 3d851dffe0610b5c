/*
 * Wraps SQLiteOpenHelper with no cursor factory; the file is created and stamped with the version
 * on first open.
 */
package storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the named database file at the given version.
 */
public final class DatabaseHelper extends SQLiteOpenHelper {

    public DatabaseHelper(int version, Context context, String name) {
        super(context, name, null, version);
    }

    /**
     * Creates no tables.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    /**
     * An upgrade changes only the stored version number.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
