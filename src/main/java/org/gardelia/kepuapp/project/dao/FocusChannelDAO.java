/*
 * Reads and writes channel rows, each an id and a name, in one table of the shared database. The
 * table name is fixed at construction: the public constructor picks the focused-channel table, and
 * the protected one lets UnfocusChannelDAO run the same code on its own table. Reads return rows
 * ordered by _id.
 */
package org.gardelia.kepuapp.project.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import org.gardelia.kepuapp.project.beans.ChannelBean;
import org.gardelia.kepuapp.project.db.DataBaseHelper;

/**
 * 关注频道表的读写
 */
public class FocusChannelDAO {
    private DataBaseHelper dbHelper;
    /**
     * The table that every query in this class targets.
     */
    private String table;

    public FocusChannelDAO(Context context) {
        this(context, DataBaseHelper.FOUCUS_CHANNEL_TABLE);
    }

    protected FocusChannelDAO(Context context, String table) {
        this.dbHelper = DataBaseHelper.getInstance(context);
        this.table = table;
    }

    /**
     * 按插入顺序取出所有频道
     */
    public List<ChannelBean.ChannelsEntity> getAllChannel() {
        List<ChannelBean.ChannelsEntity> channels = new ArrayList<>();
        // Selects all columns with no filter, ordered by _id.
        Cursor cursor = dbHelper.getReadableDatabase().query(table, null, null, null, null, null, "_id");
        while (cursor.moveToNext()) {
            channels.add(new ChannelBean.ChannelsEntity(
                    cursor.getString(cursor.getColumnIndex(DataBaseHelper.CHANNEL_NAME)),
                    cursor.getInt(cursor.getColumnIndex(DataBaseHelper.CHANNEL_ID))));
        }
        cursor.close();
        return channels;
    }

    public long add(ChannelBean.ChannelsEntity channel) {
        ContentValues values = new ContentValues();
        values.put(DataBaseHelper.CHANNEL_ID, channel.getId());
        values.put(DataBaseHelper.CHANNEL_NAME, channel.getName());
        // Returns the new row id, or -1 on an error; nothing here stops the same channel from
        // being inserted twice.
        return dbHelper.getWritableDatabase().insert(table, null, values);
    }

    public int deleteAll() {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // A null where clause removes every row; the return value is the number of rows deleted.
        return db.delete(table, null, null);
    }
}
