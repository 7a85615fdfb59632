/*
 * Binds like buttons and like counts for an article and relays like request results. The presenter
 * creates an AddLikeDataInvoke with itself as the callback. success and fault forward each result
 * to every registered ILikesNumUpdate in registration order. The static initLikes sets selected
 * states and count text from the ArticleItem and attaches a LikeOnClickListener. On click, that
 * listener cancels or adds a like based on the image's selected state, lets guests like when
 * touristSupport is 1, and otherwise prompts for login.
 */
package com.ixnevex.newsmodule.addnewslike.p;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnevex.model.interfaces.DataInvokeCallBack;
import com.ixnevex.model.news.ArticleItem;
import com.ixnevex.model.user.UserInfo;
import com.ixnevex.newsmodule.R;
import com.ixnevex.newsmodule.addnewslike.m.AddLikeDataInvoke;
import com.ixnevex.newsmodule.addnewslike.v.ILikesNumUpdate;
import com.ixnevex.newsmodule.utils.LoginUtils;
import com.ixnevex.newsmodule.utils.ToastUtil;
import com.ixnevex.reslib.enums.AppFactoryGlobalConfig;

import java.util.ArrayList;
import java.util.List;

public class NewsLikePresenter implements DataInvokeCallBack<AddLikeDataInvoke.AddLikeDataReciver> {
    public AddLikeDataInvoke addLikeDataInvoke;
    /**
     * Every listener here receives each success and fault from addLikeDataInvoke.
     */
    public List<ILikesNumUpdate> likesNumUpdate
            = new ArrayList<ILikesNumUpdate>();

    public int isSupport;

    public NewsLikePresenter(Context mContext, ILikesNumUpdate numUpdate) {
        addLikeDataInvoke = new AddLikeDataInvoke(this, mContext);
        likesNumUpdate.add(numUpdate);
    }

    /**
     * A null array leaves the list empty because the loop checks numUpdate first. A call with
     * exactly one listener resolves to the single-argument constructor above, not to this one.
     */
    public NewsLikePresenter(Context mContext, ILikesNumUpdate... numUpdate) {
        addLikeDataInvoke = new AddLikeDataInvoke(this, mContext);
        for (int i = 0; numUpdate != null && i < numUpdate.length; i++) {
            likesNumUpdate.add(numUpdate[i]);

        }
    }

    @Override
    public void success(AddLikeDataInvoke.AddLikeDataReciver data) {

        for (ILikesNumUpdate iLikesNumUpdate : likesNumUpdate) {
            iLikesNumUpdate.updateLikesSuccess(data);
        }

    }

    @Override
    public void fault(Object data) {
        for (ILikesNumUpdate iLikesNumUpdate : likesNumUpdate) {
            iLikesNumUpdate.updateLikesFault(data);
        }

    }


    public static void initLikes(final AddLikeDataInvoke invoker, final ImageView like, final TextView likeCount, ArticleItem articleItem, final Context context) {
        int isSupport = articleItem.getIsSupport();
        long supportCount = articleItem.getSupportCount();

        // isSupport values other than 0 or 1 leave the selected state as it was, so a reused view
        // keeps its earlier state.
        if (isSupport == 1) {
            like.setSelected(true);
            likeCount.setSelected(true);
        } else if (isSupport == 0) {
            like.setSelected(false);
            likeCount.setSelected(false);
        }
        // A count of zero or less deselects the count text even when isSupport is 1. For example,
        // with isSupport 1 and count 0 the icon is selected and the count is not. Visibility is
        // left unchanged in that case, and the text still reads "0".
        if (supportCount <= 0) {
            likeCount.setSelected(false);
        } else {
            likeCount.setVisibility(View.VISIBLE);
        }
        likeCount.setText(String.valueOf(supportCount));
        // The listener keeps this exact image, and on click it reads that image's selected state
        // to choose between cancel and add.
        like.setOnClickListener(new LikeOnClickListener(invoker,context, articleItem, like));
    }



    /**
     * Applies the same rules as the single-view version to every view. Empty arrays change
     * nothing, and each image gets its own listener tied to itself.
     */
    public static void initLikes(final AddLikeDataInvoke invoker, final ImageView[]  likes, final TextView[]  likeCounts, ArticleItem articleItem, final Context context) {
        int isSupport = articleItem.getIsSupport();
        long supportCount = articleItem.getSupportCount();

        if (isSupport == 1) {
            for( ImageView like :likes) {
                like.setSelected(true);
            }
            for( TextView likeCount :likeCounts) {
                likeCount.setSelected(true);
            }
        } else if (isSupport == 0) {
            for( ImageView like :likes) {
                like.setSelected(false);
            }
            for( TextView likeCount :likeCounts) {
                likeCount.setSelected(false);
            }
        }
        if (supportCount <= 0) {
            for( TextView likeCount :likeCounts) {
                likeCount.setSelected(false);
            }
        } else {
            for( TextView likeCount :likeCounts) {
                likeCount.setVisibility(View.VISIBLE);
            }

        }

        for( TextView likeCount :likeCounts) {
            likeCount.setText(String.valueOf(supportCount));
        }

        for( ImageView like :likes) {
            like.setOnClickListener(new LikeOnClickListener(invoker,context, articleItem, like));
        }
    }



    public static class LikeOnClickListener implements View.OnClickListener {
        protected AddLikeDataInvoke invoker;
        protected long articleId;
        protected Context context;
        protected ImageView like;
        ArticleItem articleItem;

        public LikeOnClickListener(AddLikeDataInvoke invoker, Context context, ArticleItem articleItem, ImageView like) {
            this.invoker = invoker;
            this.context = context;
            // Cancel uses this copied id, while add sends the whole item.
            articleId = articleItem.getId();
            this.like = like;
            this.articleItem = articleItem;
        }

        @SuppressWarnings("deprecation")
        @Override
        public void onClick(View v) {
            final UserInfo info = UserInfo.getUserInfo(context);
            // While isHaveResult is false, a click does nothing at all, including no login prompt.
            if (invoker.isHaveResult()) {
                if (info.isLogin()) {
                    if (like.isSelected()) {
                        invoker.cancelNewsLike(articleId, info.getUserid());
                    } else {
                        invoker.addNewsLike(articleItem, info.getUserid());
                    }
                } else {
                    if (AppFactoryGlobalConfig.getAppServerConfigInfo(context).getTouristSupport() == 1) {
                        // A guest like is sent with an empty user id.
                        invoker.addNewsLike(articleItem,"");
                    } else {
                        intoLogin(context);
                    }
                }
            }
        }
    }

    /**
     * 提示是否登录
     */
    public static void intoLogin(Context context){
        ToastUtil.show(context, R.string.please_login);
        LoginUtils.invokeLogin(context);
    }
    public int getIsSupport() {
        return isSupport;
    }

    public void setIsSupport(int isSupport) {
        this.isSupport = isSupport;
    }
}
