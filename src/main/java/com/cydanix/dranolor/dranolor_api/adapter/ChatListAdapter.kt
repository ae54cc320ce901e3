package com.cydanix.dranolor.dranolor_api.adapter

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.ClipboardHelper
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.core.common.data.live.Pet
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatMsgBean
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveItemChatReleaseSkillBinding
import app.common3.ToastUtils
import app.session.AuthSession
import kotlin.jvm.internal.Ref

class ChatListAdapter(
    private var context: Context,
    private var chatList: MutableList<PublicLiveChatMsgBean>?,
    private var isGameMode: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var clickListener: ChatClickListener? = null

    interface ChatClickListener {
        fun clickMessage(msg: PublicLiveChatMsgBean)
        /**
         * The pet defaults to null so callers with only a member can omit it.
         */
        fun clickNickname(member: DranoLorMember?, pet: Pet? = null)
        fun onTextClick(text: String?)
    }

    class BlindBoxSendGiftHolder(view: View) : RecyclerView.ViewHolder(view) {
        private var frame = view.findViewById<FrameLayout>(R.id.fl_gift)
        var countView = view.findViewById<TextView>(R.id.tv_gift_msg)
            private set
    }

    class ImBindReqIMHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nameView: TextView = view.findViewById(R.id.tv_name)
        val contentView: TextView = view.findViewById(R.id.tv_content)
    }

    class ZalvonorGiftHolder(view: View) : RecyclerView.ViewHolder(view) {
        var text = view.findViewById<TextView>(R.id.tv_gift_msg)
            private set
    }

    class SendGiftHolder(view: View) : RecyclerView.ViewHolder(view) {
        private var frame = view.findViewById<FrameLayout>(R.id.fl_gift)
        var messageView = view.findViewById<TextView>(R.id.tv_gift_msg)
            private set
    }

    class SkillReleaseHolder(binding: PublicLiveItemChatReleaseSkillBinding) : RecyclerView.ViewHolder(binding.root) {
        var binding: PublicLiveItemChatReleaseSkillBinding = binding
            private set
    }

    private var autoScroll2: Boolean = true

    private var intimacyValue: Long = -1

    /**
     * This is read once at construction and does not follow later session changes.
     */
    private var currentUserId: String = AuthSession.userId

    private var joinTime: Long = 0

    private val clearIntervalMillis: Long = 5_000
    private val maxCount = 30

    private fun onCopyMessageClick(bean: PublicLiveChatMsgBean?) {
        // The toast shows before the copy runs. A message with no content copies an empty string.
        ToastUtils.showToast("复制成功")
        reportCopyEvent("copy_id_msg", bean?.member?.id, true)
        ClipboardHelper.copyToClipboard(
            context, bean?.meta?.content ?: "",
            "public_live_game_nickname"
        )
    }

    private fun onNicknameClick(bean: PublicLiveChatMsgBean?) {
        clickListener?.clickNickname(bean?.member, bean?.pet)
    }

    private fun onMetaUrlClick(bean: PublicLiveChatMsgBean?) {
        clickListener?.onTextClick(bean?.meta?.url)
    }

    companion object {
        fun onImBindReqBitmapReady(
            holder: ImBindReqIMHolder,
            item: PublicLiveChatMsgBean?,
            adapter: ChatListAdapter,
            bmp: Bitmap?
        ){
            if (bmp == null) return  // 不把 null 传给 bindImBindReq
            // Unlike the gift rows, this row is matched by gift id, not member id.
            if (holder.contentView.tag != item?.giftSend?.gift?.id) return
            adapter.bindImBindReq(item, holder, bmp)
        }

        //礼物图加载完成的回调
        fun onSendGiftAltBitmapReady(
            holder: ChatListAdapter.SendGiftHolder,
            item: PublicLiveChatMsgBean?,
            adapter: ChatListAdapter,
            giftBmp: Ref.ObjectRef<Bitmap?>,
            avatarBmp: Ref.ObjectRef<Bitmap?>,
            bmp: Bitmap?
        ) {
            // A failed load leaves any stored bitmap and the current binding as they are.
            if (bmp == null) return  // 不把 null 传给 bindGiftMessage
            // The bitmap is stored before the tag check. The gift and avatar callbacks share these
            // refs, so whichever finishes second binds with both bitmaps. The first one binds with
            // the other still null, so bindGiftMessage can run twice for one row.
            giftBmp.element = bmp
            // The row may have been recycled while the bitmap loaded, so binding only happens if
            // the view's tag still holds this message's member id; otherwise the late bitmap would
            // land on another message.
            if (holder.messageView.tag != item?.giftSend?.member?.id) return
            adapter.bindGiftMessage(item, holder, avatarBmp.element, giftBmp.element)
        }

        //头像加载完成的回调
        fun onSendGiftAvatarBitmapReady(
            holder: ChatListAdapter.SendGiftHolder,
            item: PublicLiveChatMsgBean?,
            adapter: ChatListAdapter,
            avatarBmp: Ref.ObjectRef<Bitmap?>,
            giftBmp: Ref.ObjectRef<Bitmap?>,
            bmp: Bitmap?
        ) {
            if (bmp == null) return
            // Mirror of the gift-image callback: it fills the avatar slot and rebinds with
            // whatever gift bitmap has already arrived.
            avatarBmp.element = bmp
            if (holder.messageView.tag != item?.giftSend?.member?.id) return
            adapter.bindGiftMessage(item, holder, avatarBmp.element, giftBmp.element)
        }

        //盲盒礼物图加载完成的回调
        fun onBlindBoxAltBitmapReady(
            holder: ChatListAdapter.BlindBoxSendGiftHolder,
            item: PublicLiveChatMsgBean?,
            adapter: ChatListAdapter,
            giftBmp: Ref.ObjectRef<Bitmap?>,
            avatarBmp: Ref.ObjectRef<Bitmap?>,
            bmp: Bitmap?
        ){
            if (bmp == null) return  // 不把 null 传给 bindBlindBoxGift
            giftBmp.element = bmp
            if (holder.countView.tag != item?.giftSend?.member?.id) return
            adapter.bindBlindBoxGift(item, holder, avatarBmp.element, giftBmp.element)

        }

        //盲盒消息头像加载完成的回调
        fun onBlindBoxAvatarBitmapReady(
            holder: ChatListAdapter.BlindBoxSendGiftHolder,
            item: PublicLiveChatMsgBean?,
            adapter: ChatListAdapter,
            avatarBmp: Ref.ObjectRef<Bitmap?>,
            giftBmp: Ref.ObjectRef<Bitmap?>,
            bmp: Bitmap?
        ) {
            if (bmp == null) return
            avatarBmp.element = bmp
            if (holder.countView.tag != item?.giftSend?.member?.id) return
            adapter.bindBlindBoxGift(item, holder, avatarBmp.element, giftBmp.element)
        }

        //信物礼物图加载完成的回调
        fun onZalvonorGiftBitmapReady(
            holder: ChatListAdapter.ZalvonorGiftHolder,
            item: PublicLiveChatMsgBean?,
            adapter: ChatListAdapter,
            giftBmp: Ref.ObjectRef<Bitmap?>,
            bmp: Bitmap?
        ) {
            if (bmp == null) return
            giftBmp.element = bmp
            if (holder.text.tag != item?.giftSend?.member?.id) return
            // Zalvonor rows take no avatar, so only the gift bitmap is passed.
            adapter.bindZalvonorGift(item, holder, null, giftBmp.element)
        }

        //技能消息头像加载完成的回调
        fun onSkillAvatarBitmapReady(
            holder: ChatListAdapter.SkillReleaseHolder,
            binding: PublicLiveItemChatReleaseSkillBinding,
            item: PublicLiveChatMsgBean?,
            adapter: ChatListAdapter,
            avatarBmp: Ref.ObjectRef<Bitmap?>,
            bmp: Bitmap?
        ) {
            if (bmp == null) return
            avatarBmp.element = bmp
            // The skill row's staleness tag sits on binding.textView and is compared with the
            // skill member's id.
            if (binding.textView.tag != item?.skillInfo?.member?.id) return
            adapter.bindSkillMessage(item, holder, avatarBmp.element)
        }
    }
}
