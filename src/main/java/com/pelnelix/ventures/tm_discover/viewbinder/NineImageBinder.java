/*
 * Shows a Plates.Service as a clickable image tile sized so three fit across the screen width. The
 * holder fixes the tile size once in its constructor. onBindViewHolder stores the service on the
 * holder and loads its image with Glide, prefixing ServerConfig.VERSION_URL when the stored path
 * lacks "http". A tap on the image hands the service most recently bound to that holder to
 * NavigateUtils.navigate.
 */
package com.pelnelix.ventures.tm_discover.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelnelix.ventures.tm_discover.R;
import com.pelnelix.ventures.tm_discover.common.CommonUtils;
import com.pelnelix.ventures.tm_discover.common.NavigateUtils;
import com.pelnelix.ventures.tm_discover.config.ServerConfig;
import com.pelnelix.ventures.tm_discover.pojo.Plates;

import me.drakeet.multitype.ItemViewBinder;

public class NineImageBinder extends ItemViewBinder<Plates.Service, NineImageBinder.NineViewHolder> {
    @NonNull
    @Override
    protected NineViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.tm_discover_item_nine_image, parent, false);
        NineViewHolder viewHolder = new NineViewHolder(root);

        return viewHolder;
    }

    @Override
    protected void onBindViewHolder(@NonNull NineViewHolder holder, @NonNull Plates.Service item) {

        // 把得到的资源赋值给holder
        holder.service = item;


        // 适配imgURL需要拼接的问题
        String imgURL;
        // Any value containing "http" anywhere counts as a full address; a path such as
        // "icons/a.png" becomes VERSION_URL + "icons/a.png".
        if (item.img.contains("http")) {
            imgURL = item.img;
        } else {
            imgURL = ServerConfig.VERSION_URL + item.img;
        }

        // 加载图片
        Glide.with(holder.itemView.getContext()).load(imgURL).into(holder.imageIcon);
    }

    class NineViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageIcon;
        private LinearLayout linear_image;
        // 服务model
        private Plates.Service service;

        public NineViewHolder(@NonNull View itemView) {
            super(itemView);
            imageIcon = itemView.findViewById(R.id.image_icon);
            linear_image = itemView.findViewById(R.id.linear_image);

            // 设置宽高
            int deviceWidth = CommonUtils.getWindowWidth(itemView.getContext());
            ViewGroup.LayoutParams params = itemView.getLayoutParams();
            // One third of the screen width after removing 30dp: on a 1080px screen where dip2px
            // gives 90px, (1080 - 90) / 3 = 330px. The height keeps a 1.77 to 1 ratio, so 330 /
            // 1.77 = 186.4 becomes 186px after the int cast.
            params.width = (deviceWidth - CommonUtils.dip2px(itemView.getContext(), 30)) / 3;
            params.height = (int) (params.width / 1.77);
            linear_image.setLayoutParams(params);


            // 点击事件
            imageIcon.setOnClickListener(v -> {
                // Reads the service field at click time, and onBindViewHolder overwrites that
                // field on each bind, so a recycled tile navigates to the item it currently shows.
                NavigateUtils.navigate(itemView.getContext(), service);
            });
        }
    }
}
