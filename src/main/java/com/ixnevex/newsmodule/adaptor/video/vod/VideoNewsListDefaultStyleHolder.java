/*
 * Binds a video list row on top of the base holder's binding. It shows the play icon and a video
 * type label, and puts the item's prop4 text, or "00:00", in the duration view. It then sets title
 * lines and the visibility of the description, duration and label from the video list style code
 * in the app server config. The style code comes from this class's override of
 * getNewsTypeListStyle.
 */
package com.ixnevex.newsmodule.adaptor.video.vod;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.ixnevex.model.news.ArticleItem;
import com.ixnevex.newsmodule.R;
import com.ixnevex.newsmodule.adaptor.basenews.NewsListViewBaseStyleHolder;
import com.ixnevex.reslib.enums.AppFactoryGlobalConfig;

public class VideoNewsListDefaultStyleHolder extends NewsListViewBaseStyleHolder {
    public VideoNewsListDefaultStyleHolder(View view) {
        super(view);
    }

    @Override
    public void setBaseNewsItemData(ViewGroup convertView, ArticleItem item, boolean showComment, boolean isLeftImgMode) {
        // The base binding runs first so that every visibility and line count set below replaces
        // what the base class chose.
        super.setBaseNewsItemData(convertView, item, showComment, isLeftImgMode);
        videoPlayIcon.setVisibility(View.VISIBLE);
        newsTypeLabel.setText(R.string.newstype_label_video);
        // The "00:00" fallback is only seen where the duration view stays visible. Styles "1" and
        // "2" hide it, and "3" and "4" hide it when prop4 is empty, so the fallback can only show
        // under other codes, where the base class's visibility is kept.
        if (!TextUtils.isEmpty(item.getProp4())) {
            videoDurationTxt.setText(item.getProp4());
        }else {
            videoDurationTxt.setText("00:00");
        }
        // Style codes: "2" and "4" allow two title lines, "1" and "3" one. "3" and "4" show the
        // duration only when the item has one; both hide the type label. Any other code shows the
        // type label and keeps the rest as the base class set.
        if("2".equals(getNewsTypeListStyle(convertView.getContext()))){
            videoDurationTxt.setVisibility(View.GONE);
            newsTypeLabel.setVisibility(View.VISIBLE);
            newsDescription.setVisibility(View.GONE);
            newsTitile.setMaxLines(2);
        }else if("1".equals(getNewsTypeListStyle(convertView.getContext()))){
            newsTitile.setMaxLines(1);
            newsDescription.setVisibility(View.VISIBLE);
            newsTypeLabel.setVisibility(View.VISIBLE);
            videoDurationTxt.setVisibility(View.GONE);
        }else if("3".equals(getNewsTypeListStyle(convertView.getContext()))){
            newsTitile.setMaxLines(1);
            newsDescription.setVisibility(View.VISIBLE);
            videoDurationTxt.setVisibility(View.VISIBLE);
            if(TextUtils.isEmpty(item.getProp4())){
                videoDurationTxt.setVisibility(View.GONE);
            }
            newsTypeLabel.setVisibility(View.GONE);
        }else if("4".equals(getNewsTypeListStyle(convertView.getContext()))){
            newsTitile.setMaxLines(2);
            videoDurationTxt.setVisibility(View.VISIBLE);
            if(TextUtils.isEmpty(item.getProp4())){
                videoDurationTxt.setVisibility(View.GONE);
            }
            newsTypeLabel.setVisibility(View.GONE);
            newsDescription.setVisibility(View.GONE);
        } else {
            newsTypeLabel.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public String getNewsTypeListStyle(Context context) {
        // If the config returns null, every equals check above fails and only the final else
        // branch runs.
        return AppFactoryGlobalConfig.getAppServerConfigInfo(context).getContent_list_video();
    }

}
