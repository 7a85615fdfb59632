/*
 * Binds one card-style discover section as a vertical list nested in the outer list. convert hides
 * both title views, then takes one of two paths. When the global flag is on, it applies the new-UI
 * look: bundled icon, section text, translucent background and extra top padding. Otherwise it
 * picks a text or remote-image title from title_type. The items are handed to a fresh
 * DiscoverAdvancedCardAdapter sharing the base holder's click listener.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.pelnelix.ventures.tools.TMDensity;
import com.quavovik.tm_own_find.Adapter.advanced.DiscoverAdvancedCardAdapter;
import com.quavovik.tm_own_find.R;
import com.quavovik.tm_own_find.config.TMUCConstant;
import com.quavovik.tm_own_find.server.bean.AdvancedStyleData;

public class CardHolder extends BaseViewHolder<AdvancedStyleData> {

    private final Context context;

    public CardHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
    }

    @Override
    public void convert(View view, int position, AdvancedStyleData advancedStyleData) {
        TextView tv_type_name = view.findViewById(R.id.tv_type_name);
        ImageView iv_type_name = view.findViewById(R.id.iv_type_name);
        RecyclerView rv_grid_child = view.findViewById(R.id.rv_grid_child);
        LinearLayout ll_grid_content = view.findViewById(R.id.ll_grid_content);

        // Resetting both titles to gone first matters because the holder may be rebound to another
        // section; each branch turns on only its own view.
        tv_type_name.setVisibility(View.GONE);
        iv_type_name.setVisibility(View.GONE);
        if (TMUCConstant.IS_ENABLE_NEW_UI) {
            tv_type_name.setVisibility(View.VISIBLE);
            iv_type_name.setVisibility(View.VISIBLE);

            tv_type_name.setText(advancedStyleData.getTitle_text());
            iv_type_name.setImageResource(R.drawable.new_ui_ic_second_category_title);
            // Requires a LinearLayout parent for tv_type_name, otherwise the cast throws
            // ClassCastException.
            LinearLayout.LayoutParams name_params = (LinearLayout.LayoutParams) tv_type_name.getLayoutParams();
            name_params.leftMargin = TMDensity.dipToPx(context, 10);
            ll_grid_content.setBackgroundColor(context.getResources().getColor(R.color.translucent));
            // Adds 10dp of top padding inside the list, for example 30 px at density 3; the other
            // sides are set to 0.
            rv_grid_child.setPadding(0, TMDensity.dipToPx(context, 10), 0, 0);
            tv_type_name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tv_type_name.setTextColor(context.getResources().getColor(R.color.find_color_3D3D59));
        } else {
            // Outside the new UI a title shows only when its source is present: type 1 needs text
            // and type 2 an image URL; otherwise both stay hidden.
            if (advancedStyleData.getTitle_type() == 1 && !TextUtils.isEmpty(advancedStyleData.getTitle_text())) {
                tv_type_name.setVisibility(View.VISIBLE);
                tv_type_name.setText(advancedStyleData.getTitle_text());
            } else if (advancedStyleData.getTitle_type() == 2 && !TextUtils.isEmpty(advancedStyleData.getTitle_img())) {
                iv_type_name.setVisibility(View.VISIBLE);
                // into() runs the listener on the main thread and drops an earlier load for this view.
                Glide.with(context).load(advancedStyleData.getTitle_img()).addListener(new RequestListener<Drawable>() {
                    // False keeps Glide's default failure handling; the image view stays visible
                    // even if the load fails.
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Limits the title image to 32dp of height; a drawable no taller than that
                        // leaves the layout height untouched. For example, at density 2 the cap is
                        // 64 px, so an 80 px image is laid out 64 px tall.
                        FrameLayout.LayoutParams params_iv_type_name = (FrameLayout.LayoutParams) iv_type_name.getLayoutParams();
                        int max_height = TMDensity.dipToPx(context, 32);
                        if (resource.getIntrinsicHeight() > max_height) {
                            params_iv_type_name.height = max_height;
                        }
                        iv_type_name.setImageDrawable(resource);
                        // Returning false lets Glide also deliver the drawable to the target.
                        return false;
                    }
                }).into(iv_type_name);
            }
        }

        // A new adapter is created on each bind and receives the item list exactly as the data
        // object returns it.
        DiscoverAdvancedCardAdapter mAdapter = new DiscoverAdvancedCardAdapter(context, advancedStyleData.getData(), getOnDiscoverAdvancedItemClickListener());
        rv_grid_child.setLayoutManager(new LinearLayoutManager(context));
        rv_grid_child.setNestedScrollingEnabled(false);
        rv_grid_child.setAdapter(mAdapter);
    }
}
