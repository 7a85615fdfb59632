/*
 * Binds a grid-style discover section whose column count comes from row_num. It first chooses a
 * title: the new-UI icon and text when the global flag is on, otherwise text or a remote image by
 * title_type. convert may then shorten the item list to max_row_num rows and end it with a
 * synthetic "more" cell, unless the holder was built with isMore. The resulting list, the holder
 * position and the column count go to a new DiscoverAdvancedGrid1Adapter on a GridLayoutManager.
 */
package com.quavovik.tm_own_find.Adapter.advanced.viewHolder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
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
import com.quavovik.tm_own_find.Adapter.advanced.DiscoverAdvancedGrid1Adapter;
import com.quavovik.tm_own_find.R;
import com.quavovik.tm_own_find.config.TMUCConstant;
import com.quavovik.tm_own_find.server.bean.AdvancedStyleData;

import java.util.ArrayList;
import java.util.List;

public class Grid1Holder extends BaseViewHolder<AdvancedStyleData> {

    private final Context context;
    /**
     * When true, the holder shows every item and never adds the "more" cell; it is fixed for the
     * holder's lifetime.
     */
    private final boolean isMore;

    public Grid1Holder(Context context, View itemView, boolean isMore) {
        super(itemView);
        this.context = context;
        this.isMore = isMore;
    }

    @Override
    public void convert(View view, int position, AdvancedStyleData advancedStyleData) {
        TextView tv_type_name = view.findViewById(R.id.tv_type_name);
        ImageView iv_type_name = view.findViewById(R.id.iv_type_name);
        RecyclerView rv_grid_child = view.findViewById(R.id.rv_grid_child);
        LinearLayout ll_grid_content = view.findViewById(R.id.ll_grid_content);
        LinearLayout ll_second_title = view.findViewById(R.id.ll_second_title);

        // Hidden first so a rebound view drops the previous section's title.
        tv_type_name.setVisibility(View.GONE);
        iv_type_name.setVisibility(View.GONE);
        if (TMUCConstant.IS_ENABLE_NEW_UI) {
            tv_type_name.setVisibility(View.VISIBLE);
            iv_type_name.setVisibility(View.VISIBLE);

            tv_type_name.setText(advancedStyleData.getTitle_text());
            iv_type_name.setImageResource(R.drawable.new_ui_ic_second_category_title);
            LinearLayout.LayoutParams name_params = (LinearLayout.LayoutParams) tv_type_name.getLayoutParams();
            name_params.leftMargin = TMDensity.dipToPx(context, 10);
            // ll_second_title must also sit in a LinearLayout. Its side margins are zeroed, and
            // the grid gets a card background and 10dp of top padding.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ll_second_title.getLayoutParams();
            layoutParams.leftMargin = 0;
            layoutParams.rightMargin = 0;
            ll_grid_content.setBackgroundColor(context.getResources().getColor(R.color.translucent));
            rv_grid_child.setBackgroundResource(R.drawable.shape_find_card_bg);
            rv_grid_child.setPadding(0, TMDensity.dipToPx(context, 10), 0, 0);
            tv_type_name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tv_type_name.setTextColor(context.getResources().getColor(R.color.find_color_3D3D59));
        } else {
            // Only one title kind can show: type 1 with text, or type 2 with an image URL; missing
            // content means no title.
            if (advancedStyleData.getTitle_type() == 1 && !TextUtils.isEmpty(advancedStyleData.getTitle_text())) {
                tv_type_name.setVisibility(View.VISIBLE);
                tv_type_name.setText(advancedStyleData.getTitle_text());
            } else if (advancedStyleData.getTitle_type() == 2 && !TextUtils.isEmpty(advancedStyleData.getTitle_img())) {
                iv_type_name.setVisibility(View.VISIBLE);
                // into() runs the listener on the main thread and drops an earlier load for this view.
                Glide.with(context).load(advancedStyleData.getTitle_img()).addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Heights above 32dp are clamped to 32dp (96 px at density 3); smaller
                        // images keep the existing layout height.
                        FrameLayout.LayoutParams params_iv_type_name = (FrameLayout.LayoutParams) iv_type_name.getLayoutParams();
                        int max_height = TMDensity.dipToPx(context, 32);
                        if (resource.getIntrinsicHeight() > max_height) {
                            params_iv_type_name.height = max_height;
                        }
                        iv_type_name.setImageDrawable(resource);
                        return false;
                    }
                }).into(iv_type_name);
            }
        }

        // Past the row limit, the last visible cell becomes a "more" entry
        List<AdvancedStyleData.DataBean> data = new ArrayList<>();
        // Example: row_num 4 and max_row_num 2 allow 8 cells, so 10 items become the first 7 plus
        // the "more" cell, filling exactly two rows. With exactly 8 items, a max_row_num of 0 or
        // an isMore holder, the whole list is used; null data leaves it empty.
        if (advancedStyleData.getData() != null && advancedStyleData.getMax_row_num() > 0 && advancedStyleData.getData().size() > advancedStyleData.getMax_row_num() * advancedStyleData.getRow_num() && !isMore) {
            data.addAll(advancedStyleData.getData().subList(0, advancedStyleData.getMax_row_num() * advancedStyleData.getRow_num() - 1));
            // The synthetic cell carries the value "more" in both component id and image source,
            // alongside its label text.
            AdvancedStyleData.DataBean dataBean = new AdvancedStyleData.DataBean();
            dataBean.setText("更多");
            dataBean.setComponent_id("more");
            dataBean.setImg_src("more");
            data.add(dataBean);
        } else if (advancedStyleData.getData() != null) {
            data.addAll(advancedStyleData.getData());
        }

        DiscoverAdvancedGrid1Adapter mAdapter = new DiscoverAdvancedGrid1Adapter(context, data, position, advancedStyleData.getRow_num(), getOnDiscoverAdvancedItemClickListener());
        // GridLayoutManager needs row_num of at least 1, since row_num is used as the number of
        // columns.
        rv_grid_child.setLayoutManager(new GridLayoutManager(context, advancedStyleData.getRow_num()));
        // Removes only the first decoration, so one left on a recycled view is cleared; this
        // holder adds none of its own.
        if (rv_grid_child.getItemDecorationCount() > 0) {
            rv_grid_child.removeItemDecorationAt(0);
        }
        rv_grid_child.setNestedScrollingEnabled(false);
        rv_grid_child.setAdapter(mAdapter);
    }
}
