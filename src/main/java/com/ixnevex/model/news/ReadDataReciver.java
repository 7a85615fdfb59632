/*
 * Parses the read-count reply, taking "reads" only when state is true.
 */
package com.ixnevex.model.news;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 阅读量结果
 */
public class ReadDataReciver {
    public Object otherData;
    public boolean state;
    public long reads;

    public void readFromJson(JSONObject reader) throws JSONException {
        state = reader.optBoolean("state");
        if (state) {
            // Throws JSONException if a successful reply lacks data or data.reads, so the caller
            // must handle that case.
            reads = reader.getJSONObject("data").getLong("reads");
        }
    }
}
