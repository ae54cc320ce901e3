/*
 * Contract the fragment calls to start loading its tag data.
 */
package com.cydanix.feature.member.tags

interface MaleTagsPresenter {
    fun loadData()
}
