/*
 * Shows a Plates.Service as a text row of its serviceName, opening the service through
 * NavigateUtils when the row is tapped. onBindViewHolder writes the item into the holder, and the
 * listener set once in the constructor reads it at click time. Recycling therefore keeps the tap
 * target in step with the text shown.
 */
package com.pelnelix.ventures.tm_discover.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnelix.ventures.tm_discover.R;
import com.pelnelix.ventures.tm_discover.common.NavigateUtils;
import com.pelnelix.ventures.tm_discover.pojo.Plates;

import me.drakeet.multitype.ItemViewBinder;

public class ServiceViewBinder extends ItemViewBinder<Plates.Service, ServiceViewBinder.ViewHolder> {
    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.tm_discover_text_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Plates.Service item) {
        holder.item = item;
        holder.tvContent.setText(item.serviceName);
    }

    /**
     * An inner, non-static class, so every holder keeps a reference to this binder even though it
     * uses none of its members.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvContent;
        private Plates.Service item;

        ViewHolder(View itemView) {
            super(itemView);

            tvContent = itemView.findViewById(R.id.tv);
            itemView.setOnClickListener(v -> {
                NavigateUtils.navigate(itemView.getContext(), item);
            });
        }
    }
}
