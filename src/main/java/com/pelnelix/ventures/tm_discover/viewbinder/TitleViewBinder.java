/*
 * Renders a TitleType as a group title beside a tag view filled with the theme color. The holder
 * paints the tag once, from the color string in TMSharedPUtil, when it is created; bind only sets
 * the title text. It uses the same view ids as RecordTitleViewBinder but has no clear button.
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

public class TitleViewBinder extends ItemViewBinder<TitleType, TitleViewBinder.ViewHolder> {
    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.tm_discover_title_layout, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull TitleType item) {
        holder.title.setText(item.title);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView title;

        ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.group_title);
            // Color.parseColor throws IllegalArgumentException if the stored theme string is not a
            // valid color, which would fail holder creation for this row.
            itemView.findViewById(R.id.tag).setBackgroundColor(Color.parseColor(TMSharedPUtil.getTMThemeColor(itemView.getContext())));
        }
    }
}
