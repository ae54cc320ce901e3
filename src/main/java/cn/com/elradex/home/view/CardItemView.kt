/*
 * Shows one member's profile as a scrollable card: avatar, VIP badge, certifications, base info,
 * pledge, photos, tags shared with a second member, interests, plus report, flower-sending and
 * copy-ID actions. bind stores the shown member and the other member, then refreshAll re-runs
 * every render step. Each step reads those stored fields and switches its section to VISIBLE or
 * GONE, so rendering before bind hides most sections. While attached to a window the view is on
 * the event bus: it receives register-finish events that show the flower entry, and it posts a
 * scroll-bottom event whenever that edge state changes.
 */
package cn.com.elradex.home.view

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.elradex.home.R
import cn.com.elradex.home.common.bean.CardSwipeBottomEvent
import cn.com.elradex.home.common.bean.CardSwipedRegisterFinishEven
import cn.com.elradex.home.databinding.HomeCardViewInfoBinding
import cn.com.elradex.home.view.adapter.CardBaseInfoListAdapter
import cn.com.elradex.home.view.adapter.CardCertificationListAdapter
import cn.com.elradex.home.view.adapter.CardInterestsListAdapter
import cn.com.elradex.home.view.adapter.CardLifePhotosAdapter
import cn.com.elradex.member.bean.Member
import com.daltavia.core.uikit.view.UiKitPicturePreviewFragment
import shared.core.common.member.enums.CertificationType
import feature.main.module.home.helper.LabelHelper
import feature.main.module.home.presenter.CardInfoFormatter
import feature.main.module.home.presenter.CardView
import feature.main.module.member.utils.SameTagUtils
import app.util.StringUtils
import app.image2.ImageLoader
import app.image2.ImageTransform
import app.storage2.StorageManager
import com.cydanix.ClipboardHelper
import app.event.bus.EventBusProxy as EventBusHelper
import core.app.common.base.navigation.AnalyticsUtil
import app.router.config.Router
import app.view.click.DebouncedClickListener
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CardItemView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), CardView {
    /**
     * Reused list: renderCertifications clears and refills it on every call and hands it to the
     * certification adapter.
     */
    private val certificationTypes: ArrayList<CertificationType> = arrayListOf()

    private val labelHelper = LabelHelper()
    private var binding: HomeCardViewInfoBinding? = null
    private var member: Member? = null
    private var otherMember: Member? = null
    /**
     * Last bottom-edge state that was reported, so events are posted only when it changes.
     */
    private var scrolledToBottom = false
    private var listener: CardItemListener? = null
    /**
     * Only scrollToTop sets this, and nothing here clears it; the avatar click opens the preview
     * only once it is true.
     */
    private var scrollToTopPending = false
    private var infoFormatter: CardInfoFormatter? = null

    init {
        val tag = CardItemView::class.java.simpleName + "(" + hashCode() + ")"
        if (binding == null) {
            // Inflates the layout attached to this view and creates the formatter with this view
            // as its CardView.
            binding = HomeCardViewInfoBinding.inflate(LayoutInflater.from(context), this, true)
            infoFormatter = CardInfoFormatter(this)
        }
    }

    /**
     * 预览头像和相册图片
     */
    private fun setPhotoClick(position: Int) {
        // Album paths go in first and the avatar is then inserted at index 0, so album photo i
        // lands at i + 1; an empty string stands in for a null avatar to keep that offset.
        val pics = ArrayList<String>().apply {
            this@CardItemView.member?.friends_circle?.pictures?.takeIf { it.isNotEmpty() }
                ?.let { pictures -> addAll(pictures.map { it.path }) }
            // 头像也加入图片列表第一位
            add(0, this@CardItemView.member?.avatar ?: "")
        }
        // Opens the preview at the given start position; for example, tapping the second of three
        // album photos passes 2, which is that photo's index in pics.
        AnalyticsUtil.openFragment(
            UiKitPicturePreviewFragment().apply {
                arguments = Bundle().apply {
                    putStringArrayList(UiKitPicturePreviewFragment.pictureListKey, pics)
                    putInt(UiKitPicturePreviewFragment.positionKey, position)
                }
            })
    }

    /**
     * Delivered on the main thread, and only while attached, because registration follows the
     * window attach state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun avatarAuditEvent(event: CardSwipedRegisterFinishEven) {
        binding?.sentFlower?.visibility = View.VISIBLE
    }

    fun getMember(): Member? = member

    /**
     * 渲染基础信息
     */
    fun renderBaseInfo() {
        binding?.let {
            it.tvBaseInfo.text = infoFormatter?.getBaseInfo(member)
            // Education is shown only when the formatter returns a non-empty value.
            if (!StringUtils.isEmpty(infoFormatter?.getEducation(member))) {
                it.tvEducation.visibility = View.VISIBLE
                it.tvEducation.text = infoFormatter?.getEducation(member)
            } else it.tvEducation.visibility = View.GONE
            val userLabels = infoFormatter?.getUserLabels(member)
            // A new adapter and layout manager are installed on every render; nested scrolling is
            // off so the list scrolls with the outer scroll view.
            if (!userLabels.isNullOrEmpty()) {
                it.rvBaseInfo.visibility = View.VISIBLE
                val homeBaseInfoItemAdapter = CardBaseInfoListAdapter(context, userLabels)
                it.rvBaseInfo.layoutManager = LinearLayoutManager(context)
                it.rvBaseInfo.isNestedScrollingEnabled = false
                it.rvBaseInfo.adapter = homeBaseInfoItemAdapter
            } else it.rvBaseInfo.visibility = View.GONE
        }
    }

    fun bindClickListeners() {
        binding?.tvCardInfoReport?.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                // The report screen opens only when the member has an id.
                member?.id?.let {
                    Router.route("/msg/report_center").withValue("memberId", it)
                        .withValue("report_source", "4").navigate()
                }
            }
        })
        binding?.sentFlower?.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                // ConversationOpener is passed as the callback and opens the chat returned for the
                // gift.
                labelHelper.sendGift(member, ConversationOpener)
            }
        })
        binding?.tvCopy?.setOnClickListener {
            // Copies whatever renderAvatar last put into the ID field.
            ClipboardHelper.copy("${binding?.tvIdValue?.text}")
        }
    }

    /**
     * 对方当天注册且未展示过新手引导时隐藏送花入口
     */
    fun updateRegisterGuide() {
        // The flower entry is hidden only when the other member registered today and this
        // preference flag is not set; every other case shows it.
        val hasShownBefore = StorageManager.getPreferences().getBoolean("pref_key_showed_new_register_guide")
        if (otherMember?.is_today_register == true) {
            binding?.sentFlower?.visibility = if (hasShownBefore) View.VISIBLE else View.GONE
        } else {
            binding?.sentFlower?.visibility = View.VISIBLE
        }
    }

    /**
     * 渲染认证列表
     */
    fun renderCertifications() {
        binding?.let {
            // Clearing first and resetting both icons to GONE keeps repeated binds from stacking
            // stale entries.
            certificationTypes.clear()
            it.ivRealAvatar.visibility = View.GONE
            it.ivRealName.visibility = View.GONE
            if (member?.isRealAvatar() == true) {
                it.ivRealAvatar.visibility = View.VISIBLE
                certificationTypes.add(CertificationType.REAL_AVATAR)
            }
            if (member?.isRealName() == true) {
                it.ivRealName.visibility = View.VISIBLE
                certificationTypes.add(CertificationType.REAL_NAME)
            }
            // The title, icon row and list are shown or hidden together.
            if (certificationTypes.size > 0) {
                it.llCertificationType.visibility = View.VISIBLE
                it.rvCertification.visibility = View.VISIBLE
                it.tvCertificationTitle.visibility = View.VISIBLE
                val certificationListAdapter = CardCertificationListAdapter(context, certificationTypes)
                it.rvCertification.layoutManager = LinearLayoutManager(context)
                it.rvCertification.adapter = certificationListAdapter
            } else {
                it.llCertificationType.visibility = View.GONE
                it.rvCertification.visibility = View.GONE
                it.tvCertificationTitle.visibility = View.GONE
            }
        }
    }

    /**
     * 显示兴趣
     */
    fun renderInterests() {
        binding?.let {
            val tagTypeList = member?.interest?.tags
            // A 4-column grid that holds at most 8 tags; with 11 tags, 8 are shown and "show all"
            // opens the full interest page with isSameTag false. The count title set here replaces
            // the plain title from renderTitles.
            if (tagTypeList != null && tagTypeList.size > 0) {
                it.rlInterestsTitle.visibility = View.VISIBLE
                it.rvInterests.visibility = View.VISIBLE
                it.tvInterestsTitle.text = if (member?.isFemale() == true) "她的兴趣（共${tagTypeList.size}个）" else "他的兴趣（共${tagTypeList.size}个）"
                it.rvInterests.layoutManager = GridLayoutManager(context, 4)
                it.rvInterests.isNestedScrollingEnabled = false
                it.rvInterests.adapter = CardInterestsListAdapter(context, tagTypeList.take(8))
                if (tagTypeList.size > 8) {
                    it.tvInterestsShowAll.visibility = View.VISIBLE
                    it.tvInterestsShowAll.setOnClickListener {
                        Router.route("/member/interest")
                            .withValue("target_id", member?.id)
                            .withValue("isSameTag", false)
                            .navigate()
                    }
                } else {
                    it.tvInterestsShowAll.visibility = View.GONE
                }
            } else {
                it.rlInterestsTitle.visibility = View.GONE
                it.rvInterests.visibility = View.GONE
            }
        }
    }

    /**
     * 渲染卡片宣言
     */
    fun renderPledge() {
        // Title and text are hidden together when the pledge is empty or null.
        if (!StringUtils.isEmpty(member?.love?.pledge)) {
            binding?.tvIntroduceTitle?.visibility = View.VISIBLE
            binding?.tvIntroduceDes?.visibility = View.VISIBLE
            binding?.tvIntroduceDes?.text = member?.love?.pledge
        } else {
            binding?.tvIntroduceTitle?.visibility = View.GONE
            binding?.tvIntroduceDes?.visibility = View.GONE
        }
    }

    /**
     * Order matters: renderInterests runs after renderTitles so its counted title wins, and
     * updateRegisterGuide runs last so its flower visibility is final. Click listeners are set
     * again on every call.
     */
    fun refreshAll() {
        setupScrollBar()
        renderAvatar()
        renderVipBadge()
        renderTitles()
        renderCertifications()
        renderBaseInfo()
        renderPledge()
        renderPhotos()
        renderSameTags()
        renderInterests()
        bindClickListeners()
        updateRegisterGuide()
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    fun setListener(listener: CardItemListener): CardItemView {
        this.listener = listener
        return this
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registration is paired with unregistration on detach, so events reach only attached
        // cards.
        EventBusHelper.register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBusHelper.unregister(this)
    }

    fun scrollToTop() {
        // Sets the flag that enables avatar preview, then jumps the scroll view back to the top.
        scrollToTopPending = true
        binding?.scrollView?.scrollTo(0, 0)
    }

    fun renderPhotos() {
        // The adapter reports album indexes, and +1 skips the avatar at index 0 of the preview
        // list.
        if (member?.friends_circle?.pictures?.isNotEmpty() == true) {
            val cardLifePhotosAdapter = CardLifePhotosAdapter(context, member?.friends_circle?.pictures) {
                setPhotoClick(it + 1)
            }
            binding?.rvPhoto?.visibility = View.VISIBLE
            binding?.tvPhotoTitle?.visibility = View.VISIBLE
            binding?.rvPhoto?.layoutManager = LinearLayoutManager(context)
            binding?.rvPhoto?.isNestedScrollingEnabled = false
            binding?.rvPhoto?.adapter = cardLifePhotosAdapter
        } else {
            binding?.rvPhoto?.visibility = View.GONE
            binding?.tvPhotoTitle?.visibility = View.GONE
        }
    }

    fun renderSameTags() {
        binding?.let {
            // Shared tags of the two members, capped at 8 in the grid like interests; "show all"
            // opens the same page with isSameTag true.
            val sameTags = SameTagUtils.getSameTags(member, otherMember)
            if (sameTags.size > 0) {
                it.rlSameTagTitle.visibility = View.VISIBLE
                it.rvSameInterests.visibility = View.VISIBLE
                it.tvSameTagTitle.text = "你们的共同点（共${sameTags.size}个）"
                it.rvSameInterests.layoutManager = GridLayoutManager(context, 4)
                it.rvSameInterests.isNestedScrollingEnabled = false
                it.rvSameInterests.adapter = CardInterestsListAdapter(
                    context,
                    sameTags.take(8)
                )
                if (sameTags.size > 8) {
                    it.tvSameTagShowAll.visibility = View.VISIBLE
                    it.tvSameTagShowAll.setOnClickListener {
                        Router.route("/member/interest")
                            .withValue("target_id", member?.id)
                            .withValue("isSameTag", true)
                            .navigate()
                    }
                } else {
                    it.tvSameTagShowAll.visibility = View.GONE
                }
            } else {
                it.rlSameTagTitle.visibility = View.GONE
                it.rvSameInterests.visibility = View.GONE
            }
        }
    }

    fun setupScrollBar() {
        binding?.let {
            // The bottom-edge listener is set up only on API 23 and above; older devices hide the
            // scrollbar and never post bottom events.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                it.scrollBar.setScrollListener(it.scrollView) { isScrollToBottom ->
                    // 开始或者结束调用一次就好
                    if (scrolledToBottom != isScrollToBottom) {
                        scrolledToBottom = isScrollToBottom
                        if (isScrollToBottom) {
                            EventBusHelper.post(CardSwipeBottomEvent(true))
                        } else {
                            EventBusHelper.post(CardSwipeBottomEvent(false))
                        }
                    }
                }
            } else it.scrollBar.visibility = View.GONE
        }
    }

    /**
     * 显示VIP
     */
    fun renderVipBadge() {
        // The badge shows by default; SVIP takes precedence over VIP, and having neither hides it.
        binding?.ivVip?.visibility = View.VISIBLE
        when {
            member != null && member?.is_svip_flag == true -> binding?.ivVip?.setImageResource(
                R.drawable.home_card_svip_ic
            )
            member != null && member?.is_vip_flag == true -> binding?.ivVip?.setImageResource(R.drawable.home_card_vip_ic)
            else -> binding?.ivVip?.visibility = View.GONE
        }
    }

    fun renderTitles() {
        binding?.let {
            // A null member or any non-female member gets the "他" titles.
            if (member?.isFemale() == true) {
                it.tvCertificationTitle.text = "她的认证"
                it.tvPhotoTitle.text = "她的相册"
                it.tvInterestsTitle.text = "她的兴趣"
                it.tvIdTitle.text = "她的ID"
            } else {
                it.tvCertificationTitle.text = "他的认证"
                it.tvPhotoTitle.text = "他的相册"
                it.tvInterestsTitle.text = "他的兴趣"
                it.tvIdTitle.text = "他的ID"
            }
        }
    }

    fun renderAvatar() {
        binding?.let {
            // Tapping the avatar opens the preview at position 0 only after scrollToTop has been
            // called.
            ImageLoader.load(it.ivCardAvatar, member?.avatar)
            it.ivCardAvatar.setOnClickListener {
                if (scrollToTopPending) setPhotoClick(0)
            }
            it.tvCardInfoName.text = member?.nickname ?: ""
            it.tvIdValue.text = member?.member_id
        }
    }

    /**
     * Stores both members before refreshing, because every render step reads the fields; returns
     * this.
     */
    fun bind(member: Member?, otherMember: Member?) = apply {
        this.member = member
        this.otherMember = otherMember
        refreshAll()
    }

    /**
     * Has no members; setListener only stores an instance.
     */
    interface CardItemListener
}
