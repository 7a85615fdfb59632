package com.pelnelix.ventures.navigation.event;

/**
 * Whether statistics are on (1) or off, from the user-center config.
 */
public class EnableBaiduStatisticsEvent {
    private int baiDuTjSwitch;

    public int getBaiDuTjSwitch() {
        return baiDuTjSwitch;
    }

    public void setBaiDuTjSwitch(int baiDuTjSwitch) {
        this.baiDuTjSwitch = baiDuTjSwitch;
    }
}
