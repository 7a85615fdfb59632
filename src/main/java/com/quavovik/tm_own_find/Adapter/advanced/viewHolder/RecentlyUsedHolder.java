/*
 * Binds a recently-used section as a grid whose column count is row_num, with no new-UI branch.
 * convert shows a text or remote-image title by title_type. It sets the grid's top margin to 13dp
 * when a title view is made visible and to 0 when none is. It then installs a new
 * DiscoverAdvancedRecentlyUsedAdapter and replaces the grid's spacing decoration with one sized to
 * the column count.
 */
package com.quavovik.tm_own_find.Adapter.advanced.viewHolder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.pelnelix.ventures.tools.TMDensity;
import com.quavovik.tm_own_find.Adapter.advanced.DiscoverAdvancedRecentlyUsedAdapter;
import com.quavovik.tm_own_find.R;
import com.quavovik.tm_own_find.server.bean.AdvancedStyleData;
import com.quavovik.tm_own_find.utils.CommonUtil;
import com.quavovik.tm_own_find.utils.GridSpacingItemDecoration;

public class RecentlyUsedHolder extends BaseViewHolder<AdvancedStyleData> {

    private final Context context;

    public RecentlyUsedHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
    }

    @Override
    public void convert(View view, int position, AdvancedStyleData advancedStyleData) {
        TextView tv_type_name = view.findViewById(R.id.tv_type_name);
        ImageView iv_type_name = view.findViewById(R.id.iv_type_name);
        RecyclerView rv_grid_child = view.findViewById(R.id.rv_grid_child);
        // The cast needs a LinearLayout parent; the margin is set to 13dp first and only lowered
        // to 0 in the no-title branch.
        LinearLayout.LayoutParams params_rv_grid_child = (LinearLayout.LayoutParams) rv_grid_child.getLayoutParams();
        params_rv_grid_child.topMargin = CommonUtil.dip2px(context, 13);

        // Reset first so a recycled view loses the previous title.
        tv_type_name.setVisibility(View.GONE);
        iv_type_name.setVisibility(View.GONE);
        if (advancedStyleData.getTitle_type() == 1 && !TextUtils.isEmpty(advancedStyleData.getTitle_text())) {
            tv_type_name.setVisibility(View.VISIBLE);
            tv_type_name.setText(advancedStyleData.getTitle_text());
        } else if (advancedStyleData.getTitle_type() == 2 && !TextUtils.isEmpty(advancedStyleData.getTitle_img())) {
            iv_type_name.setVisibility(View.VISIBLE);
            Glide.with(context).load(advancedStyleData.getTitle_img()).addListener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    // Clamps heights above 32dp, for example 96 px at density 3; smaller images
                    // keep the current height.
                    FrameLayout.LayoutParams params_iv_type_name = (FrameLayout.LayoutParams) iv_type_name.getLayoutParams();
                    int max_height = TMDensity.dipToPx(context, 32);
                    if (resource.getIntrinsicHeight() > max_height) {
                        params_iv_type_name.height = max_height;
                    }
                    iv_type_name.setImageDrawable(resource);
                    return false;
                }
            }).into(iv_type_name);
        } else {
            params_rv_grid_child.topMargin = CommonUtil.dip2px(context, 0);
        }
        // Applying the params after the branches makes the chosen top margin take effect.
        rv_grid_child.setLayoutParams(params_rv_grid_child);

        DiscoverAdvancedRecentlyUsedAdapter mAdapter = new DiscoverAdvancedRecentlyUsedAdapter(context, advancedStyleData.getData(), advancedStyleData.getRow_num(), getOnDiscoverAdvancedItemClickListener());
        // row_num must be at least 1, as GridLayoutManager rejects a smaller span count.
        rv_grid_child.setLayoutManager(new GridLayoutManager(context, advancedStyleData.getRow_num()));
        // Removing the first decoration before adding a new one keeps the decoration count from
        // growing on each rebind.
        if (rv_grid_child.getItemDecorationCount() > 0) {
            rv_grid_child.removeItemDecorationAt(0);
        }
        // Denser rows get narrower gaps: 6 columns give 5dp, 5 give 8dp, and any other count, such
        // as 4, gives 10dp.
        int spacing = advancedStyleData.getRow_num() == 6 ? 5 : advancedStyleData.getRow_num() == 5 ? 8 : 10;
        rv_grid_child.addItemDecoration(new GridSpacingItemDecoration(advancedStyleData.getRow_num(), CommonUtil.dip2px(context, spacing), false, false));
        // Disabling nested scrolling keeps the grid out of nested scrolling with its scrolling
        // parent.
        rv_grid_child.setNestedScrollingEnabled(false);
        rv_grid_child.setAdapter(mAdapter);
    }
}
