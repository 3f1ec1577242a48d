/*
 * Checks DatabaseProvider's decision to copy, which turns on the db version stored in Prefs; Prefs
 * is reset for each test. leaveOwnCopy plants a database file that holds an own_copy table.
 * ownCopyTables opens the database through the provider and counts that table, so 0 means the
 * bundled file replaced it and 1 means the existing file was kept. The default version 1 triggers
 * the copy and records 17, while a stored 17 keeps the file.
 */
package storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import core.Prefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class DatabaseProviderTest {
    private Context context;
    private File file;

    @Before
    public void setUp() {
        ReflectionHelpers.setStaticField(Prefs.class, "instance", null);
        context = RuntimeEnvironment.getApplication();
        file = context.getDatabasePath("learnitalian.sqlite");
    }

    private void leaveOwnCopy() {
        // The databases folder may not exist yet on a fresh run, so it is created first.
        file.getParentFile().mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
        db.execSQL("CREATE TABLE own_copy (id INTEGER)");
        db.close();
    }

    private int ownCopyTables() {
        DatabaseHelper helper = DatabaseProvider.open(context);
        try (Cursor cursor = helper.getReadableDatabase()
                .rawQuery("SELECT count(*) FROM sqlite_master WHERE name = ?", new String[]{"own_copy"})) {
            cursor.moveToFirst();
            return cursor.getInt(0);
        } finally {
            // The helper is closed in finally, so it is released even if the query throws.
            helper.close();
        }
    }

    @Test
    public void firstRunCopiesAndOpensTheBundledDatabase() {
        assertEquals(0, ownCopyTables());
        assertTrue(file.exists());
        assertEquals(17, Prefs.getInstance(context).getDbVersion());
    }

    @Test
    public void copyFromAnOlderVersionIsReplaced() {
        leaveOwnCopy();
        assertEquals(0, ownCopyTables());
        assertEquals(17, Prefs.getInstance(context).getDbVersion());
    }

    @Test
    public void currentCopyIsKept() {
        leaveOwnCopy();
        Prefs.getInstance(context).setDbVersion(17);
        assertEquals(1, ownCopyTables());
    }
}
