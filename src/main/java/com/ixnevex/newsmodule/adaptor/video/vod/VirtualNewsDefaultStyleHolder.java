/*
 * Restyles the type label after the parent's video binding. Type 9 items get a blank label with a
 * dedicated background. Other types use setNewsTagLabelBg and fall back to a bordered background
 * when it returns false.
 */
package com.ixnevex.newsmodule.adaptor.video.vod;

import android.view.View;
import android.view.ViewGroup;

import com.ixnevex.model.news.ArticleItem;
import com.ixnevex.newsmodule.R;

public class VirtualNewsDefaultStyleHolder extends VideoNewsListDefaultStyleHolder {
    public VirtualNewsDefaultStyleHolder(View view) {
        super(view);
    }

    @Override
    public void setBaseNewsItemData(ViewGroup convertView, ArticleItem item, boolean showComment, boolean isLeftImgMode) {
        super.setBaseNewsItemData(convertView, item, showComment, isLeftImgMode);

        if (item.getType() == 9) {
            // This runs after the parent has set the video label text, so type 9 ends up with no
            // text.
            newsTypeLabel.setText("");
            newsTypeLabel.setBackgroundResource(R.drawable.virtual_normal_video_list_label);
        } else {
            if(!setNewsTagLabelBg(newsTypeLabel, item.getType())){
                newsTypeLabel.setBackgroundResource(R.drawable.type_item_biankuang);
            }
        }
    }
}
