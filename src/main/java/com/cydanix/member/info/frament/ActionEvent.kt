package com.cydanix.member.info.frament

/** One tracked action of the profile page: its module, what was done and, where given, the target. */
abstract class ActionEvent {
    open fun getModule(): String? = null

    open fun getFlag(): String? = null

    open fun getSchemeIndex(): String? = null
}
