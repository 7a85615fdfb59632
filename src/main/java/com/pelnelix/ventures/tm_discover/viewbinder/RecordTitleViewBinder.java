/*
 * Renders the header of a history list: a TitleType title, a tag in the theme color, and a clear
 * button. The clear handler edits the Items list shared with the MultiType adapter. It drops the
 * header's own row when its position passes a check, removes every entry HistoryManager has
 * cached, redraws the whole list and then clears the stored history. ViewHolder is an inner class
 * so the handler can reach the binder's getAdapter().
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
import com.pelnelix.ventures.tm_discover.common.HistoryManager;
import com.pelnelix.ventures.tm_discover.pojo.TitleType;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class RecordTitleViewBinder extends ItemViewBinder<TitleType, RecordTitleViewBinder.ViewHolder> {
    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.tm_discover_record_title_layout, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull TitleType item) {
        holder.title.setText(item.title);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView title;

        ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.group_title);
            itemView.findViewById(R.id.tag).setBackgroundColor(Color.parseColor(TMSharedPUtil.getTMThemeColor(itemView.getContext())));
            itemView.findViewById(R.id.clear).setOnClickListener(v -> {
                MultiTypeAdapter adapter = RecordTitleViewBinder.this.getAdapter();

                Items items = (Items) adapter.getItems();
                int position = getAdapterPosition();
                // getAdapterPosition() is -1 while the holder is detached or awaiting layout, and
                // 0 for a header at the very top. Both cases skip the header removal, leaving only
                // the cached entries to be removed.
                if (items.size() > position - 1 && position > 0) {
                    items.remove(position);
                }
                // Matching relies on equals between the cached objects and the entries in the
                // list.
                items.removeAll(HistoryManager.getInstance().getCache());
                adapter.notifyDataSetChanged();
                // Runs after the list is updated, so getCache() above still returned the entries
                // that had to be removed.
                HistoryManager.getInstance().clearHistory(itemView.getContext());
            });
        }
    }
}
