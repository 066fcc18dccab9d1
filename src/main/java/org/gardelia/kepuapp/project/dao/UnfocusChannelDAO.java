/*
 * Reuses all of FocusChannelDAO's reads and writes, pointed at the unfocused-channel table
 * instead.
 */
package org.gardelia.kepuapp.project.dao;

import android.content.Context;

import org.gardelia.kepuapp.project.db.DataBaseHelper;

/**
 * 未关注频道表，与关注频道表结构相同
 */
public class UnfocusChannelDAO extends FocusChannelDAO {

    public UnfocusChannelDAO(Context context) {
        super(context, DataBaseHelper.UNFOUCUS_CHANNEL_TABLE);
    }
}
