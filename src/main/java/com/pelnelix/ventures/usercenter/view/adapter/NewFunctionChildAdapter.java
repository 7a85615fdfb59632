/*
 * Lays out one function group's entries in a RecyclerView and routes taps on them. The list is
 * filtered once at construction, so positions index the filtered copy and later changes to the
 * caller's list are not seen. Binding sizes and loads the icon and reads the fragment's unread
 * count; a tap checks login before it picks a destination by key, falling back to the entry's URL.
 */
package com.pelnelix.ventures.usercenter.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pelnelix.ventures.tools.TMDensity;
import com.pelnelix.ventures.usercenter.R;
import com.pelnelix.ventures.usercenter.UserCenterStyleBaseFragment;
import com.pelnelix.ventures.usercenter.server.bean.NewFunctionBean;
import com.pelnelix.ventures.usercenter.utils.UrlUtil;
import com.pelnelix.ventures.usercenter.view.message.SystemMessageV2Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The entries of one function group. code: 11 list, 21 grid, 31 long banner, 41 short banner.
 * Hidden entries (show false) are left out; the "message" entry carries the unread count.
 */
public class NewFunctionChildAdapter extends RecyclerView.Adapter<NewFunctionChildAdapter.ViewHolder> {
    private final Context context;
    private final UserCenterStyleBaseFragment fragment;
    /**
     * The adapter's own copy of the shown entries; getItemCount and onBindViewHolder index this
     * list, never the constructor's argument.
     */
    private final List<NewFunctionBean.DataBean> data = new ArrayList<>();
    private final int code;
    //图标边长（dp），0 为布局默认
    private final int iconSize;

    public NewFunctionChildAdapter(Context context, UserCenterStyleBaseFragment fragment, List<NewFunctionBean.DataBean> data, int code) {
        this(context, fragment, data, code, 0);
    }

    public NewFunctionChildAdapter(Context context, UserCenterStyleBaseFragment fragment, List<NewFunctionBean.DataBean> data, int code, int iconSize) {
        this.context = context;
        this.fragment = fragment;
        this.code = code;
        this.iconSize = iconSize;
        // A null list leaves the adapter empty, with getItemCount returning 0.
        if (data != null) {
            for (NewFunctionBean.DataBean bean : data) {
                if (bean.isShow()) {
                    this.data.add(bean);
                }
            }
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any code other than 11 and 21, including 31, 41 or an unknown value, gets the banner
        // layout; viewType is ignored, so every row in one adapter shares a layout.
        int layout = code == 11 ? R.layout.item_user_center_function_child_list
                : code == 21 ? R.layout.item_user_center_function_child_grid : R.layout.item_user_center_function_child_banner;
        return new ViewHolder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        NewFunctionBean.DataBean item = data.get(position);
        holder.tvTitle.setText(item.getTitle());
        // Zero or negative keeps the layout's icon size; otherwise width and height both become
        // iconSize converted from dp by TMDensity.
        if (iconSize > 0) {
            ViewGroup.LayoutParams layoutParams = holder.ivIcon.getLayoutParams();
            layoutParams.width = layoutParams.height = TMDensity.dipToPx(context, iconSize);
        }
        // Relative icon paths are made absolute on the server base URL; the same drawable shows
        // while loading and when the load fails.
        Glide.with(context).load(UrlUtil.formatUrl(item.getIcon()))
                .apply(new RequestOptions().placeholder(R.drawable.uc_function_icon).error(R.drawable.uc_function_icon))
                .into(holder.ivIcon);
        // Any key but message shows 0, and 0 hides the badge, so a recycled row never keeps an old
        // count.
        int notice = "message".equals(item.getKey()) ? fragment.getNoticeNumber() : 0;
        holder.tvNotice.setText(String.valueOf(notice));
        holder.tvNotice.setVisibility(notice > 0 ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(v -> onItemClick(item));
    }

    private void onItemClick(NewFunctionBean.DataBean item) {
        // Entries flagged is_login_skip 1 send a logged-out user to login and stop there; other
        // entries open without a check.
        if (item.getIs_login_skip() == 1 && !fragment.isLogin()) {
            fragment.goToLogin();
            return;
        }
        // Keys are matched before the URL, so a known key wins even when a URL is set; an unknown
        // key with an empty URL does nothing.
        if ("collection".equals(item.getKey())) {
            fragment.goToUserCollectionActivity();
        } else if ("history".equals(item.getKey())) {
            fragment.goToPcUserHistoryActivity();
        } else if ("message".equals(item.getKey())) {
            context.startActivity(new Intent(context, SystemMessageV2Activity.class));
        } else if (!TextUtils.isEmpty(item.getUrl())) {
            UrlUtil.goOuterChain(context, item.getUrl(), item.getTitle());
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivIcon;
        final TextView tvTitle;
        final TextView tvNotice;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_function_icon);
            tvTitle = itemView.findViewById(R.id.tv_function_title);
            tvNotice = itemView.findViewById(R.id.tv_function_notice);
        }
    }
}
