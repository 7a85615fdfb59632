package com.pelnelix.ventures.tm_discover.common;

/**
 * 服务访问记录 (one instance while a discover screen is attached).
 */
public class HistoryManger {

    private static HistoryManger instance;

    public static synchronized HistoryManger getInstance() {
        if (instance == null) {
            instance = new HistoryManger();
        }
        return instance;
    }

    public synchronized void destroy() {
        instance = null;
    }
}
