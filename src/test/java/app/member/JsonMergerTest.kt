/*
 * Tests that the JSONObject merge extension overwrites plain values, merges nested objects key by
 * key and replaces a value of another type.
 */
package app.member

import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test

class JsonMergerTest {

    @Test
    fun newValuesReplaceOldOnesAndNestedObjectsMergeKeyByKey() {
        val stored = JSONObject("""{"nickname":"a","room":{"id":1,"mode":20},"tags":[1]}""")
        stored.merge(JSONObject("""{"nickname":"b","room":{"mode":30},"tags":"none"}"""))
        assertEquals("b", stored.getString("nickname"))
        // The id survives because the incoming room object has no id key.
        assertEquals(1, stored.getJSONObject("room").getInt("id"))
        assertEquals(30, stored.getJSONObject("room").getInt("mode"))
        assertEquals("none", stored.getString("tags"))
    }
}
