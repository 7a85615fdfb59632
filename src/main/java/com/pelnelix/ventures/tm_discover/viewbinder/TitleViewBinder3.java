/*
 * Renders a TitleType as a title with a colored prefix view. Unlike the other title binders, it
 * takes an int color directly from ServerConfig.getThemeColor instead of parsing the TMSharedPUtil
 * string. The color is applied once per holder, and bind sets only the text.
 */
package com.pelnelix.ventures.tm_discover.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnelix.ventures.tm_discover.R;
import com.pelnelix.ventures.tm_discover.config.ServerConfig;
import com.pelnelix.ventures.tm_discover.pojo.TitleType;

import me.drakeet.multitype.ItemViewBinder;

public class TitleViewBinder3 extends ItemViewBinder<TitleType, TitleViewBinder3.ViewHolder> {
    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.tm_discover_title3_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull TitleType item) {
        holder.title.setText(item.title);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView title;

        ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.group_title);
            // Applied at creation only, so holders that already exist keep the earlier color after
            // a theme change.
            itemView.findViewById(R.id.group_prefix).setBackgroundColor(ServerConfig.getThemeColor(itemView.getContext()));
        }
    }
}
