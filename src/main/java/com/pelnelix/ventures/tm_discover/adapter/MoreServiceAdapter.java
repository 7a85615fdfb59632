/*
 * Binds one plate per row: its name, and a GridLayout that is rebuilt from the plate's services on
 * every bind. The column count and service item layout are fixed per adapter. The public
 * constructor uses 4 columns and the grid item, and the package-private one lets
 * MoreServiceAdapter2 use one column and the plain list item. Each service view is filled and made
 * clickable by ServiceViews.bind.
 */
package com.pelnelix.ventures.tm_discover.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnelix.ventures.tm_discover.R;
import com.pelnelix.ventures.tm_discover.pojo.Plates;

import java.util.List;

/**
 * 板块列表: one row a plate, its name over its services in a grid of 4 columns.
 */
public class MoreServiceAdapter extends RecyclerView.Adapter<MoreServiceAdapter.ViewHolder> {

    private final List<Plates.Plate> plateList;
    private final int columnCount;
    private final int serviceLayout;

    public MoreServiceAdapter(List<Plates.Plate> plateList) {
        this(plateList, 4, R.layout.tm_discover_item_service_grid);
    }

    MoreServiceAdapter(List<Plates.Plate> plateList, int columnCount, int serviceLayout) {
        this.plateList = plateList;
        this.columnCount = columnCount;
        this.serviceLayout = serviceLayout;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tm_discover_item_plate, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Plates.Plate plate = plateList.get(position);
        holder.plateName.setText(plate.plateName);
        // A recycled row still holds the previous plate's service views, so the grid is emptied
        // before it is filled again.
        holder.serviceGrid.removeAllViews();
        holder.serviceGrid.setColumnCount(columnCount);
        // A plate whose service list is null shows only its name.
        if (plate.serviceLists == null) return;
        LayoutInflater inflater = LayoutInflater.from(holder.itemView.getContext());
        for (Plates.Service service : plate.serviceLists) {
            View item = inflater.inflate(serviceLayout, holder.serviceGrid, false);
            // A column spec with weight 1 and a width of 0 shares the row equally. With 4 columns,
            // each item gets a quarter of the grid width.
            GridLayout.LayoutParams params = new GridLayout.LayoutParams(
                    GridLayout.spec(GridLayout.UNDEFINED), GridLayout.spec(GridLayout.UNDEFINED, 1f));
            params.width = 0;
            item.setLayoutParams(params);
            ServiceViews.bind(item, service);
            holder.serviceGrid.addView(item);
        }
    }

    @Override
    public int getItemCount() {
        return plateList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView plateName;
        private final GridLayout serviceGrid;

        ViewHolder(View itemView) {
            super(itemView);
            plateName = itemView.findViewById(R.id.plate_name);
            serviceGrid = itemView.findViewById(R.id.service_grid);
        }
    }
}
