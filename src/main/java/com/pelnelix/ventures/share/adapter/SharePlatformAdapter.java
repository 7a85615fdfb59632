/*
 * Shows a row of share platforms, one icon and label per item from the list given at construction,
 * and reports taps by item index through an optional listener set after creation. Each bind also
 * sets the right margin of the item from its position and may recolor the label when a static
 * new-UI flag is on.
 */
package com.pelnelix.ventures.share.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnelix.ventures.share.R;
import com.pelnelix.ventures.share.bean.TMSharePlatformIcon;
import com.pelnelix.ventures.share.config.TMShareConstant;
import com.pelnelix.ventures.tools.TMDensity;

import java.util.List;

public class SharePlatformAdapter extends RecyclerView.Adapter<SharePlatformAdapter.SharePlatformViewHolder> {
    private final Context context;
    /**
     * Held as given, not copied; a null list shows as empty through getItemCount.
     */
    private final List<TMSharePlatformIcon> tmSharePlatformIcons;
    /**
     * Optional; taps are dropped while it is null. It is read on each tap, so it can be set or
     * replaced after the adapter is attached.
     */
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int index);
    }

    public SharePlatformAdapter(Context context, List<TMSharePlatformIcon> tmSharePlatformIcons) {
        this.context = context;
        this.tmSharePlatformIcons = tmSharePlatformIcons;
    }

    @Override
    public SharePlatformViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_share_platform, parent, false);
        return new SharePlatformViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SharePlatformViewHolder holder, int position) {
        TMSharePlatformIcon tmSharePlatformIcon = tmSharePlatformIcons.get(position);

        holder.image.setImageResource(tmSharePlatformIcon.getIcon());
        holder.text.setText(tmSharePlatformIcon.getText());
        // The label color changes only while this static flag is on.
        if (TMShareConstant.IS_ENABLE_NEW_UI) {
            holder.text.setTextColor(context.getResources().getColor(R.color.color_3D3D59));
        }
        // The margin follows the position at each bind, as holders are rebound to other positions.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.llPlatform.getLayoutParams();
        // Every item except the last gets a 12 dp gap on its right. With four items, positions 0
        // to 2 get the gap and position 3 gets 0.
        layoutParams.rightMargin = position != getItemCount() - 1 ? TMDensity.dipToPx(context, 12) : 0;
        holder.llPlatform.setLayoutParams(layoutParams);
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // Reports the position captured when the holder was bound, which is the index into
                // the list passed to the constructor.
                onItemClickListener.onItemClick(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, so nothing is bound.
        return tmSharePlatformIcons == null ? 0 : tmSharePlatformIcons.size();
    }

    static class SharePlatformViewHolder extends RecyclerView.ViewHolder {
        LinearLayout llPlatform;
        ImageView image;
        TextView text;

        public SharePlatformViewHolder(View view) {
            super(view);
            llPlatform = view.findViewById(R.id.ll_platform);
            image = view.findViewById(R.id.image);
            text = view.findViewById(R.id.text);
        }
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
