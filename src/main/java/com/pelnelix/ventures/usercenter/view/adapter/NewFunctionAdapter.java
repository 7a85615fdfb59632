/*
 * Shows the user-center function sections as a vertical list in which each NewFunctionBean becomes
 * one row: a titled grid, a banner carousel, a menu list, long or short banner lists, or an empty
 * placeholder. getItemViewType reads the bean's type string to pick one of three holder classes,
 * and onBindViewHolder hands each holder the adapter's style type and fragment before calling its
 * bind. Grid and menu-style holders filter out hidden entries and pass the rest, with a numeric
 * layout code, to a nested NewFunctionChildAdapter. Banner rows load their images from the ad-list
 * request, and each slide's click is sent through bannerClick to a web page, an H5 screen or an
 * action-based intent.
 */
package com.pelnelix.ventures.usercenter.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.pelnelix.ventures.api.callback.RxStringCallback;
import com.pelnelix.ventures.log.TMLog;
import com.pelnelix.ventures.share.widget.shadowLayout.ShadowLayout;
import com.pelnelix.ventures.tools.GsonUtil;
import com.pelnelix.ventures.tools.TMDensity;
import com.pelnelix.ventures.usercenter.R;
import com.pelnelix.ventures.tm_discover.ui.CommonH5Activity;
import com.pelnelix.ventures.usercenter.UserCenterStyleBaseFragment;
import com.pelnelix.ventures.usercenter.config.TMUCConstant;
import com.pelnelix.ventures.usercenter.server.bean.BannerBean;
import com.pelnelix.ventures.usercenter.server.bean.NewFunctionBean;
import com.pelnelix.ventures.usercenter.server.impl.TMUserAjaxModelImpl;
import com.pelnelix.ventures.usercenter.utils.GlideRoundTransform;
import com.pelnelix.ventures.usercenter.utils.JumpUtil;
import com.pelnelix.ventures.usercenter.utils.UCUtil;
import com.pelnelix.ventures.usercenter.utils.UrlUtil;
import com.pelnelix.ventures.usercenter.widget.MaxRecyclerView;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoaderInterface;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@SuppressWarnings("all")
public class NewFunctionAdapter extends RecyclerView.Adapter<NewFunctionAdapter.FunctionBaseViewHolder> {
    /**
     * Style values passed in by the caller; only STYLE_TYPE_1 is tested here, and it decides
     * whether grid and menu rows get a child layout code in FunctionViewHolder.
     */
    public static final int STYLE_TYPE_1 = 1;
    public static final int STYLE_TYPE_2 = 2;
    public static final int STYLE_TYPE_3 = 3;

    public static final int VIEW_TYPE_GRID = 1; // 布局样式： grid
    public static final int VIEW_TYPE_LIST = 2; // 布局样式： menu
    public static final int VIEW_TYPE_LONG_BANNER = 3; // 布局样式： long_banner
    public static final int VIEW_TYPE_SHORT_BANNER = 4; // 布局样式： short_banner
    public static final int VIEW_TYPE_PLACEHOLDER = 5; // 占位控件

    /**
     * Held by reference and never copied, so any change the caller makes to this list must be
     * followed by a notify call.
     */
    private final List<NewFunctionBean> data;
    private final int styleType;
    private final UserCenterStyleBaseFragment userCenterStyleBaseFragment;

    public NewFunctionAdapter(UserCenterStyleBaseFragment userCenterStyleBaseFragment, List<NewFunctionBean> functionBeans, int styleType) {
        this.data = functionBeans;
        this.styleType = styleType;
        this.userCenterStyleBaseFragment = userCenterStyleBaseFragment;
    }

