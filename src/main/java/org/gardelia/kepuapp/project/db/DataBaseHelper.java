/*
 * Owns the app's SQLite database through one shared helper that builds the news table and two
 * channel tables when the file is first created and rebuilds them when the schema version rises.
 * Each upgrade step drops its tables, recreates them with the same create methods onCreate uses,
 * and then calls the next step. As a result, any older version ends at the current schema with the
 * rebuilt tables emptied. The public table and column constants name everything the create
 * statements build.
 */
package org.gardelia.kepuapp.project.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DataBaseHelper extends SQLiteOpenHelper {
    // 数据库的版本号
    private static final int DB_VERSION = 4;// 4

    // 数据库的名称
    private static final String DB_NAME = "kepuapp_db";

    // 数据库后台工作类
    private static DataBaseHelper dbHelper = null;


    /**
     * Private so that instances come only from getInstance. Passing DB_VERSION lets
     * SQLiteOpenHelper compare it with the version stored in the file and choose onCreate or
     * onUpgrade on first open.
     */
    private DataBaseHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }


    /**
     * Synchronized so two threads calling at once cannot each build a helper. Only the first
     * call's context is kept; later calls return the same helper and ignore their argument.
     */
    public static synchronized DataBaseHelper getInstance(Context context) {
        if (dbHelper == null) {
            dbHelper = new DataBaseHelper(context);
            return dbHelper;
        }
        return dbHelper;
    }

    /**
     * Runs only when the database file does not exist yet. It creates all three tables directly at
     * the current schema, so a fresh install runs no upgrade step.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        createNewsTable(db);

        createFocusChannelTable(db);
        createUnfocusChannelTable(db);
    }

    /**
     * Steps chain forward: version1To2 calls version2To3, which calls version3To4, so starting at
     * version 1 runs all three. The news table is dropped and rebuilt twice on that path and ends
     * up the same empty table.
     */
    private void version1To2(SQLiteDatabase db) {
        db.execSQL("drop table if exists " + NEWS_TABLE);
        createNewsTable(db);

        version2To3(db);
    }

    // 重建频道表
    private void version2To3(SQLiteDatabase db) {
        // Dropping discards every stored channel row. The "if exists" clause keeps the statement
        // from failing when a table was never created.
        db.execSQL("drop table if exists " + FOUCUS_CHANNEL_TABLE);
        db.execSQL("drop table if exists " + UNFOUCUS_CHANNEL_TABLE);
        createFocusChannelTable(db);
        createUnfocusChannelTable(db);

        // Continues to the last step so the news table also matches version 4.
        version3To4(db);
    }

    // 重建新闻表
    private void version3To4(SQLiteDatabase db) {
        db.execSQL("drop table if exists " + NEWS_TABLE);
        createNewsTable(db);
    }


    /**
     * SQLiteOpenHelper calls this when the stored version is lower than DB_VERSION. Only the
     * starting version is switched on, because each step calls the next; for example, oldVersion 2
     * runs version2To3 and then version3To4. Raising DB_VERSION needs a new step appended to the
     * end of the chain and a case for the previous top version.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        switch (oldVersion) {
            case 1: {
                version1To2(db);
                break;
            }
            case 2: {
                version2To3(db);
                break;
            }
            case 3: {
                version3To4(db);
                break;
            }
            // Any other old version, such as one already at 4, leaves the database unchanged.
            default: {
                break;
            }
        }
    }


    /**
     * 创建新闻表
     *
     * @param db
     */
    private void createNewsTable(SQLiteDatabase db)
    {
        // SQLite fills _id on insert. addpoint and sortIndex become 0 when an insert leaves them
        // out, and every other column holds free text.
        String table = "create table " + NEWS_TABLE + " (  _id  integer primary key autoincrement default 0, "
                + NEWS_RESOURCE_ID + " text, " + NEWS_AUTHOR + " text, "
                + NEWS_DESCRIPTION + " text,  " + NEWS_GUIDE_IMAGE + " text, " +
                NEWS_INTERFACE_VERSION + " text, " + NEWS_ADDPOINT + " integer default 0, " + NEWS_ORIGINAL_URL + " text, "
                + NEWS_SOURCE + " text, " + NEWS_TITLE + " text, " + NEWS_CONTENT + " text, " + NEWS_PARTNER + " text, "
                + NEWS_CATEGORY + " text, " + NEWS_KEYWORD + " text, " + NEWS_LASTMOD + " text, " + NEWS_CREATTIME + " text, "
                + NEWS_RELEASEDATE + " text, " + NEWS_RESOURCE_TYPE + " text, " + NEWS_SORTINDEX + " integer default 0 " + "  )";

        db.execSQL(table);
    }



    /**
     * Both channel tables share one shape: an autoincrement _id row key, an integer id column
     * defaulting to 0 that is separate from _id, and a text name.
     */
    private void createFocusChannelTable(SQLiteDatabase db) {
        String sql = "create table " + FOUCUS_CHANNEL_TABLE + " (  _id  integer primary key autoincrement default 0, "
                + CHANNEL_ID + " integer default 0 , " + CHANNEL_NAME + " text" + "  )";
        db.execSQL(sql);
    }

    private void createUnfocusChannelTable(SQLiteDatabase db) {
        String sql = "create table " + UNFOUCUS_CHANNEL_TABLE + " (  _id  integer primary key autoincrement default 0, "
                + CHANNEL_ID + " integer default 0 , " + CHANNEL_NAME + " text" + "  )";
        db.execSQL(sql);
    }

    /**
     * Renaming a table or column here without raising DB_VERSION leaves databases already on a
     * device with the old name, because onCreate does not run again for them.
     */
    public static final String NEWS_TABLE = "newsTable";

    public static final String NEWS_RESOURCE_ID = "resourceId";
    public static final String NEWS_AUTHOR = "author";
    public static final String NEWS_DESCRIPTION = "description";
    public static final String NEWS_GUIDE_IMAGE = "guideImage";
    public static final String NEWS_INTERFACE_VERSION = "interfaceVersion";
    public static final String NEWS_ADDPOINT = "addpoint";
    public static final String NEWS_ORIGINAL_URL = "originalUrl";
    public static final String NEWS_SOURCE = "source";
    public static final String NEWS_TITLE = "title";
    public static final String NEWS_CONTENT = "content";
    public static final String NEWS_PARTNER = "partner";
    public static final String NEWS_CATEGORY = "category";
    public static final String NEWS_KEYWORD = "keyword";
    public static final String NEWS_LASTMOD = "lastmod";
    public static final String NEWS_CREATTIME = "createTime";
    public static final String NEWS_RELEASEDATE = "releaseDate";
    public static final String NEWS_RESOURCE_TYPE = "resourceType";
    public static final String NEWS_SORTINDEX = "sortIndex";

    private static final String CREATE_NEWS_TABLE_SQL = "create table " + NEWS_TABLE + " (  _id  integer primary key autoincrement default 0, "
            + NEWS_RESOURCE_ID + " text, " + NEWS_AUTHOR + " text, "
            + NEWS_DESCRIPTION + " text,  " + NEWS_GUIDE_IMAGE + " text, " +
            NEWS_INTERFACE_VERSION + " text, " + NEWS_ADDPOINT + " integer default 0, " + NEWS_ORIGINAL_URL + " text, "
            + NEWS_SOURCE + " text, " + NEWS_TITLE + " text, " + NEWS_CONTENT + " text, " + NEWS_PARTNER + " text, "
            + NEWS_CATEGORY + " text, " + NEWS_KEYWORD + " text, " + NEWS_LASTMOD + " text, " + NEWS_CREATTIME + " text, "
            + NEWS_RELEASEDATE + " text, " + NEWS_RESOURCE_TYPE + " text, " + NEWS_SORTINDEX + " integer default 0 " + "  )";

    /*频道*/
    public static final String CHANNEL_ID = "id";
    public static final String CHANNEL_NAME = "name";
    public static final String FOUCUS_CHANNEL_TABLE = "focusChannelTable";
    public static final String UNFOUCUS_CHANNEL_TABLE = "unfocusChannelTable";

    private static final String CREATE_FOUCUS_CHANNEL_TABLE_SQL = "create table " + FOUCUS_CHANNEL_TABLE + " (  _id  integer primary key autoincrement default 0, "
            + CHANNEL_ID + " integer default 0 , " + CHANNEL_NAME + " text" + "  )";
    private static final String CREATE_UNFOUCUS_CHANNEL_TABLE_SQL = "create table " + UNFOUCUS_CHANNEL_TABLE + " (  _id  integer primary key autoincrement default 0, "
            + CHANNEL_ID + " integer default 0 , " + CHANNEL_NAME + " text" + "  )";

}
