package com.pelnelix.ventures.navigation.event;

/**
 * The appPlaster (grey mode) entry of the user-center config, as JSON.
 */
public class AppPlaster {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
