/*
 * Renders a PlaceholderData item as an empty spacer whose size comes from the item. bind resizes
 * the inflated view only when the item gives a nonzero height that differs from the view's current
 * height. Otherwise the layout's own size stays.
 */
package com.pelnelix.ventures.tm_discover.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnelix.ventures.tm_discover.R;
import com.pelnelix.ventures.tm_discover.pojo.PlaceholderData;

import me.drakeet.multitype.ItemViewBinder;

public class PlaceholderBinder extends ItemViewBinder<PlaceholderData, PlaceholderBinder.ViewHolder> {
    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.tm_discover_placeholder_layout, parent, false);
        ViewHolder viewHolder = new ViewHolder(root);
        return viewHolder;
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull PlaceholderData item) {
        holder.bind(item);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        ViewHolder(View itemView) {
            super(itemView);
        }

        void bind(PlaceholderData item) {
            // A height of 0 keeps the layout's size, and the width is applied only together with a
            // height change. Before the first layout pass getHeight() is 0, so any nonzero height
            // applies then; for example, height 200 with width -1 (MATCH_PARENT) sets both.
            if (itemView.getHeight() != item.height && item.height != 0) {
                ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
                layoutParams.height = item.height;
                layoutParams.width = item.width;
                itemView.setLayoutParams(layoutParams);
            }
        }
    }
}
