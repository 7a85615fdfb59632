// Stand-in for ShareSDK (cn.sharesdk.framework): stands for an unknown share code.
package cn.sharesdk.framework;

public class ErrorPlatform extends Platform {
}
