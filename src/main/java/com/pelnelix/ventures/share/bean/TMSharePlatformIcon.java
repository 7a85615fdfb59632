package com.pelnelix.ventures.share.bean;

/**
 * One share sheet entry: its icon resource and its label.
 */
public class TMSharePlatformIcon {

    private int icon;
    private String text;

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
