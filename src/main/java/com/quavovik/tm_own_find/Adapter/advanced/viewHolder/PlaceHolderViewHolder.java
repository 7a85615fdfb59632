/*
 * Keeps a context and overrides no method, so nothing in this class binds AdvancedStyleData to its
 * view.
 */
package com.quavovik.tm_own_find.Adapter.advanced.viewHolder;

import android.content.Context;
import android.view.View;

import com.quavovik.tm_own_find.server.bean.AdvancedStyleData;

public class PlaceHolderViewHolder  extends  BaseViewHolder<AdvancedStyleData> {


    private Context context;

    public PlaceHolderViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
    }
}
