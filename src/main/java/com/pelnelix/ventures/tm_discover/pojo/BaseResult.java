package com.pelnelix.ventures.tm_discover.pojo;

/**
 * 通用返回 (storeTips; the app reads nothing of it)
 */
public class BaseResult {
}
