package com.pelnelix.ventures.navigation.event;

/**
 * The forbidden (maintenance) switch for the splash: whether the values were saved, the switch,
 * its tips text and image.
 */
public class AppForbiddenControlEvent {
    private final boolean isSave;
    private final int forbiddenDo;
    private final String forbiddenTips;
    private final String forbiddenImage;

    public AppForbiddenControlEvent(boolean isSave, int forbiddenDo, String forbiddenTips, String forbiddenImage) {
        this.isSave = isSave;
        this.forbiddenDo = forbiddenDo;
        this.forbiddenTips = forbiddenTips;
        this.forbiddenImage = forbiddenImage;
    }

    public boolean isSave() {
        return isSave;
    }

    public int getForbiddenDo() {
        return forbiddenDo;
    }

    public String getForbiddenTips() {
        return forbiddenTips;
    }

    public String getForbiddenImage() {
        return forbiddenImage;
    }
}
