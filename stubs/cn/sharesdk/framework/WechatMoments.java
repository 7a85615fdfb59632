// Stand-in for ShareSDK (cn.sharesdk.framework): the WeChat Moments platform.
package cn.sharesdk.framework;

public class WechatMoments extends Platform {
}
