/*
 * Holds a nullable target id and a card type defaulting to 1.
 */
package com.daltavia.core.common.bean

import com.daltavia.core.common.bean.BaseBean
class QuickMatchChatBody(var target_id: String? = null, var card_type: Int = 1) : BaseBean()
