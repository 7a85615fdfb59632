package com.pelnelix.ventures.config;

/**
 * The server base URL. The placeholder below is never called: GetUserCenterConfigService replaces
 * it with the base config's domain at start-up.
 */
public class TMServerConfig {
    public static String BASE_URL = "http://203.0.113.66";
}
