/*
 * Shows the member currently chosen as a gift target, with avatar and nickname, and lets the user
 * remove that member or switch to a waiting one. setData stores the member and redraws its avatar
 * and name. setListener wires three tap targets. A name tap asks the provider from
 * setMemberListProvider for waiting members and opens a dropdown of them; a pick there reaches
 * onMemberSelected through MemberMenuListener. setSubPMode switches between the info block and a
 * prompt line.
 */
package com.daltavia.business.gift.view.panel.memberpanel


import com.daltavia.business.moment.R
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.gift.panel.MemberListProvider
import app.gift.panel.MemberPanel
import app.image2.ImageLoader
import app.live.room.PlayPanelType
import app.common.util.isNullish
import app.tracking2.GiftTrackingReporter
import com.cydanix.core.common.data.member.Member
import com.daltavia.business.gift.view.panel.databinding.GiftViewMemberPanelBinding
import com.daltavia.business.gift.view.panel.subpanel.adapter.GiftAvatarPopupMenuListAdapter
class GiftMemberPView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), MemberPanel {
    /**
     * Read only when the name is tapped, so it may be set before or after setListener; while it is
     * null the waiting-member menu never opens.
     */
    private var memberListProvider: MemberListProvider? = null
    /**
     * The click handlers read this field at tap time, so they report the member from the latest
     * setData, not the one present when setListener ran.
     */
    private var member: Member? = null
    private var memberListener: MemberPanel.MemberPanelListener? = null
    private var subPMode: PlayPanelType? = null

    /**
     * CP_BLIND_BOX hides the info block and shows timeText with a fixed prompt; any other mode
     * reverses both, so switching back restores the info block.
     */
    private fun changeViewWithMode(mode: PlayPanelType) {
        if (mode == PlayPanelType.CP_BLIND_BOX) {
            binding.infoLayout.visibility = View.GONE
            binding.timeText.visibility = View.VISIBLE
            binding.timeText.text = "选择水晶礼物"
        } else {
            binding.infoLayout.visibility = View.VISIBLE
            binding.timeText.visibility = View.GONE
        }
    }

    private var _binding: GiftViewMemberPanelBinding? = null
    /**
     * Throws if read while _binding is null; init assigns it before any other member can run.
     */
    private val binding get() = _binding!!

    init {
        _binding = GiftViewMemberPanelBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun initView() {
        // Uses avatar_url when isNullish flags avatar, otherwise avatar; with no member both are
        // null and the loader receives null.
        val imageUrl = if (isNullish(member?.avatar)) member?.avatar_url else member?.avatar
        ImageLoader.loadUrlInto(
            binding.avatarView, imageUrl, R.drawable.avatar_placeholder, true
        )

        // The nickname is shown in priceText; a null member or nickname shows an empty string.
        binding.priceText.text = member?.nickname ?: ""
    }

    private fun showPopupMenu(
        members: List<Member>?, listener: GiftAvatarPopupMenuListAdapter.MenuItemClickListener
    ) {
        val menuView = LayoutInflater.from(context).inflate(R.layout.popup_menu, null)
        val popupWindow = PopupWindow(menuView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        popupWindow.contentView = menuView
        val list = menuView.findViewById<RecyclerView>(R.id.popupList)
        list.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        val adapter = GiftAvatarPopupMenuListAdapter(context, members, popupWindow)
        list.adapter = adapter
        adapter.listener = listener
        // A transparent background plus outside-touchable and focusable lets an outside tap or
        // back press dismiss the menu.
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popupWindow.isOutsideTouchable = true
        popupWindow.isFocusable = true

        popupWindow.showAsDropDown(binding.nameText, 0, 0)
    }

    override fun hide() {
        visibility = View.GONE
    }

    fun hidePanelName() {
        binding.countText.visibility = View.GONE
    }

    override fun <T : Member> setData(info: T) {
        this.member = info
        initView()
    }

    fun setDesc(desc: String?) {
        binding.levelText.text = desc
    }

    fun setListener(memberListener: MemberPanel.MemberPanelListener?) {
        this.memberListener = memberListener
        // Avatar and countText taps both report onMemberRemoved with the current member, but each
        // sends its own tracking event.
        binding.avatarView.setOnClickListener {
            memberListener?.onMemberRemoved(member)
            GiftTrackingReporter.trackClickMemberAvatar(member)
        }
        binding.countText.setOnClickListener {
            memberListener?.onMemberRemoved(member)
            GiftTrackingReporter.trackClickMemberDesc(member)
        }
        binding.nameText.setOnClickListener {
            // The waiting list is fetched once to skip a null or empty list and again to fill the
            // menu; a null provider makes the check fail, so nothing opens.
            if (!memberListProvider?.getWaitingMembers<Member>().isNullOrEmpty()) {
                showPopupMenu(memberListProvider?.getWaitingMembers<Member>(), MemberMenuListener(memberListener))
            }
        }
    }

    fun setMemberListProvider(memberListProvider: MemberListProvider?) {
        this.memberListProvider = memberListProvider
    }

    fun setMultiMode(multiMode: Boolean) {
        // Do nothing
    }

    fun setSubPMode(mode: PlayPanelType) {
        this.subPMode = mode
        changeViewWithMode(mode)
    }

    fun show() {
        visibility = View.VISIBLE
    }

    /**
     * Drops the index and forwards only the picked member; with a null listener a pick does
     * nothing.
     */
    class MemberMenuListener(private val listener: MemberPanel.MemberPanelListener?) :
        GiftAvatarPopupMenuListAdapter.MenuItemClickListener {

        override fun onMenuItemSelected(index: Int, member: Member?) {
            listener?.onMemberSelected(member)
        }

    }
}
