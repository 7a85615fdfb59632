package com.pelnelix.ventures.usercenter.server.bean;

import java.util.List;

/**
 * One group of the user center function config: style_type "header" groups go to the header grid,
 * the others become rows of NewFunctionAdapter, whose type picks the row layout.
 */
public class NewFunctionBean {
    private String style_type;
    private String type;
    private String title;
    private List<DataBean> data;

    public String getStyle_type() {
        return style_type;
    }

    public void setStyle_type(String style_type) {
        this.style_type = style_type;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One function entry. key names a native function (collection, history, message); otherwise
     * url opens a web page.
     */
    public static class DataBean {
        private String key;
        private String title;
        private String icon;
        private boolean show;
        private String url;
        private int is_login_skip;

        public String getKey() {
            return key;
        }

        public String getTitle() {
            return title;
        }

        public String getIcon() {
            return icon;
        }

        public boolean isShow() {
            return show;
        }

        public String getUrl() {
            return url;
        }

        public int getIs_login_skip() {
            return is_login_skip;
        }

        public static class ParamsBean {
            private String key;
            private String value;

            public String getKey() {
                return key;
            }

            public String getValue() {
                return value;
            }
        }
    }
}
