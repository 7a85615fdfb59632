/*
 * Shows a list of favourites and forwards taps to one listener set from outside. setData replaces
 * the whole list and redraws every row, and each row reads the listener at tap time, so a listener
 * set after binding still receives taps.
 */
package com.pelnelix.ventures.usercenter.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnelix.ventures.usercenter.R;
import com.pelnelix.ventures.usercenter.server.bean.UcCollectionListData;

import java.util.ArrayList;
import java.util.List;

/**
 * The favourites list: title and time of each; a tap hands the item to the click listener.
 */
public class UserCollectionAdapter extends RecyclerView.Adapter<UserCollectionAdapter.ViewHolder> {
    private final Context context;
    /**
     * The adapter's own list; setData clears and refills it, so the caller's list is not held.
     */
    private final List<UcCollectionListData> data = new ArrayList<>();
    private ClickListener clickListener;

    public interface ClickListener {
        void onClick(UcCollectionListData data);
    }

    public UserCollectionAdapter(Context context) {
        this.context = context;
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * The list passed must not be null, since addAll reads it; notifyDataSetChanged then redraws
     * all rows because no finer change is reported.
     */
    public void setData(List<UcCollectionListData> data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_user_collection, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        UcCollectionListData item = data.get(position);
        holder.tvTitle.setText(item.getTitle());
        holder.tvTime.setText(item.getCreate_time());
        holder.itemView.setOnClickListener(v -> {
            // With no listener set the tap is ignored; the check runs on each tap, not at bind
            // time.
            if (clickListener != null) {
                clickListener.onClick(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvTitle;
        final TextView tvTime;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_collection_title);
            tvTime = itemView.findViewById(R.id.tv_collection_time);
        }
    }
}
