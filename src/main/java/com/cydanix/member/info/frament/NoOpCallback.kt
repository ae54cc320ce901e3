/*
 * Shared function object that does nothing when invoked, for callers needing a callback.
 */
package com.cydanix.member.info.frament

/**
 * 空操作回调。
 */
object NoOpCallback : () -> Unit {
    override fun invoke() {}
}
