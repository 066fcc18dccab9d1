/*
 * Carries one resource item (an article, a video or an app) with its ids, text, image and link
 * fields as plain properties. NewsDAO stores and reads back every field except videoFile and
 * packageLink, so those two are null on beans loaded from the saved-news table.
 */
package org.gardelia.kepuapp.project.beans;

import java.util.List;

/**
 * 资源列表项：文章、视频或应用
 */
public class NewsBean {
    /**
     * On its own it is the key NewsDAO uses for find, update and delete; together with partner it
     * is the key isExit checks.
     */
    private String resourceId;
    private String partner;
    private String originalUrl;
    private String title;
    private String description;
    /**
     * NewsListAdapter shows only its first ten characters.
     */
    private String lastmod;
    private String source;
    /**
     * Shown through NewsListAdapter.loadImage, which treats null and empty the same way.
     */
    private String guideImage;
    private String videoFile;
    /**
     * Kept as a String, and MainActivity passes it on as a string extra to the detail screen.
     */
    private String sortIndex;
    /**
     * An int, so it reads 0 when never set.
     */
    private int resourceType;
    /**
     * NewsDAO stores it as one comma-joined string and splits it back on read, so a keyword that
     * contains a comma comes back as two entries.
     */
    private List<String> keyword;
    /**
     * MainActivity hands this to the app detail screen when an app cell is tapped.
     */
    private String packageLink;

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public String getPartner() {
        return partner;
    }

    public void setPartner(String partner) {
        this.partner = partner;
    }

    public String getOriginalUrl() {
        return originalUrl;
    }

    public void setOriginalUrl(String originalUrl) {
        this.originalUrl = originalUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLastmod() {
        return lastmod;
    }

    public void setLastmod(String lastmod) {
        this.lastmod = lastmod;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getGuideImage() {
        return guideImage;
    }

    public void setGuideImage(String guideImage) {
        this.guideImage = guideImage;
    }

    public String getVideoFile() {
        return videoFile;
    }

    public void setVideoFile(String videoFile) {
        this.videoFile = videoFile;
    }

    public String getSortIndex() {
        return sortIndex;
    }

    public void setSortIndex(String sortIndex) {
        this.sortIndex = sortIndex;
    }

    public int getResourceType() {
        return resourceType;
    }

    public void setResourceType(int resourceType) {
        this.resourceType = resourceType;
    }

    public List<String> getKeyword() {
        return keyword;
    }

    public void setKeyword(List<String> keyword) {
        this.keyword = keyword;
    }

    public String getPackageLink() {
        return packageLink;
    }

    public void setPackageLink(String packageLink) {
        this.packageLink = packageLink;
    }
}
