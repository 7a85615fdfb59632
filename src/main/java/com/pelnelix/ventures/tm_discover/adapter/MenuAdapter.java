/*
 * Keeps the menu names and one selected index, and that index sets each row's selected state.
 * resetData replaces the list, selects row 0 when the list is not empty and tells the listener
 * with a null view. A tap moves the selection, rebinds the old and new rows and tells the listener
 * with the tapped view. The listener has to be set before resetData, or the first selection is not
 * reported.
 */
package com.pelnelix.ventures.tm_discover.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnelix.ventures.tm_discover.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 左侧菜单: plate names; new data selects the first row, a tap selects its row, and each tells the listener the position.
 */
public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.ViewHolder> {

    public interface OnMenuSelectedChangeListener {
        void onMenuSelectedChange(View view, int position);
    }

    private final LayoutInflater inflater;
    private final List<String> menus = new ArrayList<>();
    /**
     * -1 means no row is selected, which is the state whenever the list is empty.
     */
    private int selectedPosition = -1;
    private OnMenuSelectedChangeListener listener;

    public MenuAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void setOnMenuSelectedChangeListener(OnMenuSelectedChangeListener listener) {
        this.listener = listener;
    }

    public void resetData(List<String> data) {
        menus.clear();
        menus.addAll(data);
        selectedPosition = menus.isEmpty() ? -1 : 0;
        // The view is null for this first selection, so a listener must not depend on it.
        if (selectedPosition == 0 && listener != null) listener.onMenuSelectedChange(null, 0);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.tm_discover_item_menu, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.menuName.setText(menus.get(position));
        holder.menuName.setSelected(position == selectedPosition);
    }

    @Override
    public int getItemCount() {
        return menus.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView menuName;

        ViewHolder(View itemView) {
            super(itemView);
            menuName = itemView.findViewById(R.id.menu_name);
            itemView.setOnClickListener(v -> {
                int position = getAdapterPosition();
                // The position is NO_POSITION while the adapter data is changing, and the tap is
                // ignored then.
                if (position == RecyclerView.NO_POSITION) return;
                int previous = selectedPosition;
                selectedPosition = position;
                // Only the two affected rows are rebound. previous is -1 before any selection, so
                // there is no old row to refresh.
                if (previous >= 0) notifyItemChanged(previous);
                notifyItemChanged(position);
                if (listener != null) listener.onMenuSelectedChange(v, position);
            });
        }
    }
}
