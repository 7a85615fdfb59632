package com.pelnelix.ventures.base;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

/**
 * Base of the app's Activities. Subclasses that declare View.OnClickListener override onClick.
 */
public class TMActivity extends FragmentActivity implements View.OnClickListener {

    @Override
    public void onClick(View v) {
    }
}
