/*
 * Binds a service item for both the grid and the list adapters. It sets the name, loads the icon
 * and makes a tap call NavigateUtils.navigate with the service.
 */
package com.pelnelix.ventures.tm_discover.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelnelix.ventures.tm_discover.R;
import com.pelnelix.ventures.tm_discover.common.NavigateUtils;
import com.pelnelix.ventures.tm_discover.config.ServerConfig;
import com.pelnelix.ventures.tm_discover.pojo.Plates;

/**
 * Fills a service item (service_icon, service_name); a tap opens the service.
 */
class ServiceViews {

    static void bind(View itemView, Plates.Service service) {
        ((TextView) itemView.findViewById(R.id.service_name)).setText(service.serviceName);
        ImageView icon = itemView.findViewById(R.id.service_icon);
        // An empty img shows the bundled icon. Otherwise an img starting with "http" (which
        // includes "https") loads as given, and one like "icons/a.png" becomes VERSION_URL +
        // "icons/a.png". VERSION_URL already ends in "/".
        if (TextUtils.isEmpty(service.img)) {
            icon.setImageResource(R.drawable.tm_discover_service_icon);
        } else {
            // img is absolute or relative to VERSION_URL
            String url = service.img.startsWith("http") ? service.img : ServerConfig.VERSION_URL + service.img;
            // The bundled icon is also the placeholder shown while the remote image loads.
            Glide.with(icon).load(url).placeholder(R.drawable.tm_discover_service_icon).into(icon);
        }
        itemView.setOnClickListener(v -> NavigateUtils.navigate(v.getContext(), service));
    }
}
