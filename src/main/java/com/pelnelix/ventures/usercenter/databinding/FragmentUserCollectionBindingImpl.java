/*
 * Finds the favourites layout's views in one pass and wires them into the base binding; with no
 * variables or observables, every binding hook is a no-op or returns false.
 */
package com.pelnelix.ventures.usercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnelix.ventures.usercenter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The favourites layout binds its root (slot 0) and three views by id; it has no variable.
 */
public class FragmentUserCollectionBindingImpl extends FragmentUserCollectionBinding {

    /**
     * Maps each view id to its slot in the array mapBindings returns; the slots must match the
     * casts in the private constructor, for example R.id.rv_collection at slot 2 becomes the
     * RecyclerView.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.srl_refresh, 1);
        sViewsWithIds.put(R.id.rv_collection, 2);
        sViewsWithIds.put(R.id.ll_empty_view, 3);
    }

    public FragmentUserCollectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 4 covers slot 0 for the root plus the three id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentUserCollectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[3], (RecyclerView) bindings[2],
                (SmartRefreshLayout) bindings[1]);
        ((View) bindings[0]).setTag(null);
        // Attaches this binding to the root so the data binding library can find it from the view
        // again.
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
