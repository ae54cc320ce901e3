package com.cydanix.home

import app.jalverix.JalveRixManager

/**
 * Returns true unless JalveRixManager.isDisabled() reports true.
 */
object ShouldSkipCheck : () -> Boolean {
    override fun invoke(): Boolean = !JalveRixManager.isDisabled()
}
