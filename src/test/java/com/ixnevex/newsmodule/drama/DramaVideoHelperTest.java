/*
 * Checks how DramaVideoHelper.readFromJson copies a response into its public fields: data is read
 * only when state is true, absent keys keep their defaults, and of the url lists only mp4Address
 * is kept.
 */
package com.ixnevex.newsmodule.drama;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DramaVideoHelperTest {

    // Given fields are filled, missing ones keep their defaults, only the first url list is read.
    @Test
    public void readFromJsonFillsGivenFieldsAndKeepsDefaults() throws Exception {
        DramaVideoHelper drama = new DramaVideoHelper();
        // The property item has no id and data has no catalogid, isComment or updated, so the
        // asserts below see defaults: empty strings, true for isComment and false for updated.
        drama.readFromJson(new JSONObject("{\"state\":true,\"data\":{\"commentCount\":7,\"articleid\":\"501\",\"title\":\"第一集\",\"no\":1,"
                + "\"property\":[{\"code\":\"actor\",\"title\":\"主演\",\"value\":\"甲\",\"no\":2}],"
                + "\"urls\":{\"mp4Address\":[{\"title\":\"高清\",\"url\":\"http://127.0.0.1/1.mp4\"}],\"vodAddress\":[{\"url\":\"http://127.0.0.1/1.m3u8\"}]}}}"));
        assertTrue(drama.state);
        assertEquals(7, drama.commentCount);
        assertEquals("501", drama.articleid);
        assertEquals("第一集", drama.title);
        assertEquals(1, drama.no);
        assertTrue(drama.isComment);
        assertFalse(drama.updated);
        assertEquals("", drama.catalogid);
        assertEquals("甲", drama.mProperty.get(0).value);
        assertEquals("", drama.mProperty.get(0).id);
        assertEquals("http://127.0.0.1/1.mp4", drama.mUrls.mp4Address.get(0).url);
        // mp4Json holds the raw mp4Address array, here one item, while vodAddress stays null
        // although the JSON gives one.
        assertEquals(1, drama.mp4Json.length());
        assertNull(drama.mUrls.vodAddress);
    }

    @Test
    public void falseStateOrMissingDataSetsOnlyTheState() throws Exception {
        DramaVideoHelper drama = new DramaVideoHelper();
        // With state false nothing in data is copied, so title stays null and commentCount stays
        // 0.
        drama.readFromJson(new JSONObject("{\"state\":false,\"data\":{\"title\":\"x\",\"commentCount\":3}}"));
        assertFalse(drama.state);
        assertNull(drama.title);
        assertEquals(0, drama.commentCount);

        // The same object is read again: state true with no data key leaves title and mUrls null.
        drama.readFromJson(new JSONObject("{\"state\":true}"));
        assertTrue(drama.state);
        assertNull(drama.title);
        assertNull(drama.mUrls);
    }
}
