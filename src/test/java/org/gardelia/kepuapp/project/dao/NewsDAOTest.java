/*
 * Tests NewsDAO on the fresh store each test gets. It covers paging with getScroolData, counting,
 * existence by resource id plus partner, and removal by id.
 */
package org.gardelia.kepuapp.project.dao;

import static org.junit.Assert.*;

import java.util.List;

import org.gardelia.kepuapp.project.AppTestBase;
import org.gardelia.kepuapp.project.beans.NewsBean;
import org.gardelia.kepuapp.project.dao.base.EntityDao;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class NewsDAOTest extends AppTestBase {

    /**
     * Saves one bean per id, all with partner kepu, in the given order; each add must return a
     * positive value.
     */
    private static NewsDAO saved(String... ids) {
        NewsDAO dao = new NewsDAO(RuntimeEnvironment.getApplication());
        for (String id : ids) {
            NewsBean bean = new NewsBean();
            bean.setResourceId(id);
            bean.setPartner("kepu");
            assertTrue(dao.add(bean) > 0);
        }
        return dao;
    }

    private static String ids(List<NewsBean> beans) {
        StringBuilder ids = new StringBuilder();
        for (NewsBean bean : beans) ids.append(bean.getResourceId());
        return ids.toString();
    }

    @Test
    public void pagesAreOneBasedInSavingOrder() {
        // Five rows in pages of two: page 1 holds the 1st and 2nd saved, page 2 the 3rd and 4th,
        // page 3 only the 5th, and page 4 is empty. So pages count from 1 and follow saving order,
        // not id order.
        EntityDao<NewsBean, String> dao = saved("5", "3", "1", "4", "2");
        assertEquals("53", ids(dao.getScroolData(1, 2)));
        assertEquals("14", ids(dao.getScroolData(2, 2)));
        assertEquals("2", ids(dao.getScroolData(3, 2)));
        assertEquals("", ids(dao.getScroolData(4, 2)));
        assertEquals(5L, (long) dao.getCount());
    }

    @Test
    public void existenceNeedsBothKeysAndRemovalGoesById() {
        NewsDAO dao = saved("1", "2", "3", "4");
        assertTrue(dao.isExit("1", "kepu"));
        assertFalse(dao.isExit("1", "other"));
        assertFalse(dao.isExit("9", "kepu"));

        // Returns the number of rows removed: one the first time, zero once the row is gone.
        assertEquals(1, dao.deleteHistoryById("1"));
        assertEquals(0, dao.deleteHistoryById("1"));
        dao.remove("2", "4");
        assertEquals("3", ids(dao.getScroolData(1, 50)));
    }
}
