package com.pelnelix.ventures.tm_discover.common;

/**
 * 服务访问记录 (one instance while a discover screen is attached).
 */
public class HistoryManager {

    private static HistoryManager instance;

    public static synchronized HistoryManager getInstance() {
        if (instance == null) {
            instance = new HistoryManager();
        }
        return instance;
    }

    public synchronized void destroy() {
        instance = null;
    }
}
