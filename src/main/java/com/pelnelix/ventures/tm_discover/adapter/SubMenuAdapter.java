/*
 * Flat list of services in which each row is bound by ServiceViews.bind, so a tap opens a service
 * the same way as in the plate grid. resetData does not notify the RecyclerView, so callers fill
 * it before attaching the adapter, as TMDiscoverSearchFragment does.
 */
package com.pelnelix.ventures.tm_discover.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnelix.ventures.tm_discover.R;
import com.pelnelix.ventures.tm_discover.pojo.Plates;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务列表: one row a service (icon and name); a tap opens the service.
 */
public class SubMenuAdapter extends RecyclerView.Adapter<SubMenuAdapter.ViewHolder> {

    private final List<Plates.Service> services = new ArrayList<>();

    public void resetData(List<Plates.Service> data) {
        services.clear();
        // A null list leaves the adapter empty. The items are copied, so later changes to the
        // caller's list do not reach the adapter.
        if (data != null) services.addAll(data);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tm_discover_item_service, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ServiceViews.bind(holder.itemView, services.get(position));
    }

    @Override
    public int getItemCount() {
        return services.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
