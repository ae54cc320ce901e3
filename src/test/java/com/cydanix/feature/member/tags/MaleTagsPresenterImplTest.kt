/*
 * Runs MaleTagsPresenterImpl.loadData against a loader that answers its callback at once, and
 * checks the exact order of calls the presenter makes on a recording view: loading shown, loading
 * hidden, then either the tags or the error message.
 */
package com.cydanix.feature.member.tags

import com.cydanix.feature.member.tags.bean.UserTagGroup
import member.register.tags.RegisterTagsLoader
import org.junit.Assert.assertEquals
import org.junit.Test

class MaleTagsPresenterImplTest {

    /**
     * The view and both tests share this list; JUnit makes a new instance for each test, so every
     * test starts with it empty.
     */
    private val calls = mutableListOf<String>()

    private val view = object : MaleTagsView {
        override fun setContentLoading(loading: Boolean) { calls += "loading $loading" }
        override fun loadTags(tags: List<UserTagGroup>) { calls += "tags " + tags.map { it.tag_type_name } }
        override fun showMsg(msg: String) { calls += "msg $msg" }
    }

    private fun group(name: String) = UserTagGroup(1, 1, name, emptyList(), null)

    private fun load(success: Boolean, error: String, tags: List<UserTagGroup>) {
        val loader = object : RegisterTagsLoader {
            // Calls back synchronously with code 0 on success or 500 on failure; the failure case
            // still passes tags, so the test shows they never reach the view.
            override fun loadRegisterTags(cb: (Boolean, Int, String, List<UserTagGroup>) -> Unit) =
                cb(success, if (success) 0 else 500, error, tags)
        }
        MaleTagsPresenterImpl(view, 1, loader).loadData()
    }

    @Test
    fun loadedTagGroupsReachTheViewAfterTheLoadingIndicatorIsHidden() {
        load(true, "", listOf(group("games"), group("music")))
        assertEquals(listOf("loading true", "loading false", "tags [games, music]"), calls)
    }

    @Test
    fun failedLoadHidesTheIndicatorAndReportsOnlyTheError() {
        load(false, "server busy", listOf(group("games")))
        assertEquals(listOf("loading true", "loading false", "msg server busy"), calls)
    }
}
