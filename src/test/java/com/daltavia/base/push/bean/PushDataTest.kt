package com.daltavia.base.push.bean

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class PushDataTest {

    @Test
    fun pushPayloadIsReadIntoItsMessageAndIdsNeverStayNull() {
        val data = PushData.createPushData("""{"title":"t","url":"cydanix://chat","notify_id":3}""", null, "task")
        assertEquals("t", data.message?.title)
        assertEquals("cydanix://chat", data.message?.url)
        assertEquals(3, data.message?.notify_id)
        assertEquals("", data.info.messageId)
        assertEquals("task", data.info.taskId)
    }

    @Test
    fun nullishPayloadIsKeptRawButNotParsed() {
        val data = PushData.createPushData("null", "m", "t")
        assertEquals("null", data.raw)
        assertNull(data.message)
    }
}
