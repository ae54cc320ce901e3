package com.cydanix.member.info.frament

/**
 * 空操作
 */
val NoOpAction = {}
