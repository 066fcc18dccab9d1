/*
 * Tests RequestAgent's JSON calls against the ContentServer. A reply is parsed into the given bean
 * class. A body that does not fit reports a parse error, and a 404 reports its status.
 * getRequestParams pairs arrays of keys and values. Replies collects every callback in order, and
 * next waits on the main looper, where replies are delivered.
 */
package org.gardelia.kepuapp.project.nets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.gardelia.kepuapp.project.AppTestBase;
import org.gardelia.kepuapp.project.beans.ChannelBean;
import org.gardelia.kepuapp.project.beans.NewsBean;
import org.gardelia.kepuapp.project.beans.NewsDetialBean;
import org.gardelia.kepuapp.project.utils.UrlUtils;
import org.junit.Test;

public class RequestAgentTest extends AppTestBase {

    /**
     * One object serves as both kinds of listener. Errors are stored as strings prefixed with
     * "error:" so they can be told apart from results.
     */
    static class Replies extends ArrayList<Object> implements RequestAgent.RequestJsonObjectListener<Object>,
            RequestAgent.RequestJsonArrayListener<Object> {
        public void onRequestObjectSuccess(Object o) { add(o); }
        public void onRequestObjectError(String error) { add("error:" + error); }
        public void onRequestArraySuccess(List<Object> list) { add(list); }
        public void onRequestArrayError(String error) { add("error:" + error); }

        /**
         * count is 1-based: next(3) waits for the third callback and returns it. If two callbacks
         * land in one idle, size skips past count and the wait times out.
         */
        Object next(int count) {
            waitFor(() -> size() == count);
            return get(count - 1);
        }
    }

    @Test
    public void jsonRequestParsesObjectOrReportsError() {
        Replies replies = new Replies();
        RequestAgent.sendJsonRequest(null, 0, UrlUtils.getDetialUrl("9001", "kepu"), NewsDetialBean.class, replies);
        assertEquals("火箭发射全过程", ((NewsDetialBean) replies.next(1)).getTitle());
        // A reply that does not parse as ChannelBean gives the object request's parse message,
        // which is worded differently from the array request's.
        RequestAgent.sendJsonRequest(null, 0, UrlUtils.getTestVideoUrl(1), ChannelBean.class, replies);
        assertEquals("error:数据解析出错!", replies.next(2));
        RequestAgent.sendJsonRequest(null, 0, UrlUtils.getDetialUrl("0", "kepu"), NewsDetialBean.class, replies);
        assertEquals("error:请求失败: 404", replies.next(3));
    }

    @Test
    public void jsonArrayRequestParsesListOrReportsError() {
        Replies replies = new Replies();
        RequestAgent.sendJsonArrayRequest(null, 0, UrlUtils.getTestVideoUrl(2), NewsBean.class, replies);
        List<?> list = (List<?>) replies.next(1);
        assertEquals(5, list.size());
        assertEquals("http://interface.example/video/9011.mp4", ((NewsBean) list.get(0)).getVideoFile());
        RequestAgent.sendJsonArrayRequest(null, 0, UrlUtils.getChannelListUrl(), NewsBean.class, replies);
        assertEquals("error:解析数据失败!", replies.next(2));
        RequestAgent.sendJsonArrayRequest(null, 0, UrlUtils.getDetialUrl("0", "kepu"), NewsBean.class, replies);
        assertEquals("error:请求失败: 404", replies.next(3));
    }

    @Test
    public void requestParamsPairKeysWithValues() {
        // Keys drive the pairing: the extra value is dropped, a null value becomes an empty
        // string, and null keys give an empty map.
        assertEquals(Map.of("a", "1", "b", ""), RequestAgent.getRequestParams(new String[]{"a", "b"}, new String[]{"1", null, "x"}));
        assertTrue(RequestAgent.getRequestParams(null, new String[]{"1"}).isEmpty());
    }
}
