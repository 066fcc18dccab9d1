/*
 * Builds request URLs for a fixed set of JSON endpoints by joining query fragments onto base
 * addresses. Each getter starts a StringBuffer with a base address and appends name fragments and
 * values in a fixed order. Fragments starting with '?' open the query and those starting with '&'
 * extend it, so each base is paired with a fragment of the matching kind. Two getters return their
 * base address unchanged, and every value is appended as given, with no encoding.
 */
package org.gardelia.kepuapp.project.utils;

public class UrlUtils {
	
	private static final String resourceListUrl = "http://interface.example/getResourceList.json";
	private static final String channelListUrl = "http://interface.example/getChannelList.json";
	private static final String detialUrl = "http://interface.example/getResource.json";
	private static final String addFavourUrl = "http://interface.example/addFavour.json";
	private static final String showFavourUrl = "http://interface.example/showFavour.json";
	private static final String keyWordUrl = "http://interface.example/suggest.json?";
	private static final String RESOURCE_TYPE = "?resourceType=";
	private static final String channelId = "channelId=";
	private static final String PAGE_SIZE = "&pageSize=";
	private static final String PAGE_NO = "&pageNo=";
	private static final String CHANNNEL_ID = "&channelId=";
	private static final String PARTNER = "&partner=";
	private static final String RESOURCE_ID = "?resourceId=";
	private static final String KEY_WORD = "&Keyword=";
	private static final String keyWordPageNom = "page=";
	private static final String articleUrl = "http://interface.example/getColumnArticleList.json?ignoreEnabled=false";
	private static final String videoUrl = "http://interface.example/getColumnVideoList.json?ignoreEnabled=false";
	private static final String appUrl = "http://interface.example/getColumnAppList.json?ignoreEnabled=false";
	private static final String focusImageUrl = "http://interface.example/getFocus.json";
	
	public static String getChannelListUrl(){
		return channelListUrl;
	}
	
	public static String getFoucsImageUrl(){
		return focusImageUrl;
	}
	
	// channel filter is only added for a non-negative channel id
	public static String getResourceListUrl( int resourceType, int channleId, String Keyword,
			int pageSize, int pageNo ){
		// Appends in order: base, resourceType, the optional channel, Keyword, pageSize, pageNo.
		// For example, type 2, channel -1, keyword "a", size 10 and page 1 give
		// getResourceList.json?resourceType=2&Keyword=a&pageSize=10&pageNo=1.
		StringBuffer sb = new StringBuffer();
		sb.append(resourceListUrl)
		.append(RESOURCE_TYPE)
		.append(resourceType);
		
		if(channleId >= 0){
			sb.append(CHANNNEL_ID)
			.append(channleId);
		}
		// The Keyword pair is always added. An empty Keyword yields "&Keyword=" with no value, and
		// a null Keyword appends the text "null".
		sb.append(KEY_WORD)
		.append(Keyword)
		.append(PAGE_SIZE)
		.append(pageSize)
		.append(PAGE_NO)
		.append(pageNo);
		
		return sb.toString();
		
	}
	
	//detial
	public static String getDetialUrl(String  resourceId, String  partner){
		
		StringBuffer sb = new StringBuffer();
	
		// The base has no '?', so resourceId opens the query. For example, id 42 and partner p
		// give getResource.json?resourceId=42&partner=p.
		sb.append(detialUrl)
		.append(RESOURCE_ID)
		.append(resourceId)
		.append(PARTNER)
		.append(partner);
		return sb.toString();
	}
	
	public static String getAddFavourUrl(String  resourceId, String  partner){
		
		StringBuffer sb = new StringBuffer();
	
		sb.append(addFavourUrl)
		.append(RESOURCE_ID)
		.append(resourceId)
		.append(PARTNER)
		.append(partner);
		return sb.toString();
	}

	/**
	 * Unlike the two getters above, resourceId here is an int, so it is appended as decimal
	 * digits.
	 */
	public static String getShowFavourUrl(int  resourceId, String  partner){
		StringBuffer sb = new StringBuffer();
	
		sb.append(showFavourUrl)
		.append(RESOURCE_ID)
		.append(resourceId)
		.append(PARTNER)
		.append(partner);
		return sb.toString();
	}
	
	public static String getKeyWordUrl( int nPage ){
		
		StringBuffer sb = new StringBuffer();
		// keyWordUrl already ends in '?', so the page fragment carries no separator of its own.
		// Page 3 gives suggest.json?page=3.
		sb.append(keyWordUrl)
		.append(keyWordPageNom)
		.append(nPage);
		return sb.toString();
	}
	
	public static String getTestArticleUrl(int channelId, int nPage){
		StringBuffer sb = new StringBuffer();
		// articleUrl already holds ?ignoreEnabled=false, so both following pairs start with '&'.
		// Channel 5 and page 2 give ...?ignoreEnabled=false&channelId=5&pageNo=2.
		sb.append(articleUrl)
		.append(CHANNNEL_ID)
		.append(channelId)
		.append(PAGE_NO)
		.append(nPage);
		return sb.toString();
	}
	
	public static String getTestVideoUrl(int nPage){
		StringBuffer sb = new StringBuffer();
		// The base already opens the query, so only the page pair is appended. getTestAppUrl below
		// works the same way.
		sb.append(videoUrl)
		.append(PAGE_NO)
		.append(nPage);
		return sb.toString();
	}
	
	public static String getTestAppUrl(int nPage){
		StringBuffer sb = new StringBuffer();
		sb.append(appUrl)
		.append(PAGE_NO)
		.append(nPage);
		return sb.toString();
	}
	
}
