/*
 * Wraps a list of recommended keyword strings behind a getter and a setter.
 */
package org.gardelia.kepuapp.project.beans;

import java.util.List;

/**
 * 推荐关键字
 */
public class KeyWordBean {
    private List<String> keywords;

    public List<String> getKeywords() {
        return keywords;
    }

    public void setKeywords(List<String> keywords) {
        this.keywords = keywords;
    }
}
