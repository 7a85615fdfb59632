// Stand-in for Banner 1.x (com.youth.banner): makes and fills the view for each banner image.
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

public interface ImageLoaderInterface<T extends View> {
    /** Shows path (whatever was passed to Banner.setImages) in view. */
    void displayImage(Context context, Object path, T view);

    /** Returns the page view, or null for a plain ImageView. */
    T createImageView(Context context);
}
