/*
 * Lets a type fill itself from a parsed JSON object and also receive the header array of the HTTP
 * reply that carried it.
 */
package com.ixnevex.assembly.interfaces;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 可由 JSON 填充的数据
 */
public interface IJsonParsable {

    void readFromJson(JSONObject reader) throws JSONException;

    void responseHeader(Header[] headerList);
}
