/*
 * Stores saved NewsBean items in the news table and reads them back, keyed by resourceId. Writes
 * go through toValues. Every read goes through the private query helper, which builds beans column
 * by column, orders rows by _id and splits the stored keyword string back into a list. find,
 * getScroolData and isExit differ only in the where clause, arguments and limit they pass to
 * query.
 */
package org.gardelia.kepuapp.project.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.gardelia.kepuapp.project.beans.NewsBean;
import org.gardelia.kepuapp.project.dao.base.EntityDao;
import org.gardelia.kepuapp.project.db.DataBaseHelper;

/**
 * 收藏的新闻，按resourceId存取
 */
public class NewsDAO implements EntityDao<NewsBean, String> {
    /**
     * A parameterised where clause: each caller binds the id as an argument instead of putting it
     * into the SQL text.
     */
    private static final String BY_ID = DataBaseHelper.NEWS_RESOURCE_ID + "=?";
    private DataBaseHelper dbHelper;

    public NewsDAO(Context context) {
        dbHelper = DataBaseHelper.getInstance(context);
    }

    @Override
    public long add(NewsBean entity) {
        // Returns the new row id, or -1 on an error; nothing checks whether the resourceId is
        // already stored, so adding twice gives two rows.
        return dbHelper.getWritableDatabase().insert(DataBaseHelper.NEWS_TABLE, null, toValues(entity));
    }

    @Override
    public void upDate(NewsBean entity) {
        // Rewrites every row whose resourceId matches with all columns from toValues; the keyword
        // column keeps its old value when the bean's keyword list is null.
        dbHelper.getWritableDatabase().update(DataBaseHelper.NEWS_TABLE, toValues(entity), BY_ID,
                new String[]{entity.getResourceId()});
    }

    @Override
    public NewsBean find(String resourceId) {
        List<NewsBean> list = query(BY_ID, new String[]{resourceId}, null);
        // Returns null when nothing matches; if several rows share the id, the one with the lowest
        // _id is returned.
        return list.isEmpty() ? null : list.get(0);
    }

    @Override
    public void remove(String... resourceIds) {
        // Deletes one id at a time, so calling it with no arguments deletes nothing.
        for (String resourceId : resourceIds) {
            deleteHistoryById(resourceId);
        }
    }

    @Override
    public Long getCount() {
        // Counts all rows with no filter, boxed to Long because the overridden method declares
        // that type.
        return DatabaseUtils.queryNumEntries(dbHelper.getReadableDatabase(), DataBaseHelper.NEWS_TABLE);
    }

    /**
     * @param start 页码，从1开始
     * @param count 每页条数
     */
    @Override
    public List<NewsBean> getScroolData(int start, int count) {
        // Builds SQLite's "offset,count" limit: start 1 with count 10 gives "0,10", and start 3
        // gives "20,10".
        return query(null, null, (start - 1) * count + "," + count);
    }

    /**
     * 是否已收藏
     */
    public boolean isExit(String resourceId, String partner) {
        // Matches on both resourceId and partner, so the same id saved under a different partner
        // counts as not saved.
        return !query(BY_ID + " and " + DataBaseHelper.NEWS_PARTNER + "=?", new String[]{resourceId, partner}, null).isEmpty();
    }

    /**
     * @return 删除的行数
     */
    public int deleteHistoryById(String resourceId) {
        return dbHelper.getWritableDatabase().delete(DataBaseHelper.NEWS_TABLE, BY_ID, new String[]{resourceId});
    }

    public void deleteAllHistoryProduct() {
        // The null where clause removes every saved row.
        dbHelper.getWritableDatabase().delete(DataBaseHelper.NEWS_TABLE, null, null);
    }

    private List<NewsBean> query(String selection, String[] args, String limit) {
        List<NewsBean> list = new ArrayList<>();
        Cursor c = dbHelper.getReadableDatabase().query(DataBaseHelper.NEWS_TABLE, null, selection, args,
                null, null, "_id", limit);
        while (c.moveToNext()) {
            NewsBean bean = new NewsBean();
            bean.setResourceId(c.getString(c.getColumnIndex(DataBaseHelper.NEWS_RESOURCE_ID)));
            bean.setPartner(c.getString(c.getColumnIndex(DataBaseHelper.NEWS_PARTNER)));
            bean.setTitle(c.getString(c.getColumnIndex(DataBaseHelper.NEWS_TITLE)));
            bean.setDescription(c.getString(c.getColumnIndex(DataBaseHelper.NEWS_DESCRIPTION)));
            bean.setGuideImage(c.getString(c.getColumnIndex(DataBaseHelper.NEWS_GUIDE_IMAGE)));
            bean.setOriginalUrl(c.getString(c.getColumnIndex(DataBaseHelper.NEWS_ORIGINAL_URL)));
            bean.setSource(c.getString(c.getColumnIndex(DataBaseHelper.NEWS_SOURCE)));
            bean.setLastmod(c.getString(c.getColumnIndex(DataBaseHelper.NEWS_LASTMOD)));
            bean.setSortIndex(c.getString(c.getColumnIndex(DataBaseHelper.NEWS_SORTINDEX)));
            bean.setResourceType(c.getInt(c.getColumnIndex(DataBaseHelper.NEWS_RESOURCE_TYPE)));
            String keyword = c.getString(c.getColumnIndex(DataBaseHelper.NEWS_KEYWORD));
            // A null or empty column becomes an empty mutable list rather than null, and "a,b"
            // becomes [a, b].
            bean.setKeyword(TextUtils.isEmpty(keyword) ? new ArrayList<String>()
                    : new ArrayList<>(Arrays.asList(keyword.split(","))));
            list.add(bean);
        }
        c.close();
        return list;
    }

    private ContentValues toValues(NewsBean bean) {
        ContentValues values = new ContentValues();
        values.put(DataBaseHelper.NEWS_RESOURCE_ID, bean.getResourceId());
        values.put(DataBaseHelper.NEWS_PARTNER, bean.getPartner());
        values.put(DataBaseHelper.NEWS_TITLE, bean.getTitle());
        values.put(DataBaseHelper.NEWS_DESCRIPTION, bean.getDescription());
        values.put(DataBaseHelper.NEWS_GUIDE_IMAGE, bean.getGuideImage());
        values.put(DataBaseHelper.NEWS_ORIGINAL_URL, bean.getOriginalUrl());
        values.put(DataBaseHelper.NEWS_SOURCE, bean.getSource());
        values.put(DataBaseHelper.NEWS_LASTMOD, bean.getLastmod());
        values.put(DataBaseHelper.NEWS_SORTINDEX, bean.getSortIndex());
        values.put(DataBaseHelper.NEWS_RESOURCE_TYPE, bean.getResourceType());
        // When keyword is null the column is left out, so an insert leaves it to its default and
        // an update keeps the old value.
        if (bean.getKeyword() != null) {
            values.put(DataBaseHelper.NEWS_KEYWORD, TextUtils.join(",", bean.getKeyword()));
        }
        return values;
    }
}
