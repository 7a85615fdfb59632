/*
 * Binds the one-key login screen's views into typed fields and keeps the nested third-party login
 * binding in step with it. The static tables tell mapBindings which of 12 view slots hold the
 * included third-login layout (slot 2, placed inside slot 1) and which view IDs go to which slot.
 * The private constructor then casts each slot into the parent's fields. One dirty-flag word
 * tracks pending work: invalidateAll sets it, a whole-object change in the included binding raises
 * bit 0x1, and executeBindings clears it and forwards to the included binding.
 */
package com.pelnelix.ventures.usercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelnelix.ventures.usercenter.BR;
import com.pelnelix.ventures.usercenter.R;

public class NewUiLayoutOneKeyLoginBindingImpl extends NewUiLayoutOneKeyLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 12 must match the count passed to mapBindings; slot 1 is the LinearLayout later
        // kept as mboundView1, and it hosts the include in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, new String[] {"new_ui_layout_third_login"},
            new int[] {2},
            new int[] {R.layout.new_ui_layout_third_login});
        // Each put maps a view ID to its slot in the bindings array; for example btn_login goes to
        // slot 5, which the constructor casts to TMButton.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 3);
        sViewsWithIds.put(R.id.tv_login_tips, 4);
        sViewsWithIds.put(R.id.btn_login, 5);
        sViewsWithIds.put(R.id.tv_register, 6);
        sViewsWithIds.put(R.id.ll_agreement, 7);
        sViewsWithIds.put(R.id.rb_agree_agreement, 8);
        sViewsWithIds.put(R.id.tv_user_agreement, 9);
        sViewsWithIds.put(R.id.tv_privacy_agreement, 10);
        sViewsWithIds.put(R.id.ll_un_check_agreement, 11);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView1;

    /**
     * Starting at -1L sets every bit, so the binding reports pending work even before
     * invalidateAll writes 0x2.
     */
    private long mDirtyFlags = -1L;

    public NewUiLayoutOneKeyLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private NewUiLayoutOneKeyLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: the included binding, which onFieldChange later sees as
        // local field 0. Each cast index must agree with the slot numbers in sViewsWithIds.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            , (com.pelnelix.ventures.widget.button.TMButton) bindings[5]
            , (com.pelnelix.ventures.usercenter.databinding.NewUiLayoutThirdLoginBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.CheckBox) bindings[8]
            , (com.pelnelix.ventures.widget.TMTitleBar) bindings[3]
            , (com.pelnelix.ventures.widget.textview.TMTextView) bindings[4]
            , (com.pelnelix.ventures.widget.textview.TMTextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (com.pelnelix.ventures.widget.textview.TMTextView) bindings[9]
            );
        // Clears the view tags that the layout carried for binding lookup.
        this.basicsLl.setTag(null);
        // Registers the include so that its change notifications reach onFieldChange.
        setContainedBinding(this.icThirdLogin);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Ties this binding to the root view, so a later lookup of the root's binding returns this
        // object.
        setRootTag(root);
        // Sets flag 0x2 and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated as well, or its own views would not be refreshed by
        // the full rebind.
        icThirdLogin.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flags are read under the lock because onChangeIcThirdLogin may write them from
        // another thread; pending work in the include also counts.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (icThirdLogin.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so any id is reported as accepted and nothing is stored.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner to the include, so its observers follow this screen's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        icThirdLogin.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIcThirdLogin((com.pelnelix.ventures.usercenter.databinding.NewUiLayoutThirdLoginBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIcThirdLogin(com.pelnelix.ventures.usercenter.databinding.NewUiLayoutThirdLoginBinding IcThirdLogin, int fieldId) {
        switch (fieldId) {
            // Only BR._all marks this binding dirty; other field ids return false and cause no
            // rebind.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the work, so a change that arrives during the pass sets a
            // fresh bit and triggers another rebind.
            mDirtyFlags = 0;
        }
        // The included binding runs its own pending bindings as part of this pass.
        executeBindingsOn(icThirdLogin);
    }
    /* flag mapping
        flag 0 (0x1L): icThirdLogin
        flag 1 (0x2L): null
        flag mapping end*/
}
