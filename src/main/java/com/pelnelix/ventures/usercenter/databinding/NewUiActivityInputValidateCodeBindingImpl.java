/*
 * Connects the verification-code input screen's views to the typed fields of
 * NewUiActivityInputValidateCodeBinding, with no variables to bind. mapBindings collects 8 views
 * by index, and the private constructor casts them into place. The remaining overrides only manage
 * a single dirty flag guarded by synchronized blocks.
 */
package com.pelnelix.ventures.usercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelnelix.ventures.usercenter.R;

public class NewUiActivityInputValidateCodeBindingImpl extends NewUiActivityInputValidateCodeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 holds the root (basicsLl) and the ids take 1 to 7, matching the size 8 handed to
        // mapBindings.
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.tv_mobile, 2);
        sViewsWithIds.put(R.id.et_validate_code, 3);
        sViewsWithIds.put(R.id.ll_count_down, 4);
        sViewsWithIds.put(R.id.tv_count_down, 5);
        sViewsWithIds.put(R.id.tv_forget_password, 6);
        sViewsWithIds.put(R.id.btn_validate_code, 7);
    }

    public NewUiActivityInputValidateCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private NewUiActivityInputValidateCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must agree with the table above: slot 3 is R.id.et_validate_code, cast to
        // CodeEditText for etValidateCode. A mismatch throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (com.pelnelix.ventures.widget.button.TMButton) bindings[7]
            , (com.pelnelix.ventures.usercenter.widget.code.CodeEditText) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (com.pelnelix.ventures.widget.TMTitleBar) bindings[1]
            , (com.pelnelix.ventures.widget.textview.TMTextView) bindings[5]
            , (com.pelnelix.ventures.widget.textview.TMTextView) bindings[6]
            , (com.pelnelix.ventures.widget.textview.TMTextView) bindings[2]
            );
        this.basicsLl.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, whose executeBindings only resets the
        // flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id while keeping nothing, so setting a variable has no effect.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
