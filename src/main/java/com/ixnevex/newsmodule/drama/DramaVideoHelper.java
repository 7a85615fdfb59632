/*
 * Parses a JSON response about one drama video into public fields. readFromJson passes the object
 * to resolutionJson and prints any exception instead of rethrowing it, so a failure part way
 * leaves some fields filled. When "state" is true, values come from "data": scalar fields, a
 * property list appended to mProperty, and one set of play addresses in mUrls.
 */
package com.ixnevex.newsmodule.drama;

import android.util.Log;

import com.ixnevex.assembly.interfaces.IJsonParsable;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DramaVideoHelper implements IJsonParsable {
    public boolean state;
    public boolean isComment;
    public int commentCount;
    public String catalogid;
    public String articleid;
    public String duration;

    public Urls mUrls;
    public static class Urls {
        public ArrayList<Address> mp4Address ;
        public ArrayList<Address> vodAddress;
        public ArrayList<Address> tsAddress;
    }

    public String code;
    public String title;
    public String logo;
    public String updatedtime;
    public boolean lastupdate;
    public boolean updated;
    public int no ;
    /**
     * The list is created once and only appended to, so parsing twice on the same instance
     * duplicates its entries.
     */
    ArrayList<Property> mProperty = new ArrayList<>();

    public static class Address{
        public String title;
        public String url;
    }

    public static class Property{
        public String code;
        public String id;
        public String title;
        public int no;
        public String value;
    }

    public void resolutionJson(JSONObject obj)throws Exception{
        Log.i("test","resolutionJson obj:"+obj.toString());
        state = obj.optBoolean("state");

        // A false or missing state leaves every field at its default.
        if(state){
            // A missing "data" throws here, and readFromJson catches it.
            JSONObject data = obj.getJSONObject("data");
            // Only an exact 1 counts as true, and a missing key also gives true; for example 0 or
            // 2 give false. Other missing keys below give 0, false or an empty string.
            isComment = data.optInt("isComment", 1) == 1;
            commentCount = data.optInt("commentCount");
            articleid = data.optString("articleid");
            catalogid = data.optString("catalogid");
            duration = data.optString("duration");
            logo = data.optString("logo");
            title = data.optString("title");
            updatedtime = data.optString("updatedtime");
            lastupdate = data.optBoolean("lastupdate");
            updated = data.optBoolean("updated");
            no = data.optInt("no");

            if(data.has("property")){
                JSONArray property = data.getJSONArray("property");
                // A non-object element throws, and properties added before it remain.
                for(int i = 0;i < property.length();i ++){
                    JSONObject jItem = property.getJSONObject(i);
                    Property prope = new Property();
                    prope.code = jItem.optString("code");
                    prope.id = jItem.optString("id");
                    prope.title = jItem.optString("title");
                    prope.value = jItem.optString("value");
                    prope.no = jItem.optInt("no");
                    mProperty.add(prope);
                }
            }

            if(data.has("urls")){
                mUrls = new Urls();
                JSONObject urls = data.getJSONObject("urls");
                // Only the first key present, in the order mp4Address, vodAddress, tsAddress, is
                // parsed; the other two lists stay null. The raw array goes into mp4Json only in
                // the mp4 case.
                if(urls.has("mp4Address")) {
                    mUrls.mp4Address = resolutionAddress(urls.getJSONArray("mp4Address"));
                    mp4Json = urls.getJSONArray("mp4Address");
                }
                else if(urls.has("vodAddress"))
                    mUrls.vodAddress = resolutionAddress(urls.getJSONArray("vodAddress"));
                else if(urls.has("tsAddress"))
                    mUrls.tsAddress = resolutionAddress(urls.getJSONArray("tsAddress"));
                else Log.i("test", "urls:" + urls);
            }
        }
    }

    /**
     * Maps each element to an Address, with "" for a missing title or url. An empty array gives an
     * empty list.
     */
    public ArrayList<Address> resolutionAddress(JSONArray array)throws Exception{
        ArrayList<Address> data = new ArrayList<>();
        for(int i = 0;i < array.length();i ++){
            Address item = new Address();
            JSONObject Jitem = array.getJSONObject(i);
            item.title = Jitem.optString("title");
            item.url = Jitem.optString("url");
            data.add(item);
        }
        return data;
    }

    /**
     * Stays null unless a parse found mp4Address.
     */
    public JSONArray mp4Json;

    @Override
    public void readFromJson(JSONObject reader) throws JSONException {
        try{
            resolutionJson(reader);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void responseHeader(Header[] headerList) {

    }
}
