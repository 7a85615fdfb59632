// Stand-in for ShareSDK (cn.sharesdk.framework): a share and login platform. It answers as a phone
// without the platform's app: every share or authorization reports onError to its listener.
package cn.sharesdk.framework;

public abstract class Platform {
    public static final int SHARE_TEXT = 1;
    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WEBPAGE = 4;
    public static final int OPEN_WXMINIPROGRAM = 12;
    public static final int ACTION_AUTHORIZING = 1;
    public static final int ACTION_SHARE = 9;

    private PlatformActionListener listener;
    private final PlatformDb db = new PlatformDb();

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public PlatformDb getDb() {
        return db;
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

    /** What is shared; with no app to hand it to, nothing reads it. */
    public static class ShareParams {
        public void setShareType(int shareType) {
        }

        public void setTitle(String title) {
        }

        public void setText(String text) {
        }

        public void setUrl(String url) {
        }

        public void setImageUrl(String imageUrl) {
        }

        public void setImagePath(String imagePath) {
        }

        public void setWxUserName(String userName) {
        }

        public void setWxPath(String path) {
        }

        public void setWxMiniProgramType(int type) {
        }
    }
}
