package org.gardelia.kepuapp.project.db;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.gardelia.kepuapp.project.AppTestBase;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class DataBaseHelperTest extends AppTestBase {
    /**
     * Expected column names in table order; assertEquals on lists also checks the order.
     */
    private static final List<String> NEWS = Arrays.asList(("_id resourceId author description guideImage interfaceVersion"
            + " addpoint originalUrl source title content partner category keyword lastmod createTime releaseDate"
            + " resourceType sortIndex").split(" "));
    private static final List<String> CHANNEL = Arrays.asList("_id", "id", "name");

    @Test
    public void newStoreHasAllTables() {
        assertCurrentSchema(DataBaseHelper.getInstance(RuntimeEnvironment.getApplication()).getWritableDatabase());
    }

    @Test
    public void storesAtVersionOneToThreeUpgradeToCurrentSchema() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        for (int version = 1; version <= 3; version++) {
            int v = version;
            // Version 1 has only a news table without partner and source. Version 2 adds those two
            // columns and both channel tables with _id and name. Version 3 also gives the channel
            // tables an id column.
            new SQLiteOpenHelper(app, "kepuapp_db", null, v) {
                public void onCreate(SQLiteDatabase db) {
                    db.execSQL("create table newsTable (_id integer primary key autoincrement, resourceId text, title text,"
                            + " description text, guideImage text, lastmod text" + (v > 1 ? ", partner text, source text)" : ")"));
                    String channel = v == 3 ? "(_id integer primary key autoincrement default 0, id integer default 0 , name text)"
                            : "(_id integer primary key autoincrement, name text)";
                    if (v > 1) db.execSQL("create table focusChannelTable " + channel);
                    if (v > 1) db.execSQL("create table unfocusChannelTable " + channel);
                }

                // Left empty: each pass starts without a file, so only onCreate runs.
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            }.getWritableDatabase().close();
            // Clearing the singleton makes getInstance build a new helper, which opens the
            // old-version file and runs its upgrade.
            Field helper = DataBaseHelper.class.getDeclaredField("dbHelper");
            helper.setAccessible(true);
            helper.set(null, null);
            DataBaseHelper current = DataBaseHelper.getInstance(app);
            SQLiteDatabase db = current.getWritableDatabase();
            assertEquals(4, db.getVersion());
            assertCurrentSchema(db);
            // Closing and deleting the file lets the next version start from nothing.
            current.close();
            app.deleteDatabase("kepuapp_db");
        }
    }

    private static void assertCurrentSchema(SQLiteDatabase db) {
        assertEquals(NEWS, columns(db, DataBaseHelper.NEWS_TABLE));
        assertEquals(CHANNEL, columns(db, DataBaseHelper.FOUCUS_CHANNEL_TABLE));
        assertEquals(CHANNEL, columns(db, DataBaseHelper.UNFOUCUS_CHANNEL_TABLE));
    }

    private static List<String> columns(SQLiteDatabase db, String table) {
        List<String> names = new ArrayList<>();
        // Column 1 of each table_info row is the column name.
        try (Cursor c = db.rawQuery("PRAGMA table_info(" + table + ")", null)) {
            while (c.moveToNext()) names.add(c.getString(1));
        }
        return names;
    }
}
