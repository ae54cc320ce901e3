/*
 * Refreshes the fragment after an edit result. On true it rechecks the update condition and then
 * reloads the info; false does nothing.
 */
package com.cydanix.dranolor.dranolor_api.family.ui

/**
 * 编辑条件回调
 */
internal class UpdateConditionCallback(private val fragment: NewFamilyInfoFragment): (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {
        if (p1) {
            fragment.checkUpdateCondition()
            fragment.refreshInfo()
        }
    }

}
