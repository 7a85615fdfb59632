/*
 * Builds the register binding with mapBindings, which fills 14 slots. One slot holds a nested
 * binding for the included third-login layout, which sits inside the LinearLayout in slot 1. That
 * nested binding is watched as observable local field 0. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each forward to it, so both bindings update together.
 * mDirtyFlags bit 0x1 records a change reported by the included binding and bit 0x2 a full
 * invalidation; the flags are read and written under the instance lock.
 */
package com.pelnelix.ventures.usercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelnelix.ventures.usercenter.BR;
import com.pelnelix.ventures.usercenter.R;

public class NewUiActivityRegisterBindingImpl extends NewUiActivityRegisterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 14 is the slot count. setIncludes(1, ...) says the view in slot 1 holds the
        // new_ui_layout_third_login include, and that include's binding goes to slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1, 
            new String[] {"new_ui_layout_third_login"},
            new int[] {2},
            new int[] {R.layout.new_ui_layout_third_login});
        sViewsWithIds = new SparseIntArray();
        // Id-mapped views take slots 3 to 13, after the root in slot 0, the container in slot 1
        // and the include in slot 2.
        sViewsWithIds.put(R.id.title_bar, 3);
        sViewsWithIds.put(R.id.ll_mobile, 4);
        sViewsWithIds.put(R.id.et_mobile, 5);
        sViewsWithIds.put(R.id.v_mobile_line, 6);
        sViewsWithIds.put(R.id.btn_validate_code, 7);
        sViewsWithIds.put(R.id.tv_change_login, 8);
        sViewsWithIds.put(R.id.ll_agreement, 9);
        sViewsWithIds.put(R.id.rb_agree_agreement, 10);
        sViewsWithIds.put(R.id.tv_user_agreement, 11);
        sViewsWithIds.put(R.id.tv_privacy_agreement, 12);
        sViewsWithIds.put(R.id.ll_un_check_agreement, 13);
    }
    /**
     * Container of the include; it has no id, so it is reached only through binding slot 1.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public NewUiActivityRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private NewUiActivityRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable local field, used for the included binding.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            , (com.pelnelix.ventures.widget.button.TMButton) bindings[7]
            , (com.pelnelix.ventures.widget.edittext.TMEditText) bindings[5]
            , (com.pelnelix.ventures.usercenter.databinding.NewUiLayoutThirdLoginBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.CheckBox) bindings[10]
            , (com.pelnelix.ventures.widget.TMTitleBar) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (com.pelnelix.ventures.widget.textview.TMTextView) bindings[12]
            , (com.pelnelix.ventures.widget.textview.TMTextView) bindings[11]
            , (android.view.View) bindings[6]
            );
        this.basicsLl.setTag(null);
        // Links the included binding to this one, so its rebind requests are routed through this
        // binding.
        setContainedBinding(this.icThirdLogin);
        // Assigned here because the abstract parent has no field for this view.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidation; the included binding is invalidated as well.
                mDirtyFlags = 0x2L;
        }
        icThirdLogin.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if either this binding or the included one still has work.
        if (icThirdLogin.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding keeps the included binding on the same lifecycle, so its rebinds are deferred
        // or resumed along with this one.
        icThirdLogin.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is icThirdLogin; any other id is not registered and returns false.
            case 0 :
                return onChangeIcThirdLogin((com.pelnelix.ventures.usercenter.databinding.NewUiLayoutThirdLoginBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIcThirdLogin(com.pelnelix.ventures.usercenter.databinding.NewUiLayoutThirdLoginBinding IcThirdLogin, int fieldId) {
        // Only a notification for all fields sets bit 0x1 and returns true; a single-field change
        // marks nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears this binding's flags, then runs the included binding so its pending work is
            // flushed in the same pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(icThirdLogin);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): icThirdLogin
        flag 1 (0x2L): null
    flag mapping end*/
}
