package cn.sharesdk.framework;

/**
 * Stand-in for ShareSDK's action listener; the stand-in only ever calls onError.
 */
public interface PlatformActionListener {
    void onError(Platform platform, int action, Throwable t);
}
