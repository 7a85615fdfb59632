/*
 * Shows a Plates.Service as an icon with its serviceName, opening the service through
 * NavigateUtils on tap. bind stores the service on the holder first, so the listener created in
 * the constructor acts on the current item, then sets the text and loads the icon. Unlike
 * NineImageBinder, img is loaded exactly as given, with no server prefix added.
 */
package com.pelnelix.ventures.tm_discover.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnelix.ventures.GlideApp;
import com.pelnelix.ventures.tm_discover.R;
import com.pelnelix.ventures.tm_discover.common.NavigateUtils;
import com.pelnelix.ventures.tm_discover.pojo.Plates;

import me.drakeet.multitype.ItemViewBinder;

public class ServiceViewBinder3 extends ItemViewBinder<Plates.Service, ServiceViewBinder3.ViewHolder> {
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.tm_discover_service3_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Plates.Service item) {
        holder.bind(item);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvContent;
        private ImageView imvIcon;
        private Plates.Service item;

        ViewHolder(View itemView) {
            super(itemView);
            tvContent = itemView.findViewById(R.id.title_tv);
            imvIcon = itemView.findViewById(R.id.icon);
            itemView.setOnClickListener(v -> NavigateUtils.navigate(itemView.getContext(), item));
        }

        private void bind(Plates.Service service) {
            this.item = service;
            tvContent.setText(service.serviceName);
            // Loading into imvIcon through Glide replaces any earlier request still pending on the
            // same view, so a quickly recycled row does not end up with the previous icon.
            GlideApp.with(itemView).load(service.img).into(imvIcon);
        }
    }
}
