/*
 * Holds the three views of the favourites layout that FragmentUserCollectionBindingImpl finds by
 * id, so callers reach them as fields instead of calling findViewById.
 */
package com.pelnelix.ventures.usercenter.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding for fragment_user_collection. Obtained through DataBindingUtil.bind.
 */
public abstract class FragmentUserCollectionBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout llEmptyView;

    @NonNull
    public final RecyclerView rvCollection;

    @NonNull
    public final SmartRefreshLayout srlRefresh;

    /**
     * _localFieldCount is handed to ViewDataBinding as the number of observable fields it tracks;
     * each view is stored once here and, being final, never reassigned.
     */
    protected FragmentUserCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout llEmptyView, RecyclerView rvCollection, SmartRefreshLayout srlRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llEmptyView = llEmptyView;
        this.rvCollection = rvCollection;
        this.srlRefresh = srlRefresh;
    }
}
