/*
 * Makes sure a prebuilt SQLite file shipped in the app's assets sits in the databases folder and
 * matches the version recorded in Prefs. prepareDatabase deletes a copy whose stored version is
 * not 17, then copies the asset whenever no file exists. Afterwards openDatabase opens that file
 * directly by path. onCreate and onUpgrade stay empty because the schema and data come from the
 * asset file. prepareDatabase must run before openDatabase, because CREATE_IF_NECESSARY would
 * otherwise open an empty new file.
 */
package storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.util.Log;

import core.Prefs;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DatabaseHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "learnitalian.sqlite";
    private final Context context;
    /**
     * Opened by openDatabase, and closed by close together with the helper's own connection.
     */
    private SQLiteDatabase database;
    /**
     * Ends with a slash so that DB_NAME can be appended directly.
     */
    private final String dbPath;
    private final Prefs prefs;

    DatabaseHelper(Context context) {
        super(context, DB_NAME, null, 1);
        if (Build.VERSION.SDK_INT >= 4.2) {
            this.dbPath = context.getApplicationInfo().dataDir + "/databases/";
        } else {
            this.dbPath = "/data/data/" + context.getPackageName() + "/databases/";
        }
        this.context = context;
        this.prefs = Prefs.getInstance(context);
    }

    private boolean databaseExists() {
        return new File(this.dbPath + DB_NAME).exists();
    }

    // Copies the bundled database from the assets into the app's database folder
    private void copyDatabase() throws IOException {
        String outFileName = this.dbPath + DB_NAME;
        try (InputStream myInput = this.context.getAssets().open(DB_NAME);
             OutputStream myOutput = new FileOutputStream(outFileName)) {
            // Copies in 1024-byte chunks until read reports no more bytes.
            byte[] buffer = new byte[1024];
            while (true) {
                int length = myInput.read(buffer);
                if (length <= 0) {
                    myOutput.flush();
                    myOutput.close();
                    myInput.close();
                    // Version 17 is stored only after every byte is written, so a copy that throws
                    // leaves the old number in Prefs.
                    this.prefs.setDbVersion(17);
                    return;
                }
                myOutput.write(buffer, 0, length);
            }
        }
    }

    @Override
    public synchronized void close() {
        if (this.database != null) {
            this.database.close();
        }
        super.close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    void prepareDatabase() {
        // An outdated copy is deleted so that the bundled version gets copied again
        if (databaseExists() && 17 != this.prefs.getDbVersion() && !this.context.getDatabasePath(DB_NAME).delete()) {
            Log.w("DataBaseHelper", "Unable to update database");
        }
        if (!databaseExists()) {
            // Opening and closing through the helper creates the databases folder and an empty
            // file, so the copy can then write to that path and replace the file.
            getReadableDatabase();
            close();
            try {
                copyDatabase();
                Log.e("DataBaseHelper", "createDatabase database created");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    void openDatabase() {
        // Opens by path rather than through the helper, so the asset copy is used as it was
        // shipped.
        this.database = SQLiteDatabase.openDatabase(this.dbPath + DB_NAME, null, SQLiteDatabase.CREATE_IF_NECESSARY);
    }
}
