// Stand-in for ShareSDK (cn.sharesdk.framework): a share and login platform. It answers as a phone
// without the platform's app: every share or authorization reports onError to its listener.
package cn.sharesdk.framework;

import java.util.HashMap;

public abstract class Platform {
    public static final int SHARE_TEXT = 1;
    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WEBPAGE = 4;
    public static final int OPEN_WXMINIPROGRAM = 12;
    public static final int ACTION_AUTHORIZING = 1;
    public static final int ACTION_SHARE = 9;

    private PlatformActionListener listener;

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void share(ShareParams params) {
        notInstalled(ACTION_SHARE);
    }

    public void authorize() {
        notInstalled(ACTION_AUTHORIZING);
    }

    private void notInstalled(int action) {
        if (listener != null) {
            listener.onError(this, action, new IllegalStateException(getClass().getSimpleName() + " client is not installed"));
        }
    }

    /** What is shared, kept by name. */
    public static class ShareParams {
        private final HashMap<String, Object> values = new HashMap<>();

        public void setShareType(int shareType) {
            values.put("shareType", shareType);
        }

        public void setTitle(String title) {
            values.put("title", title);
        }

        public void setText(String text) {
            values.put("text", text);
        }

        public void setUrl(String url) {
            values.put("url", url);
        }

        public void setImageUrl(String imageUrl) {
            values.put("imageUrl", imageUrl);
        }

        public void setImagePath(String imagePath) {
            values.put("imagePath", imagePath);
        }

        public void setWxUserName(String userName) {
            values.put("wxUserName", userName);
        }

        public void setWxPath(String path) {
            values.put("wxPath", path);
        }

        public void setWxMiniProgramType(int type) {
            values.put("wxMiniProgramType", type);
        }
    }
}
