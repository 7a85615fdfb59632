/*
 * Renders a Plates.Plate as a horizontally paged grid of services with a dot indicator below it.
 * The binder passes its row and column counts to each holder. Each holder then builds, once, a
 * PagerGridLayoutManager, a snap helper that moves one page at a time, a PagerGridAdapter, and a
 * DotNavigator tinted with the theme color. The layout manager's page callbacks move the
 * indicator. bind pushes the plate's services into the adapter and sets the number of dots from
 * rows times columns.
 */
package com.pelnelix.ventures.tm_discover.viewbinder;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gcssloop.widget.PagerGridLayoutManager;
import com.gcssloop.widget.PagerGridSnapHelper;
import com.pelnelix.ventures.bean.utils.TMSharedPUtil;
import com.pelnelix.ventures.tm_discover.R;
import com.pelnelix.ventures.tm_discover.adapter.PagerGridAdapter;
import com.pelnelix.ventures.tm_discover.common.CommonUtils;
import com.pelnelix.ventures.tm_discover.navigator.DotNavigator;
import com.pelnelix.ventures.tm_discover.pojo.Plates;

import me.drakeet.multitype.ItemViewBinder;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class PagerGridViewBinder extends ItemViewBinder<Plates.Plate, PagerGridViewBinder.ViewHolder> {

    /**
     * Fixed at construction and handed to every holder this binder creates, so all grids from one
     * binder share one shape.
     */
    private int row;
    private int columns;

    public PagerGridViewBinder(int row, int columns) {
        this.row = row;
        this.columns = columns;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.tm_discover_pager_grid_layout, parent, false);
        ViewHolder viewHolder = new ViewHolder(root, row, columns);
        return viewHolder;
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Plates.Plate item) {
        holder.bind(item);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private final PagerGridAdapter adapter;
        private final MagicIndicator magicIndicator;
        private final DotNavigator navigator;
        private final int pageSize;

        ViewHolder(View itemView, int row, int columns) {
            super(itemView);
            // Cells on one page. row and columns must both be positive, because bind divides by
            // this value.
            pageSize = row * columns;

            Context context = itemView.getContext();
            int color = Color.parseColor(TMSharedPUtil.getTMThemeColor(itemView.getContext()));
            RecyclerView recyclerView = itemView.findViewById(R.id.recycler_view);
            magicIndicator = itemView.findViewById(R.id.magic_indicator);

            navigator = new DotNavigator(itemView.getContext());
            navigator.setCircleColor(color);
            magicIndicator.setNavigator(navigator);
            PagerGridLayoutManager layoutManager = new PagerGridLayoutManager(row, columns, 1);

            recyclerView.setLayoutManager(layoutManager);
            // 设置滚动辅助工具(作用:只能一页一页滑动)
            PagerGridSnapHelper pageSnapHelper = new PagerGridSnapHelper();
            pageSnapHelper.attachToRecyclerView(recyclerView);

            layoutManager.setPageListener(new PagerGridLayoutManager.PageListener() {
                @Override
                public void onPageSizeChanged(int pageSize) {
                }

                @Override
                public void onPageSelect(int pageIndex) {
                    // The MagicIndicator forwards the index to the DotNavigator set above, so the
                    // highlighted dot follows the page the grid snaps to.
                    magicIndicator.onPageSelected(pageIndex);
                }
            });

            // 获取适配器
            adapter = new PagerGridAdapter();
            recyclerView.setAdapter(adapter);

            // 设置宽高
            ViewGroup.LayoutParams params = recyclerView.getLayoutParams();
            // A single-row grid gets 90dp and no indicator. Any taller grid gets 180dp, so three
            // or more rows share that same height. bind can later override this visibility.
            if (row <= 1) {
                params.height = CommonUtils.dip2px(context, 90);
                magicIndicator.setVisibility(View.GONE);
            } else {
                params.height = CommonUtils.dip2px(context, 180);
                magicIndicator.setVisibility(View.VISIBLE);
            }
            recyclerView.setLayoutParams(params);
        }

        /**
         * A null service list returns without touching the adapter or the dots, so a recycled
         * holder keeps showing the previous plate's services.
         */
        private void bind(Plates.Plate item) {
            if (item.serviceLists != null) {
                adapter.setDatas(item.serviceLists);
                // 处理指示器
                int serviceSize = item.serviceLists != null ? item.serviceLists.size() : 0;
                // Ceiling division by the page size: with 2 x 4, 8 services give 1 page, 9 give 2.
                int pageNumber = (serviceSize + pageSize - 1) / pageSize;
                // One page or none hides the dots, even for multi-row grids that the constructor
                // made visible. Several pages reset the dot count and highlight the first dot.
                if (pageNumber > 1) {
                    magicIndicator.setVisibility(View.VISIBLE);
                    navigator.setCircleCount(pageNumber);
                    navigator.onPageSelected(0);
                } else {
                    magicIndicator.setVisibility(View.GONE);
                }
            }
        }
    }
}
