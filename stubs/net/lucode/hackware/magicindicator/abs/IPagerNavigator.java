// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): the navigator a MagicIndicator shows.
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {
    /** Rebuilds the navigator from its adapter. */
    void notifyDataSetChanged();

    void onPageSelected(int position);
}
