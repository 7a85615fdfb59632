// Stand-in for ShareSDK (cn.sharesdk.framework): the QQ friends platform.
package cn.sharesdk.framework;

public class QQ extends Platform {
}
