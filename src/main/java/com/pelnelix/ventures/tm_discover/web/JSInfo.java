package com.pelnelix.ventures.tm_discover.web;

/**
 * 页面信息 from tmObj.informationCallback (what the page gives for sharing).
 */
public class JSInfo {
    public String title;
    public String description;
    public String thumb;
    public String url;

    /**
     * Takes the values the newer info carries, keeping the others.
     */
    public void update(JSInfo info) {
        if (info.title != null) title = info.title;
        if (info.description != null) description = info.description;
        if (info.thumb != null) thumb = info.thumb;
        if (info.url != null) url = info.url;
    }
}
