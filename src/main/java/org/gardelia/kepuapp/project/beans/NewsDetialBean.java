/*
 * Holds the detail of one resource: title, link, image, description, date, content, keywords and
 * source, through plain getters and setters. Unlike NewsBean, the image field is spelled
 * guideimage, so its accessors are getGuideimage and setGuideimage, and code that moves values
 * between the two beans must use the matching names.
 */
package org.gardelia.kepuapp.project.beans;

import java.util.List;

/**
 * 资源详情
 */
public class NewsDetialBean {
    private String title;
    private String originalUrl;
    private String guideimage;
    private String description;
    private String lastmod;
    private String content;
    private List<String> keyword;
    private String source;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getOriginalUrl() {
        return originalUrl;
    }

    public void setOriginalUrl(String originalUrl) {
        this.originalUrl = originalUrl;
    }

    public String getGuideimage() {
        return guideimage;
    }

    public void setGuideimage(String guideimage) {
        this.guideimage = guideimage;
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getKeyword() {
        return keyword;
    }

    public void setKeyword(List<String> keyword) {
        this.keyword = keyword;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
