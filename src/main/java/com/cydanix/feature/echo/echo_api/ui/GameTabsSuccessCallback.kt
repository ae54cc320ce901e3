/*
 * Passes a new game entry list to the callback only when it differs from the fragment's cached
 * list, then caches that list.
 */
package com.cydanix.feature.echo.echo_api.ui

import retrofit2.Call
import com.cydanix.feature.echo.echo_api.bean.GameTabsWrapper
import com.cydanix.feature.echo.echo_api.bean.TopEnterBean
import com.daltavia.core.common.api.ResponseBaseBean

class GameTabsSuccessCallback(
    private val fragment: TogetherPlayFragment,
    private val callback: Function2<List<TopEnterBean>?, Boolean, Unit>
) : Function2<Call<ResponseBaseBean<GameTabsWrapper>>, GameTabsWrapper?, Unit> {

    override fun invoke(
        p1: Call<ResponseBaseBean<GameTabsWrapper>>,
        response: GameTabsWrapper?
    ) {
        val cachedTabs = fragment.cachedGameTabs
        val newTabs = response?.game_entry_list
        // The != check uses equals. A null response against a non-null cache counts as a change,
        // so the callback gets null and true.
        if (cachedTabs != newTabs) {
            callback.invoke(newTabs, true)
            fragment.cachedGameTabs = response?.game_entry_list
        }
    }
}
