/*
 * Passes the received string and the fragment's room id to its presenter's editFamily.
 */
package com.cydanix.dranolor.dranolor_api.family.ui

/**
 * 召回函数
 */
internal class RecallCallback(private val fragment: NewFamilyInfoFragment): (String) -> Unit {
    override fun invoke(p1: String) {
        // If mPresenter is null, nothing is sent.
        fragment.mPresenter?.editFamily(fragment.mRoomId.orEmpty(), p1)
    }
}
