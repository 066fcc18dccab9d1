/*
 * Checks the exact URLs UrlUtils builds for each content-interface endpoint, including the order
 * of parameters and which ones are dropped.
 */
package org.gardelia.kepuapp.project.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class UrlUtilsTest {
    /**
     * This is the same host the test ContentServer answers for.
     */
    private static final String H = "http://interface.example/";

    @Test
    public void buildersMakeInterfaceUrls() {
        assertEquals(H + "getResourceList.json?resourceType=1&channelId=0&Keyword=k&pageSize=10&pageNo=2",
                UrlUtils.getResourceListUrl(1, 0, "k", 10, 2));
        // A channel of -1 leaves channelId out of the query entirely, while channel 0 above is
        // sent as channelId=0.
        assertEquals(H + "getResourceList.json?resourceType=0&Keyword=k&pageSize=20&pageNo=1",
                UrlUtils.getResourceListUrl(0, -1, "k", 20, 1));
        assertEquals(H + "getResource.json?resourceId=101&partner=kepu", UrlUtils.getDetialUrl("101", "kepu"));
        assertEquals(H + "addFavour.json?resourceId=101&partner=kepu", UrlUtils.getAddFavourUrl("101", "kepu"));
        assertEquals(H + "showFavour.json?resourceId=7&partner=kepu", UrlUtils.getShowFavourUrl(7, "kepu"));
        assertEquals(H + "suggest.json?page=2", UrlUtils.getKeyWordUrl(2));
        assertEquals(H + "getColumnArticleList.json?ignoreEnabled=false&channelId=4&pageNo=3", UrlUtils.getTestArticleUrl(4, 3));
        assertEquals(H + "getColumnVideoList.json?ignoreEnabled=false&pageNo=2", UrlUtils.getTestVideoUrl(2));
        assertEquals(H + "getColumnAppList.json?ignoreEnabled=false&pageNo=1", UrlUtils.getTestAppUrl(1));
    }
}
