// Stand-in for ShareSDK (cn.sharesdk.framework): the text message platform (the app also reports copied links under it).
package cn.sharesdk.framework;

public class ShortMessage extends Platform {
}
