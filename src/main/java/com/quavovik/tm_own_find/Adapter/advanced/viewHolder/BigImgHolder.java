/*
 * Binds one discover section whose items show as a vertical list nested in the outer list. convert
 * first hides both title views, then shows a title: under the global new-UI flag, a bundled icon
 * with the section text; otherwise, text or a remote image picked by title_type. The items then go
 * to a new DiscoverAdvancedBigImgAdapter on a linear layout manager, with the click listener taken
 * from the base holder.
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
import com.quavovik.tm_own_find.Adapter.advanced.DiscoverAdvancedBigImgAdapter;
import com.quavovik.tm_own_find.R;
import com.quavovik.tm_own_find.config.TMUCConstant;
import com.quavovik.tm_own_find.server.bean.AdvancedStyleData;

public class BigImgHolder extends BaseViewHolder<AdvancedStyleData> {

    /**
     * Used for Glide, dp-to-pixel conversion and color lookups on every bind.
     */
    private final Context context;

    public BigImgHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
    }

    @Override
    public void convert(View view, int position, AdvancedStyleData advancedStyleData) {
        TextView tv_type_name = view.findViewById(R.id.tv_type_name);
        ImageView iv_type_name = view.findViewById(R.id.iv_type_name);
        RecyclerView rv_grid_child = view.findViewById(R.id.rv_grid_child);
        LinearLayout ll_grid_content = view.findViewById(R.id.ll_grid_content);

        // Both titles start hidden so a recycled view never keeps the title of its previous item;
        // the branches below re-show only what applies.
        tv_type_name.setVisibility(View.GONE);
        iv_type_name.setVisibility(View.GONE);
        // The new-UI branch ignores title_type and shows both the icon and the text, even when the
        // text is empty.
        if (TMUCConstant.IS_ENABLE_NEW_UI) {
            tv_type_name.setVisibility(View.VISIBLE);
            iv_type_name.setVisibility(View.VISIBLE);

            tv_type_name.setText(advancedStyleData.getTitle_text());
            iv_type_name.setImageResource(R.drawable.new_ui_ic_second_category_title);
            // The cast needs tv_type_name directly inside a LinearLayout; the margin is changed on
            // the existing params object.
            LinearLayout.LayoutParams name_params = (LinearLayout.LayoutParams) tv_type_name.getLayoutParams();
            name_params.leftMargin = TMDensity.dipToPx(context, 10);
            ll_grid_content.setBackgroundColor(context.getResources().getColor(R.color.translucent));
            tv_type_name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tv_type_name.setTextColor(context.getResources().getColor(R.color.find_color_3D3D59));
        } else {
            // title_type 1 with non-empty text shows only the text, and 2 with a non-empty image
            // URL shows only the image; any other value or an empty field leaves both hidden.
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
                        // Caps tall title images at 32dp. At a density of 3 that is 96 px, so a
                        // 120 px-tall drawable gets a 96 px layout height, while a shorter one
                        // leaves the height as it was. The cast needs a FrameLayout parent.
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

        DiscoverAdvancedBigImgAdapter mAdapter = new DiscoverAdvancedBigImgAdapter(context, advancedStyleData.getData(), getOnDiscoverAdvancedItemClickListener());
        rv_grid_child.setLayoutManager(new LinearLayoutManager(context));
        // Disabling nested scrolling keeps the inner list out of nested scrolling with its
        // scrolling parent.
        rv_grid_child.setNestedScrollingEnabled(false);
        rv_grid_child.setAdapter(mAdapter);
    }
}
