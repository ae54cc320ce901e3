/*
 * Parses JSON holding four greeting lists, each with one distinct record, and checks which list
 * findListByCategoryAndSex picks for a category and sex. The pick helper returns that list's only
 * record's content, or null.
 */
package com.cydanix.dranolor.dranolor_api.sayhi_setting.bean

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class CustomSayHiSettingBeanTest {

    private val settings = Gson().fromJson(
        """{"say_hi_male":{"msg_record":[{"content":"hi, he"}]},"say_hi_female":{"msg_record":[{"content":"hi, she"}]},
           "custom_male":{"msg_record":[{"content":"mine, he"}]},"custom_female":{"msg_record":[{"content":"mine, she"}]}}""",
        CustomSayHiSettingBean::class.java)

    private fun pick(category: Int?, sex: Int?) = settings.findListByCategoryAndSex(category, sex)?.single()?.content

    @Test
    fun categoryTwoReadsTheCustomGreetingsAndSexOneTheFemaleList() {
        assertEquals("mine, she", pick(2, 1))
        assertEquals("mine, he", pick(2, 0))
        assertEquals("hi, she", pick(1, 1))
        // Sex 2 reads the male list in category 1, just as sex 0 does in category 2.
        assertEquals("hi, he", pick(1, 2))
        // A null category finds no list, so pick returns null.
        assertNull(pick(null, 1))
    }
}
