package com.pelnelix.ventures.tm_discover.pojo;

/**
 * 天气 (ApiService.getWeather)
 */
public class TMWeather {
}
