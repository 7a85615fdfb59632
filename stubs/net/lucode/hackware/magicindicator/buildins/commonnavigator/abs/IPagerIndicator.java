// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): the mark drawn under the selected title.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

public interface IPagerIndicator {
    /** The title to draw under; its bounds are read when drawing. */
    void onPageSelected(int index, View titleView);
}
