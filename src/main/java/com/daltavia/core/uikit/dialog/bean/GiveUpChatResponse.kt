/*
 * Holds a mutable, nullable end_timestamp string and an integer end_duration that defaults to 0.
 */
package com.daltavia.core.uikit.dialog.bean

import com.daltavia.core.common.bean.BaseBean
class GiveUpChatResponse (var end_timestamp: String?, var end_duration: Int= 0) : BaseBean()
