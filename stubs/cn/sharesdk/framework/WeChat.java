// Stand-in for ShareSDK (cn.sharesdk.framework): the WeChat friends platform.
package cn.sharesdk.framework;

public class WeChat extends Platform {
}
