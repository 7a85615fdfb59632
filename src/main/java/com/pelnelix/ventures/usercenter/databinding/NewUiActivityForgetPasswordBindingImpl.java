/*
 * Connects the forget-password screen's views to the typed fields of
 * NewUiActivityForgetPasswordBinding; it has no variables or expressions to evaluate. The public
 * constructor lets mapBindings gather 14 views into an array by index, and the private one casts
 * each slot to its field type. The dirty-flag methods only set, test and clear one long under the
 * object lock.
 */
package com.pelnelix.ventures.usercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelnelix.ventures.usercenter.R;

public class NewUiActivityForgetPasswordBindingImpl extends NewUiActivityForgetPasswordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Index 0 is kept for the root view, which becomes basicsLl, and the ids take 1 to 13. The
        // 14 given to mapBindings is therefore one more than the highest index.
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.ll_mobile, 2);
        sViewsWithIds.put(R.id.et_mobile, 3);
        sViewsWithIds.put(R.id.v_mobile_line, 4);
        sViewsWithIds.put(R.id.ll_validate_code, 5);
        sViewsWithIds.put(R.id.et_validate_code, 6);
        sViewsWithIds.put(R.id.btn_validate_code, 7);
        sViewsWithIds.put(R.id.v_validate_code_line, 8);
        sViewsWithIds.put(R.id.ll_password, 9);
        sViewsWithIds.put(R.id.et_password, 10);
        sViewsWithIds.put(R.id.iv_show_pwd, 11);
        sViewsWithIds.put(R.id.v_password_line, 12);
        sViewsWithIds.put(R.id.btn_sure, 13);
    }

    public NewUiActivityForgetPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private NewUiActivityForgetPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot registered above, e.g. slot 13 is R.id.btn_sure and becomes
        // btnSure; a wrong slot throws ClassCastException here. The 0 means there are no observed
        // fields.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (com.pelnelix.ventures.widget.button.TMButton) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (com.pelnelix.ventures.widget.edittext.TMEditText) bindings[3]
            , (com.pelnelix.ventures.widget.edittext.TMEditText) bindings[10]
            , (com.pelnelix.ventures.widget.edittext.TMEditText) bindings[6]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (com.pelnelix.ventures.widget.TMTitleBar) bindings[1]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[8]
            );
        // Clears the layout tag on the root, then setRootTag stores this binding there.
        this.basicsLl.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag. The field starts as all ones, which also counts as
                // pending.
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
        // Accepts any id and drops the value, since nothing here reads one.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags; there are no view values to write.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
