package com.pelnelix.ventures.config;

import com.pelnelix.ventures.R;

public class TMConstant {
    //是否启用新的UI (set by GetUserCenterConfigService for app_style_type "3")
    public static boolean IS_ENABLE_NEW_UI = false;

    //应用图标
    public static int logo = R.drawable.core_logo;
}
