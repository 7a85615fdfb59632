// Stand-in for ShareSDK (cn.sharesdk.framework): what a platform's authorization stored of the
// user. Without the platform's app no authorization completes, so it holds no user id.
package cn.sharesdk.framework;

public class PlatformDb {
    public String getUserId() {
        return null;
    }
}
