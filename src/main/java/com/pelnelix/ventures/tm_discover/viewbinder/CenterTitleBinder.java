/*
 * Renders a TitleType item as a centered group title in a MultiType-driven RecyclerView list. The
 * holder constructor reads the theme color string from TMSharedPUtil once, parses it with
 * Color.parseColor, and paints both divider views and the title text with it. onBindViewHolder
 * then only swaps the title text, so a theme change reaches only holders created afterwards.
 */
package com.pelnelix.ventures.tm_discover.viewbinder;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnelix.ventures.bean.utils.TMSharedPUtil;
import com.pelnelix.ventures.tm_discover.R;
import com.pelnelix.ventures.tm_discover.pojo.TitleType;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 标题居中的binder
 */
public class CenterTitleBinder extends ItemViewBinder<TitleType, CenterTitleBinder.CenterViewHolder> {


    @NonNull
    @Override
    protected CenterViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the row itself when it lays it
        // out.
        View root = inflater.inflate(R.layout.tm_discover_center_title_layout, parent, false);
        CenterViewHolder viewHolder = new CenterViewHolder(root);

        return viewHolder;
    }

    @Override
    protected void onBindViewHolder(@NonNull CenterViewHolder holder, @NonNull TitleType item) {
        holder.groupTitle.setText(item.title);
    }

    class CenterViewHolder extends RecyclerView.ViewHolder {

        private View viewLin1, viewLin2;
        private TextView groupTitle;
        /**
         * Parsed once per holder; Color.parseColor throws IllegalArgumentException when the stored
         * string is not a color it recognizes, so holder creation fails on a bad theme value.
         */
        private int themeColor;

        public CenterViewHolder(@NonNull View itemView) {
            super(itemView);

            viewLin1 = itemView.findViewById(R.id.view_lin1);
            viewLin2 = itemView.findViewById(R.id.view_lin2);
            groupTitle = itemView.findViewById(R.id.group_title);

            // 获取系统主题色
            themeColor = Color.parseColor(TMSharedPUtil.getTMThemeColor(itemView.getContext()));
            viewLin1.setBackgroundColor(themeColor);
            viewLin2.setBackgroundColor(themeColor);
            groupTitle.setTextColor(themeColor);
        }
    }

}
