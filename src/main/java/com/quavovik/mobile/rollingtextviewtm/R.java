package com.quavovik.mobile.rollingtextviewtm;

/** Resource ids of this library module. */
public final class R {

  private R() {}

  /** Style attributes of the library's widgets. */
  public static final class attr {

    private attr() {}


    /**
     * Animation time.
     */
    public static final int durationRolling = 0x7f0401fc;
  }

  /**
   * Styleable attribute sets of the library's widgets.
   */
  public static final class styleable {

    private styleable() {}


    /**
     * Attributes of RollingTextView.
     */
    public static final int[] RollingTextView = {
      android.R.attr.textAppearance,
      android.R.attr.textSize,
      android.R.attr.textStyle,
      android.R.attr.textColor,
      android.R.attr.gravity,
      android.R.attr.text,
      android.R.attr.shadowColor,
      android.R.attr.shadowDx,
      android.R.attr.shadowDy,
      android.R.attr.shadowRadius,
      com.quavovik.mobile.rollingtextviewtm.R.attr.durationRolling
    };
    /**
     * Index of {@link #RollingTextView} durationRolling: animation time.
     */
    public static final int RollingTextView_durationRolling = 10;
    /**
     * Index of {@link #RollingTextView} android:gravity.
     */
    public static final int RollingTextView_android_gravity = 4;
    /**
     * Index of {@link #RollingTextView} android:shadowColor.
     */
    public static final int RollingTextView_android_shadowColor = 6;
    /**
     * Index of {@link #RollingTextView} android:shadowDx.
     */
    public static final int RollingTextView_android_shadowDx = 7;
    /**
     * Index of {@link #RollingTextView} android:shadowDy.
     */
    public static final int RollingTextView_android_shadowDy = 8;
    /**
     * Index of {@link #RollingTextView} android:shadowRadius.
     */
    public static final int RollingTextView_android_shadowRadius = 9;
    /**
     * Index of {@link #RollingTextView} android:text.
     */
    public static final int RollingTextView_android_text = 5;
    /**
     * Index of {@link #RollingTextView} android:textAppearance.
     */
    public static final int RollingTextView_android_textAppearance = 0;
    /**
     * Index of {@link #RollingTextView} android:textColor.
     */
    public static final int RollingTextView_android_textColor = 3;
    /**
     * Index of {@link #RollingTextView} android:textSize.
     */
    public static final int RollingTextView_android_textSize = 1;
    /**
     * Index of {@link #RollingTextView} android:textStyle.
     */
    public static final int RollingTextView_android_textStyle = 2;
  }
}
