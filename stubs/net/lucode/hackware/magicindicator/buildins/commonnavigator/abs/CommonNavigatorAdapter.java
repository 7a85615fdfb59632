// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): supplies a CommonNavigator's titles and indicator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

public abstract class CommonNavigatorAdapter {
    public abstract int getCount();

    /** Returns a View that implements IPagerTitleView. */
    public abstract IPagerTitleView getTitleView(Context context, int index);

    /** Returns a View that implements IPagerIndicator, or null for none. */
    public abstract IPagerIndicator getIndicator(Context context);
}
