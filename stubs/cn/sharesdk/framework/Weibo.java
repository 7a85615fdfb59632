// Stand-in for ShareSDK (cn.sharesdk.framework): the Weibo platform.
package cn.sharesdk.framework;

public class Weibo extends Platform {
}
