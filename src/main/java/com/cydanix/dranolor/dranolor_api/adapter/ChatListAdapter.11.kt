package com.cydanix.dranolor.dranolor_api.adapter

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveItemChatReleaseSkillBinding
import com.daltavia.core.uikit.view.stateview.StateTextView

/**
 * Each holder looks up its views once, when it is built, so binding a recycled row does not search
 * the view tree again. The layout it wraps must define every id the holder looks up.
 */
class ChatListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /** * TextHolder */
    class TextHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Declaring the property's type forces a null check on the lookup. If the inflated layout
         * lacks this id, building the holder throws, not binding it later.
         */
        val avatar: ImageView = itemView.findViewById(DranoLorApiConstants.avatarId)
        val label: TextView = itemView.findViewById(DranoLorApiConstants.labelId)
        val detail: TextView = itemView.findViewById(DranoLorApiConstants.detailId)
    }

    /** * GifHolder */
    class GifHolder(view: View) : RecyclerView.ViewHolder(view) {
        val caption: TextView = itemView.findViewById(DranoLorApiConstants.textId)
        val avatar: ImageView = itemView.findViewById(DranoLorApiConstants.avatarId)
        val image: ImageView = itemView.findViewById(DranoLorApiConstants.gifImageId)
    }

    /** * ImageHolder */
    class ImageHolder(view: View) : RecyclerView.ViewHolder(view) {
        val caption: TextView = itemView.findViewById(DranoLorApiConstants.textId)
        val avatar: ImageView = itemView.findViewById(DranoLorApiConstants.avatarId)
        val image: ImageView = itemView.findViewById(DranoLorApiConstants.extraImageId)
    }

    /** * NicknameHolder */
    class NicknameHolder(view: View) : RecyclerView.ViewHolder(view) {
        val caption: TextView = itemView.findViewById(DranoLorApiConstants.textId)
        val avatar: ImageView = itemView.findViewById(DranoLorApiConstants.avatarId)
        val label: TextView = itemView.findViewById(DranoLorApiConstants.labelId)
        val extraText: TextView = itemView.findViewById(DranoLorApiConstants.extraTextId)
    }

    /** * FollowHolder */
    class FollowHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Here the type is given only as a type argument, so the property keeps Java's unchecked
         * nullability. A missing id leaves it null, and the failure shows up only when the field
         * is first used.
         */
        val avatar = itemView.findViewById<ImageView>(DranoLorApiConstants.followAvatarId)
        val followButton: TextView = itemView.findViewById(DranoLorApiConstants.followButtonId)
        val messageText: TextView = itemView.findViewById(DranoLorApiConstants.messageId)
    }

    /** * FollowOperateHolder */
    class FollowOperateHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * These lookups are unchecked too, like FollowHolder's avatar. Because the properties are
         * vars, a caller can replace the cached view after construction.
         */
        var iconView = itemView.findViewById<ImageView>(DranoLorApiConstants.operateIconId)
        var primaryText = itemView.findViewById<TextView>(DranoLorApiConstants.titleId)
        var secondaryText = itemView.findViewById<TextView>(DranoLorApiConstants.secondaryId)
        var tertiaryText = itemView.findViewById<TextView>(DranoLorApiConstants.tertiaryId)
    }

    /** * SendGiftHolder */
    class SendGiftHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * This uses the same frameId and valueId as JoinRoomHolder, and ZalvonorGiftHolder also
         * reads valueId. Renaming that id in one layout affects every holder that uses it.
         */
        private var frame = itemView.findViewById<FrameLayout>(DranoLorApiConstants.frameId)
        var messageView = itemView.findViewById<TextView>(DranoLorApiConstants.valueId)
    }

    /** * TipHolder */
    class TipHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tipText: TextView = itemView.findViewById(DranoLorApiConstants.tipId)
    }

    class ZalvonorGiftHolder(view: View) : RecyclerView.ViewHolder(view) {
        var text = itemView.findViewById<TextView>(DranoLorApiConstants.valueId)
    }

    /** * TipHolder2 */
    class TipHolder2(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * This looks up the same id as TipHolder. Either holder fits any layout that defines
         * tipId.
         */
        val tipText: TextView = itemView.findViewById(DranoLorApiConstants.tipId)
    }

    class HintHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Looking up through view is the same as through itemView, because ViewHolder keeps the
         * constructor argument as itemView.
         */
        val backgroundContainer: LinearLayout = view.findViewById(DranoLorApiConstants.backgroundId)
        val hintText: TextView = view.findViewById(DranoLorApiConstants.hintId)
    }

    /** * JoinRoomHolder */
    class JoinRoomHolder(view: View) : RecyclerView.ViewHolder(view) {
        var avatar: ImageView = itemView.findViewById(DranoLorApiConstants.avatarId)
        var frame: FrameLayout = itemView.findViewById(DranoLorApiConstants.frameId)
        var valueText: TextView = itemView.findViewById(DranoLorApiConstants.valueId)
    }

    /** *邀请加入playmate */
    class InviteJoinHolder(view: View) : RecyclerView.ViewHolder(view) {
        val caption: TextView = itemView.findViewById(DranoLorApiConstants.textId)
        val shapeAvatar: ShapeableImageView = itemView.findViewById(DranoLorApiConstants.shapeAvatarId)
        val info: TextView = itemView.findViewById(DranoLorApiConstants.infoId)
        val state: TextView = itemView.findViewById(DranoLorApiConstants.stateId)
        val description: TextView = itemView.findViewById(DranoLorApiConstants.descriptionId)
    }

    /**
     * fleet invite holder
     */
    class FleetInviteHolder(view: View) : RecyclerView.ViewHolder(view) {
        val avatar: ImageView = itemView.findViewById(DranoLorApiConstants.avatarId)
        val title: TextView = itemView.findViewById(DranoLorApiConstants.titleId)
        /**
         * The field type is StateTextView, so the view with actionId in the inflated layout must
         * be a StateTextView. A plain TextView there fails the cast when the holder is built.
         */
        val action: StateTextView = itemView.findViewById(DranoLorApiConstants.actionId)
        val icon: ImageView = itemView.findViewById(DranoLorApiConstants.iconId)
        val subtitle: TextView = itemView.findViewById(DranoLorApiConstants.subtitleId)
        val time: TextView = itemView.findViewById(DranoLorApiConstants.timeId)
        val badge: ImageView = itemView.findViewById(DranoLorApiConstants.badgeId)
        val overlay: ImageView = itemView.findViewById(DranoLorApiConstants.overlayId)
        val effect: ImageView = itemView.findViewById(DranoLorApiConstants.effectId)
        val description: TextView = itemView.findViewById(DranoLorApiConstants.descriptionId)
    }

    class ImBindReqIMHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nameView: TextView = itemView.findViewById(DranoLorApiConstants.nameId)
        val contentView: TextView = itemView.findViewById(DranoLorApiConstants.contentId)
    }

    class InviteAddPlaymateHolder(view: View) : RecyclerView.ViewHolder(view) {
        var titleView = itemView.findViewById<TextView>(DranoLorApiConstants.labelId)
        var actionView = itemView.findViewById<TextView>(DranoLorApiConstants.actionTextId)
    }

    class PeldeTiaAssistHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = itemView.findViewById(DranoLorApiConstants.peldeTiaIconId)
        val text: TextView = itemView.findViewById(DranoLorApiConstants.labelId)
    }

    /**
     * 发布技能
     */
    class SkillReleaseHolder(var binding: PublicLiveItemChatReleaseSkillBinding) : RecyclerView.ViewHolder(binding.root)

}
