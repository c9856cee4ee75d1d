/*
 * Gives read-write access to a SQLite file shipped in the app's assets as posts.db, copying it
 * into the app's database folder the first time it is opened. openDataBase must run before query,
 * getTitle, getPostsByTitle or setStar, because they all use the connection it sets. Rows of the
 * posts table become DbObjects, and the favourite flag lives in the column named start.
 */
package com.v4.sall.sehatshaar.model;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class DatabaseHelper {
    private static final String DB_NAME = "posts.db";
    private final Context myContext;
    private SQLiteDatabase myDataBase;

    public DatabaseHelper(Context context) {
        this.myContext = context;
    }

    public void openDataBase() throws SQLException {
        File dbFile = myContext.getDatabasePath(DB_NAME);
        // The copy happens only when the file is missing, so later writes such as favourite flags
        // survive restarts. A changed asset is not picked up once a copy exists.
        if (!dbFile.exists()) {
            try {
                copyDataBase(dbFile);
            } catch (IOException e) {
                // The IOException is wrapped in android's SQLException, a RuntimeException, so
                // callers need no checked-exception handling.
                throw new SQLException("Error copying database", e);
            }
        }
        myDataBase = SQLiteDatabase.openDatabase(dbFile.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
    }

    private void copyDataBase(File dbFile) throws IOException {
        // On a fresh install the databases folder may not exist yet, and FileOutputStream would
        // fail without it.
        dbFile.getParentFile().mkdirs();
        try (InputStream myInput = myContext.getAssets().open(DB_NAME);
             OutputStream myOutput = new FileOutputStream(dbFile)) {
            byte[] buffer = new byte[1024];
            int length;
            // read returns -1 at the end of the stream, which ends the loop.
            while ((length = myInput.read(buffer)) > 0) {
                myOutput.write(buffer, 0, length);
            }
        }
    }

    public Cursor query(String table, String[] columns, String selection, String[] selectionArgs,
                        String groupBy, String having, String orderBy) {
        return myDataBase.query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
    }

    public List<String> getTitle() {
        List<String> titles = new ArrayList<>();
        Cursor c = query("posts", new String[]{"title"}, null, null, null, null, null);
        while (c.moveToNext()) {
            titles.add(c.getString(0));
        }
        c.close();
        return titles;
    }

    public List<DbObjects> getPostsByTitle(String text) {
        List<DbObjects> dbObjects = new ArrayList<>();
        // The text is wrapped in % and bound as an argument. For example, "الحناء" matches any
        // title containing it, and an empty text matches every row.
        Cursor c = query("posts", null, "title LIKE ?", new String[]{"%" + text + "%"}, null, null, null);
        while (c.moveToNext()) {
            DbObjects dbObject = new DbObjects();
            dbObject.setId(c.getInt(c.getColumnIndex("id")));
            dbObject.setmTitle(c.getString(c.getColumnIndex("title")));
            dbObject.setmDesc(c.getString(c.getColumnIndex("posthtml")));
            // The favourite flag is read from the column named start, the same column setStar
            // writes.
            dbObject.setStar(c.getInt(c.getColumnIndex("start")));
            dbObject.setmImage(c.getString(c.getColumnIndex("offlineimg")));
            dbObjects.add(dbObject);
        }
        c.close();
        return dbObjects;
    }

    public void setStar(int id, int star) {
        ContentValues values = new ContentValues();
        values.put("start", star);
        myDataBase.update("posts", values, "id = ?", new String[]{String.valueOf(id)});
    }
}
