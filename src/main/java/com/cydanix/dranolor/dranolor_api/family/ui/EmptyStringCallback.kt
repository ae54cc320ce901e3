/*
 * A string callback that takes its argument and does nothing with it.
 */
package com.cydanix.dranolor.dranolor_api.family.ui

/**
 * 不做任何处理的字符串回调
 */
internal object EmptyStringCallback: (String) -> Unit {
    override fun invoke(p1: String) {}
}
