// Stand-in for ShareSDK (cn.sharesdk.framework): the QZone platform.
package cn.sharesdk.framework;

public class QZone extends Platform {
}
