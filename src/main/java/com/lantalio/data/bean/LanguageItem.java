package com.lantalio.data.bean;

/**
 * One row of the language list: the language's name and its subtitle.
 */
public class LanguageItem {

    private String languageTitle;

    private String languageSubtitle;

    public String getLanguageTitle() {
        return languageTitle;
    }

    public void setLanguageTitle(String languageTitle) {
        this.languageTitle = languageTitle;
    }

    public String getLanguageSubtitle() {
        return languageSubtitle;
    }

    public void setLanguageSubtitle(String languageSubtitle) {
        this.languageSubtitle = languageSubtitle;
    }
}