    @NonNull
    @Override
    public FunctionBaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only the grid and placeholder view types get their own layouts; every other view type
        // value, including the default 0, falls through to the shared menu layout handled by
        // FunctionViewHolder.
        if (viewType == VIEW_TYPE_GRID) {
            View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_center_function_menu_grid, parent, false);
            return new FunctionGridViewHolder(layout);
        } else if (viewType == VIEW_TYPE_PLACEHOLDER) {
            View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_center_function_placeholder, parent, false);
            return new FunctionPlaceholderViewHolder(layout);
        } else {
            View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_center_function_menu, parent, false);
            return new FunctionViewHolder(layout);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The bean's type must be non-null, since equals is called on it directly.
        NewFunctionBean item = data.get(position);
        String type = item.getType();
        if (type.equals("grid")) {
            return VIEW_TYPE_GRID;
        } else if (type.equals("new_ui_placeholder")) {
            return VIEW_TYPE_PLACEHOLDER;
        }
        // The base adapter returns 0 here, so "menu", "banner", "long_banner", "short_banner" and
        // any unknown type all share the menu-layout holder, which tells them apart again in its
        // own bind.
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull FunctionBaseViewHolder holder, int position) {
        NewFunctionBean item = data.get(position);
        // The style and fragment are pushed in before bind because bind reads both, and a recycled
        // holder may last have been bound by a different position.
        holder.setStyleType(styleType);
        holder.setUserCenterStyleBaseFragment(userCenterStyleBaseFragment);
        holder.bind(item);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Base holder with shared banner loading and click routing; its own bind does nothing, so a
     * subclass that does not override it just shows its inflated layout.
     */
    static class FunctionBaseViewHolder extends RecyclerView.ViewHolder {
        protected Context context;

        protected int styleType;

        /**
         * Image URLs from the most recent ad-list response; cleared and refilled on each
         * successful response rather than appended to.
         */
        protected final List<String> bannerUrls = new ArrayList<>();

        protected UserCenterStyleBaseFragment userCenterStyleBaseFragment;

        public FunctionBaseViewHolder(@NonNull View itemView) {
            super(itemView);
            context = itemView.getContext();
        }

        protected void bind(NewFunctionBean item) {
        }

        /**
         * Requests the ad list, turns each element of the response's "data" array into a
         * BannerBean, and keeps the beans and their image URLs in matching order so a slide
         * position can look up its bean. The banner is only configured and started when
         * isFirstLoad is true; otherwise only bannerUrls is refreshed.
         */
        protected void requestAdvList(Context context, Banner banner, boolean isFirstLoad) {
            TMUserAjaxModelImpl.getInstance(context).getAdvList(new RxStringCallback() {
                @Override
                public void onNext(Object tag, String response) {
                    TMLog.d(TAG, "onNext: " + response);
                    JsonObject jsonObject = GsonUtil.gson.fromJson(response, JsonObject.class);
                    // A response with no "data" key leaves the banner and bannerUrls untouched;
                    // errors and cancellations are ignored as well.
                    if (jsonObject != null && jsonObject.has("data")) {
                        JsonArray dataJsonArray = jsonObject.get("data").getAsJsonArray();
                        List<BannerBean> data = new ArrayList<>();
                        List<String> urls = new ArrayList<>();
                        for (int i = 0; i < dataJsonArray.size(); i++) {
                            BannerBean bannerBean = GsonUtil.gson.fromJson(dataJsonArray.get(i).getAsJsonObject(), BannerBean.class);
                            data.add(bannerBean);
                            urls.add(bannerBean.getImage());
                        }
                        bannerUrls.clear();
                        bannerUrls.addAll(urls);

                        if (isFirstLoad) {
                            // Auto-play is stopped before the loader and images are swapped, then
                            // restarted by start() below.
                            banner.stopAutoPlay();
                            banner.setImageLoader(new ImageLoaderInterface() {
                                @Override
                                public void displayImage(Context context, Object path, View imageView) {
                                    // Failed loads fall back to the bundled banner drawable, and
                                    // every image is rounded through GlideRoundTransform with a
                                    // value of 10.
                                    RequestOptions options = new RequestOptions().error(R.drawable.banner).transform(new GlideRoundTransform(context, 10));
                                    ImageView image = (ImageView) imageView;
                                    image.setScaleType(ImageView.ScaleType.FIT_XY);
                                    // Paths may be resource ids or URL strings; anything that is
                                    // neither an Integer nor a String fails the cast in the else
                                    // branch.
                                    if (path instanceof Integer) {
                                        Glide.with(context).load((Integer) path).apply(options).into(image);
                                    } else {
                                        Glide.with(context).load((String) path).apply(options).into(image);
                                    }
                                }

                                @Override
                                public View createImageView(Context context) {
                                    return null;
                                }
                            });
                            //设置图片集合
                            banner.setImages(urls);
                            // The listener captures this response's bean list, so a click at slide
                            // position p opens data.get(p) from the same response that supplied
                            // the image.
                            banner.setOnBannerListener(position -> {
                                bannerClick(context, data.get(position));
                            });
                            //开始
                            banner.start();
                        }
                    }
                }

                @Override
                public void onError(Object tag, Throwable e) {

                }

                @Override
                public void onCancel(Object tag, Throwable e) {

                }
            });
        }

        /**
         * 点击 banner 响应事件
         */
        protected void bannerClick(Context context, BannerBean bannerBean) {
            // Every failure during routing, such as a null bean or malformed param JSON, is caught
            // and printed, so a bad banner does nothing instead of crashing.
            try {
                // When is_login_skip is 1 and the user is not logged in, the click only opens
                // login and does not continue to the target afterwards.
                if (bannerBean.getIs_login_skip() == 1) {
                    if (!UCUtil.isLogin(context)) {
                        UCUtil.goToLogin(context);
                        return;
                    }
                }
                String url = bannerBean.getUrl();
                // Form 0 is followed only when the URL is non-empty and starts with "http"; a form
                // 0 banner with any other URL is ignored.
                if (bannerBean.getForm() == 0 && !TextUtils.isEmpty(url) && url.startsWith("http")) {
                    if (UrlUtil.isNewJS(url)) {
                        JumpUtil.gotoNewJS(context, url);
                    } else {
                        Intent intent = new Intent(context, CommonH5Activity.class);
                        intent.putExtra("load_url", url);
                        // A single space is passed as the title rather than an empty string.
                        intent.putExtra("title", " ");
                        context.startActivity(intent);
                    }
                } else if (bannerBean.getForm() == 1) {
                    // Form 1 opens whatever activity handles the action built from the app's
                    // package name plus WEB_CONTAINER, with the target taken from the bean's
                    // android_info rather than its url. Forms other than 0 and 1 do nothing.
                    String action = context.getPackageName() + TMUCConstant.WEB_CONTAINER;
                    Intent intent = new Intent(action);
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", bannerBean.getForm());
                    bundle.putString("model_name", "");
                    bundle.putString("load_url", bannerBean.getAndroid_info());
                    // The bean's param string is read as a JSON list of key/value pairs and
                    // flattened into one object; pairs with an empty key or value are dropped. For
                    // example, [{"key":"a","value":"1"},{"key":"","value":"2"}] becomes {"a":"1"},
                    // and a repeated key keeps its last value.
                    List<NewFunctionBean.DataBean.ParamsBean> paramList = GsonUtil.gson.fromJson(bannerBean.getParam(), new TypeToken<List<NewFunctionBean.DataBean.ParamsBean>>() {
                    }.getType());
                    JsonObject paramJsonObject = new JsonObject();
                    if (paramList != null && paramList.size() > 0) {
                        for (NewFunctionBean.DataBean.ParamsBean param : paramList) {
                            if (!TextUtils.isEmpty(param.getKey()) && !TextUtils.isEmpty(param.getValue())) {
                                paramJsonObject.addProperty(param.getKey(), param.getValue());
                            }
                        }
                    }
                    bundle.putString("param", GsonUtil.gson.toJson(paramJsonObject));
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public void setStyleType(int styleType) {
            this.styleType = styleType;
        }

        public void setUserCenterStyleBaseFragment(UserCenterStyleBaseFragment userCenterStyleBaseFragment) {
            this.userCenterStyleBaseFragment = userCenterStyleBaseFragment;
        }
    }

    /**
     * Holder for every row type other than grid and placeholder; it decides what to show from the
     * bean's type string at bind time.
     */
    static class FunctionViewHolder extends FunctionBaseViewHolder {
        private final TextView functionTitleTv;
        private final ShadowLayout slFunction;
        private final MaxRecyclerView rvFunction;
        private final Banner functionBanner;

        public FunctionViewHolder(@NonNull View itemView) {
            super(itemView);
            rvFunction = itemView.findViewById(R.id.rv_function);
            functionBanner = itemView.findViewById(R.id.function_banner);
            functionTitleTv = itemView.findViewById(R.id.function_title_tv);
            slFunction = itemView.findViewById(R.id.sl_function);
        }

        @Override
        public void bind(NewFunctionBean item) {
            // Everything starts hidden on each bind because holders are reused, and a previous row
            // may have left the list, banner or title visible.
            rvFunction.setVisibility(View.GONE);
            functionBanner.setVisibility(View.GONE);
            functionTitleTv.setVisibility(View.GONE);

            if (TMUCConstant.IS_ENABLE_NEW_UI) {
                // The new-UI switch gives the card a white background and an 8dp corner radius.
                slFunction.setLayoutBackground(context.getResources().getColor(R.color.white));
                slFunction.setCornerRadius(TMDensity.dipToPx(context,8f));
            }

            if (!TextUtils.isEmpty(item.getTitle())) {
                functionTitleTv.setText(item.getTitle());
                functionTitleTv.setVisibility(View.VISIBLE);
            }

            // Layout code handed to NewFunctionChildAdapter: 31 for long_banner, 41 for
            // short_banner, 21 for grid and 11 for menu, the last two only under STYLE_TYPE_1. It
            // stays 0 for any other type or style.
            int columnNum = 0;
            if (item.getType().equals("banner")) {
                functionBanner.setVisibility(View.VISIBLE);
                // Banner rows skip the child list entirely and load their slides from the ad-list
                // request, passing true so the carousel is set up.
                requestAdvList(context, functionBanner, true);
            } else {
                if (item.getType().equals("long_banner")) {
                    rvFunction.setVisibility(View.VISIBLE);
                    columnNum = 31;
                } else if (item.getType().equals("short_banner")) {
                    rvFunction.setVisibility(View.VISIBLE);
                    columnNum = 41;
                } else if (item.getType().equals("grid") && styleType == NewFunctionAdapter.STYLE_TYPE_1) {
                    // Unlike the other branches, this one does not make the list visible, so the
                    // child adapter is attached to a list that stays hidden.
                    columnNum = 21;
                } else if (item.getType().equals("menu") && styleType == NewFunctionAdapter.STYLE_TYPE_1) {
                    rvFunction.setVisibility(View.VISIBLE);
                    columnNum = 11;
                }
                List<NewFunctionBean.DataBean> data;
                if (item.getData() == null) {
                    data = new ArrayList<>();
                } else {
                    data = item.getData();
                }
                // Hidden entries are removed in place from the list returned by getData(); an
                // absent list becomes an empty one, so the child adapter never receives null.
                Iterator<NewFunctionBean.DataBean> iterator = data.listIterator();
                while (iterator.hasNext()) {
                    NewFunctionBean.DataBean dataBean = iterator.next();
                    if (!dataBean.isShow()) {
                        iterator.remove();
                    }
                }
                // The cast requires the card's parent in the menu layout to be a LinearLayout.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) slFunction.getLayoutParams();
                layoutParams.topMargin = TMDensity.dipToPx(context, 8f);
                // Without the new UI, left and right margins are reset to 0 but the bottom margin
                // is left as it was.
                if (TMUCConstant.IS_ENABLE_NEW_UI) {
                    layoutParams.leftMargin = TMDensity.dipToPx(context, 16f);
                    layoutParams.rightMargin = TMDensity.dipToPx(context, 16f);
                    layoutParams.bottomMargin = TMDensity.dipToPx(context, 24f);
                } else {
                    layoutParams.leftMargin = 0;
                    layoutParams.rightMargin = 0;
                }
                NewFunctionChildAdapter adapter = new NewFunctionChildAdapter(context, userCenterStyleBaseFragment, data, columnNum);
                // The default is a single-column vertical list; only short banners replace it with
                // a two-column grid below.
                rvFunction.setLayoutManager(new LinearLayoutManager(context));
                // Both banner list kinds always get 16dp side margins, overriding whatever the
                // new-UI check set above.
                if (columnNum == 41) {
                    layoutParams.leftMargin = TMDensity.dipToPx(context, 16f);
                    layoutParams.rightMargin = TMDensity.dipToPx(context, 16f);
                    rvFunction.setLayoutManager(new GridLayoutManager(context, 2));
                } else if (columnNum == 31) {
                    layoutParams.leftMargin = TMDensity.dipToPx(context, 16f);
                    layoutParams.rightMargin = TMDensity.dipToPx(context, 16f);
                }
                // Nested scrolling is turned off so the inner list does not scroll on its own
                // inside the outer scrolling list.
                rvFunction.setNestedScrollingEnabled(false);
                rvFunction.setAdapter(adapter);
            }
        }
    }

    /**
     * Holder for "grid" rows: an optional title over a four-column grid, always using layout code
     * 21 whatever the style type.
     */
    static class FunctionGridViewHolder extends FunctionBaseViewHolder {
        private final TextView functionTitleTv;
        private final MaxRecyclerView rvFunction;

        public FunctionGridViewHolder(@NonNull View itemView) {
            super(itemView);

            // The view was inflated with its parent and not attached, so its layout params are
            // RecyclerView.LayoutParams; the 10dp top margin is set once per holder, not on each
            // bind.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            layoutParams.topMargin = TMDensity.dipToPx(context,10f);

            rvFunction = itemView.findViewById(R.id.rv_function);
            functionTitleTv = itemView.findViewById(R.id.function_title_tv);
        }

        @Override
        public void bind(NewFunctionBean item) {
            // The title is hidden first so a recycled holder does not keep an earlier row's title
            // when the new bean has none.
            functionTitleTv.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(item.getTitle())) {
                functionTitleTv.setText(item.getTitle());
                functionTitleTv.setVisibility(View.VISIBLE);
            }

            int columnNum = 21;
            List<NewFunctionBean.DataBean> data;
            if (item.getData() == null) {
                data = new ArrayList<>();
            } else {
                data = item.getData();
            }
            // Same in-place removal of hidden entries as in FunctionViewHolder, with a missing
            // list treated as empty.
            Iterator<NewFunctionBean.DataBean> iterator = data.listIterator();
            while (iterator.hasNext()) {
                NewFunctionBean.DataBean dataBean = iterator.next();
                if (!dataBean.isShow()) {
                    iterator.remove();
                }
            }
            NewFunctionChildAdapter adapter = new NewFunctionChildAdapter(context, userCenterStyleBaseFragment, data, columnNum);
            rvFunction.setLayoutManager(new GridLayoutManager(context, 4));
            rvFunction.setNestedScrollingEnabled(false);
            rvFunction.setAdapter(adapter);
        }
    }

    /**
     * Holder for "new_ui_placeholder" rows; it binds nothing and only shows its inflated layout.
     */
    static class FunctionPlaceholderViewHolder extends FunctionBaseViewHolder {
        public FunctionPlaceholderViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
