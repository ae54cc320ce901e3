/*
 * Handles photo picker results: a null or empty pick shows a toast, and otherwise the usable file
 * paths go to the fragment's presenter as image messages.
 */
package com.cydanix.msg.msg_api.conversation

import cn.com.elradex.msg.api.conversation.ConversationFragment
import com.daltavia.core.common.msg.bean.ConversationBean
import com.velneto.core.uikit.picker.PhotoPickerItem
import app.msg.cpspace.CpSpaceModule
import app.common3.ToastUtils
import app.common.util.isNullish

/** 照片选择结果处理器 */
class PhotoPickResultHandler(private val fragment: ConversationFragment) :
    (List<PhotoPickerItem>?) -> Unit {
    override fun invoke(items: List<PhotoPickerItem>?) {
        if (items.isNullOrEmpty()) {
            ToastUtils.showToast(fragment.getString(R.string.no_photo_selected))
            return
        }
        
        // Keeps only paths that are non-null and fail isNullish, so three picks with one null path
        // yield two images.
        val multiple = items.mapNotNull { it.filePath?.takeIf { path -> !path.isNullish() } }
        CpSpaceModule.getLogger().d(ConversationFragment.TAG, "onActivityResult :: CHOOSE : path = $items")
        fragment.conversationPresenter?.let {
            // A missing user id or conversation type returns from invoke without sending, and a
            // null presenter also skips sending.
            it.sendMessageImages(
                fragment.conversation?.user_id ?: return,
                multiple,
                fragment.conversation?.conversation_type ?: return
            )
        }
    }
}
