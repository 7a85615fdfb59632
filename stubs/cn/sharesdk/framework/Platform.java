// Stand-in for ShareSDK (cn.sharesdk.framework): the platform a share result is reported for.
package cn.sharesdk.framework;

/**
 * The app only names platforms in its share results and never asks one to share, so a platform
 * here is just its type.
 */
public abstract class Platform {
}
