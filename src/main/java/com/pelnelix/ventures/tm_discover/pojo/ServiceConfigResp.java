package com.pelnelix.ventures.tm_discover.pojo;

/**
 * 服务配置 (json_parameter of the discover fragments)
 */
public class ServiceConfigResp {
    public String plantId;
}
