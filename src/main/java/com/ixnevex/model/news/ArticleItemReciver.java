/*
 * Parses the detail reply: the article is read only when state is true, and otherwise the fields
 * keep their previous values.
 */
package com.ixnevex.model.news;

import com.pelnelix.ventures.tools.GsonUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文章详情结果
 */
public class ArticleItemReciver {
    public Object otherData;
    public boolean state;
    public ArticleItem articleItem;
    public long adPositionId;

    public void readFromJson(JSONObject reader) throws JSONException {
        // optBoolean gives false when "state" is missing, so a reply without it is treated as
        // failed and articleItem stays null.
        state = reader.optBoolean("state");
        if (state) {
            // When state is true, "data" must be an object; if it is missing, getJSONObject throws
            // JSONException to the caller.
            JSONObject data = reader.getJSONObject("data");
            articleItem = GsonUtil.gson.fromJson(data.toString(), ArticleItem.class);
            // Defaults to 0 when the data has no adPositionId.
            adPositionId = data.optLong("adPositionId");
        }
    }
}
