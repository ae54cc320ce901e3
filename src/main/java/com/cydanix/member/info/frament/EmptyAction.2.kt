package com.cydanix.member.info.frament

/**
 * 空动作
 */
private val EmptyAction: () -> Unit = {}
