/*
 * open prepares the file before opening it and hands back an open helper, which the caller must
 * close.
 */
package storage;

import android.content.Context;

/**
 * Gives the app the bundled database, copied into place and opened.
 */
public class DatabaseProvider {
    public static DatabaseHelper open(Context context) {
        DatabaseHelper helper = new DatabaseHelper(context);
        helper.prepareDatabase();
        helper.openDatabase();
        return helper;
    }
}
