/*
 * Data holder for the top-right icon a web page can ask the native title bar to show: a show flag,
 * an image address and a target address. CommonH5Activity shows the icon only when isShow equals
 * 1.
 */
package com.pelnelix.ventures.tm_discover.pojo;

/**
 * 原生的顶部图标
 */
public class NativeTopIcon {

    private int isShow;
    private String topRightImage;
    /**
     * Either "tm:" followed by JSON naming a native screen, or a page address loaded into the
     * current web fragment.
     */
    private String topRightUrl;


    public int getIsShow() {
        return isShow;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public String getTopRightImage() {
        return topRightImage;
    }

    public void setTopRightImage(String topRightImage) {
        this.topRightImage = topRightImage;
    }

    public String getTopRightUrl() {
        return topRightUrl;
    }

    public void setTopRightUrl(String topRightUrl) {
        this.topRightUrl = topRightUrl;
    }
}
