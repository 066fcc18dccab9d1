/*
 * Checks the favourites screen against rows written into NewsDAO before launch. The list shows
 * them in insertion order plus a footer. A tap opens the detail screen with that row's id and
 * partner. Clearing goes through a confirm dialog, and only its positive button empties both the
 * list and the store.
 */
package org.gardelia.kepuapp.project.ui.activitys;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import org.gardelia.kepuapp.project.AppTestBase;
import org.gardelia.kepuapp.project.R;
import org.gardelia.kepuapp.project.beans.NewsBean;
import org.gardelia.kepuapp.project.dao.NewsDAO;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

public class NewsFocusActivityTest extends AppTestBase {

    /**
     * Stores bare beans holding only an id, partner kepu and a title, through the same DAO the
     * activity reads. It returns the DAO so a test can check the stored count afterwards.
     */
    private NewsDAO saved(String... ids) {
        NewsDAO dao = new NewsDAO(RuntimeEnvironment.getApplication());
        for (String id : ids) {
            NewsBean bean = new NewsBean();
            bean.setResourceId(id);
            bean.setPartner("kepu");
            bean.setTitle("title " + id);
            dao.add(bean);
        }
        return dao;
    }

    @Test
    public void listsFavouritesAndOpensOne() {
        saved("101", "402");
        NewsFocusActivity a = Robolectric.buildActivity(NewsFocusActivity.class).setup().get();
        ListView list = a.findViewById(R.id.lv_focus_list);
        assertEquals(3, list.getAdapter().getCount()); // two rows and the footer
        assertEquals("title 101", ((NewsBean) list.getAdapter().getItem(0)).getTitle());
        assertEquals("title 402", ((NewsBean) list.getAdapter().getItem(1)).getTitle());
        assertEquals(View.GONE, a.findViewById(R.id.rv_no_content).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_clear).getVisibility());

        // Row 1 is 402, the second one added. Its intent must carry the partner as well as the id,
        // because the detail request needs the pair.
        list.performItemClick(list.getChildAt(1), 1, 1);
        Intent next = nextStartedActivity();
        assertEquals(NewsDetialActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("402", next.getStringExtra("resourceId"));
        assertEquals("kepu", next.getStringExtra("partner"));
    }

    @Test
    public void clearAsksFirstThenEmptiesListAndStore() {
        NewsDAO dao = saved("101", "402");
        NewsFocusActivity a = Robolectric.buildActivity(NewsFocusActivity.class).setup().get();
        ListView list = a.findViewById(R.id.lv_focus_list);

        a.findViewById(R.id.tv_clear).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定清空收藏?", shadowOf(ask).getMessage().toString());
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // An AlertDialog button reaches its listener through a posted message, so the main looper
        // is idled before anything is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, list.getAdapter().getCount());
        // Cancelling keeps two rows plus the footer, and two stored favourites.
        assertEquals(2L, (long) dao.getCount());

        a.findViewById(R.id.tv_clear).performClick();
        ask = ShadowAlertDialog.getLatestAlertDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getAdapter().getCount()); // the footer alone
        assertEquals(0L, (long) dao.getCount());
        // An empty store shows the no-content view and hides the clear action.
        assertEquals(View.VISIBLE, a.findViewById(R.id.rv_no_content).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.tv_clear).getVisibility());
    }
}
