/*
 * Holds a mutable, nullable chatId plus an optional fromClazz that defaults to null.
 */
package com.daltavia.core.uikit.dialog.bean

import com.daltavia.core.common.bean.BaseBean
class GiveUpChatBundle(var chatId: String?, var fromClazz: String? = null):BaseBean()
