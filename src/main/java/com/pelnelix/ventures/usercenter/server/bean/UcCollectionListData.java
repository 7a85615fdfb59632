package com.pelnelix.ventures.usercenter.server.bean;

/**
 * One favourite of getStarList. extend is a JSON string holding androidInfo, the target to open.
 */
public class UcCollectionListData {
    private String title;
    private String create_time;
    private String extend;

    public String getTitle() {
        return title;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getExtend() {
        return extend;
    }
}
