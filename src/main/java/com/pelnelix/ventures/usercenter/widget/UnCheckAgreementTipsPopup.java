package com.pelnelix.ventures.usercenter.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;

import com.pelnelix.ventures.usercenter.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * The "agree to the terms first" bubble, shown above the agreement checkbox it is anchored to.
 */
public class UnCheckAgreementTipsPopup extends BasePopupWindow {

    public UnCheckAgreementTipsPopup(Context context) {
        super(context);
        setContentView(R.layout.new_ui_popup_un_check_agreement_tips);
        setBackgroundColor(Color.TRANSPARENT);
        setPopupGravity(Gravity.TOP | Gravity.START);
    }
}
