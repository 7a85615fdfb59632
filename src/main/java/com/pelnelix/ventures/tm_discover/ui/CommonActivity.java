/*
 * Generic container that shows a fragment chosen at run time by class name. The launching intent
 * gives the fragment class in "android_src" and a JSON string in "json_parameter"; most fragments
 * receive that string as an argument, while a TMOCRFragment instead gets a key set statically from
 * "auth_key". Any exception while creating or adding the fragment logs, shows a short toast and
 * closes the activity. Title hide and show requests do nothing here.
 */
package com.pelnelix.ventures.tm_discover.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.pelnelix.ventures.base.TMActivity;
import com.pelnelix.ventures.tm_discover.R;
import com.pelnelix.ventures.tm_discover.web.FragmentBackHelper;
import com.pelnelix.ventures.tm_ocr.utils.ToolUtil;
import com.pelnelix.ventures.tm_ocr.view.TMOCRFragment;
import com.pelnelix.ventures.tools.change_activity.TitleChange;

public class CommonActivity extends TMActivity implements View.OnClickListener, TitleChange {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tm_discover_activity_common);
        Bundle bundle = getIntent().getExtras();
        // With no extras the layout stays empty and the activity stays open.
        if (bundle == null) return;
        try {
            FragmentTransaction fragmentTransaction = this.getSupportFragmentManager().beginTransaction();
            String androidSrc = bundle.getString("android_src");
            String jsonParameter = bundle.getString("json_parameter");
            // The fragment is created by reflection from the class name; a missing or non-fragment
            // class throws and reaches the catch below.
            Fragment fragment = Fragment.instantiate(this, androidSrc);
            // A TMOCRFragment gets no arguments bundle.
            if(!(fragment instanceof TMOCRFragment)){
                Bundle args = new Bundle();
                args.putString("json_parameter", jsonParameter);
                fragment.setArguments(args);
            }
            fragmentTransaction.add(R.id.content_ll, fragment);
            fragmentTransaction.commit();
            if(fragment instanceof TMOCRFragment){
                String key = bundle.getString("auth_key");
                // commit only schedules the add, so this static key is set before the fragment's
                // lifecycle starts on the main thread.
                TMOCRFragment.setAKSK(key,null);
            }
            // The translucent status bar is applied only when the fragment was set up without
            // error.
            ToolUtil.translucentStatusBar(this, true);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "跳转服务失败", Toast.LENGTH_SHORT).show();
            finish();
        }
    }



    @Override
    public void hideTitle() {

    }

    @Override
    public void showTitle() {

    }

    @Override
    public void onBackPressed() {
        if (!FragmentBackHelper.handleBackPress(this)) {
            super.onBackPressed();
        }
    }

}
