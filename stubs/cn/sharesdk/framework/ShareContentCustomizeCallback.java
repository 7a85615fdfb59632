// Stand-in for ShareSDK (cn.sharesdk.framework): lets a caller adjust share content per platform.
package cn.sharesdk.framework;

/** Only passed along by the app; nothing calls it. */
public interface ShareContentCustomizeCallback {
}
