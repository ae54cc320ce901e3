/*
 * Fills a profile card inside a FrameLayout from a `Member`. `bind` stores the shown member and a
 * second member, and sets `isSelf` by comparing their ids. It then calls `refresh`, which runs
 * every section binder in a fixed order. Each binder reads the stored fields and switches its own
 * views between VISIBLE and GONE, so calling `refresh` again redraws the card from the current
 * state. The avatar and the life photo list open the same picture preview; its list puts the
 * avatar first, so photo positions shift by one. Titles, the report button and the same-tag
 * section depend on `isSelf`, which only `bind` assigns.
 */
package cn.com.elradex.member_detail.view

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.elradex.member.bean.Member
import cn.com.elradex.member_detail.R
import cn.com.elradex.member_detail.adapter.CardBaseInfoListAdapter
import cn.com.elradex.member_detail.adapter.CardCertificationListAdapter
import cn.com.elradex.member_detail.adapter.CardLifePhotosAdapter
import cn.com.elradex.member_detail.adapter.InterestListAdapter
import cn.com.elradex.member_detail.databinding.DetailViewInfoBinding
import cn.com.elradex.member_detail.decoration.GridDividerItemDecoration
import com.daltavia.core.uikit.view.UiKitPicturePreviewFragment
import feature.member.detail.card.CardInfoHelper
import shared.core.common.member.enums.CertificationType
import feature.main.module.member.utils.SameTagUtils
import com.cydanix.ClipboardHelper
import core.app.common.base.navigation.AnalyticsUtil
import app.router.config.Router
import app.view.click.DebouncedClickListener
import app.util.StringUtils
import app.image2.ImageLoader
/**
 * 主页基础信息View
 */
class DetailInfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated and attached in `init`. Every later access uses safe calls.
     */
    private var binding: DetailViewInfoBinding? = null
    /**
     * Supplies the base-info text, the education text and the label list for `bindBaseInfo`.
     */
    private var formatter: CardInfoHelper? = null
    private var member: Member? = null
    /**
     * The member the shown one is compared with, both for `isSelf` and for
     * `SameTagUtils.getSameTags`.
     */
    private var otherMember: Member? = null
    /**
     * Receives the live-room click from `bindHeader`. When it is null, that click does nothing.
     */
    private var listener: RoomClickListener? = null
    private val tag = javaClass.simpleName
    /**
     * Set only in `bind`. Ids are compared with `==`, so two members whose ids are both null also
     * count as self.
     */
    private var isSelf = false
    /**
     * Reused on each call and cleared first in `bindCertifications`, so repeated refreshes do not
     * duplicate entries. The certification adapter is given this same list.
     */
    private val certifications = ArrayList<CertificationType>()

    init {
        binding = DetailViewInfoBinding.inflate(LayoutInflater.from(context), this, true)
        // Animation asset for the live-status badge that `bindHeader` shows.
        binding?.cardLivingSvga?.setSvg("living_status_white.svga")
        formatter = CardInfoHelper()
    }

    /**
     * `position` indexes the combined list built here, with the avatar at 0 and the life photos
     * after it. For example, with 3 pictures the list has 4 entries, and the second life photo
     * (adapter position 1) opens index 2.
     */
    private fun setPhotoClick(position: Int) {
        val photoList: ArrayList<String> = ArrayList()
        val extraPhotoList = member?.friends_circle?.pictures
        if (extraPhotoList?.isNotEmpty() == true) {
            photoList.addAll(extraPhotoList.map { it.path })
        }
        // 头像放置到图片列表的第一位
        val avatar = member?.avatar ?: ""
        // An empty string still takes slot 0 when the avatar is null, so photo offsets stay the
        // same.
        photoList.add(0, avatar)
        val fragment = UiKitPicturePreviewFragment()
        fragment.arguments = Bundle().apply {
            putStringArrayList(UiKitPicturePreviewFragment.pictureListKey, photoList)
            putInt(UiKitPicturePreviewFragment.positionKey, position)
        }
        AnalyticsUtil.showFragment(fragment)
    }

    /**
     * Returns this for chaining. It does not recompute `isSelf` or redraw anything. The new value
     * takes effect on the next `refresh` or `bindSameTags`.
     */
    fun setOtherMember(otherMember: Member?): DetailInfoView {
        this.otherMember = otherMember
        return this
    }

    fun bindBaseInfo() {
        binding?.also {
            it.tvBaseInfo.text = formatter?.getBaseInfo(member)
            // Education shows only when `getEducation` returns non-empty text.
            val hasEducation = !StringUtils.isEmpty(formatter?.getEducation(member))
            if (hasEducation) {
                it.tvEducation.visibility = View.VISIBLE
                it.tvEducation.text = formatter?.getEducation(member)
            }
            val labels = formatter?.getLabels(member)
            // A null or empty label list hides the whole list.
            if (labels.isNullOrEmpty()) {
                it.rvBaseInfo.visibility = View.GONE
            } else {
                it.rvBaseInfo.visibility = View.VISIBLE
                val adapter = CardBaseInfoListAdapter(context, labels)
                it.rvBaseInfo.layoutManager = LinearLayoutManager(context)
                it.rvBaseInfo.adapter = adapter
            }
        }
    }

    fun bindListeners() {
        // The report button is hidden on the viewer's own card.
        if (isSelf) {
            binding?.reportButton?.visibility = View.GONE
        } else {
            binding?.reportButton?.visibility = View.VISIBLE
        }
        binding?.reportButton?.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(view: View?) {
                // Without a member id, the click does nothing.
                member?.id?.let {
                    val route = Router.build("/msg/report_center")
                    route.withObject("memberId", it)
                    route.withObject("report_source", "4")
                    route.navigate()
                }
            }
        })
        binding?.copyButton?.setOnClickListener {
            // Copies the text that `bindHeader` put in `idValue`, which is the member's
            // `member_id`.
            ClipboardHelper.copy(binding?.idValue?.text.toString())
        }
    }

    fun bindCertifications() {
        binding?.apply {
            certifications.clear()
            if (member?.isRealAvatar() == true) {
                ivRealAvatar.visibility = View.VISIBLE
                certifications.add(CertificationType.REAL_AVATAR)
            }
            if (member?.isRealName() == true) {
                ivRealName.visibility = View.VISIBLE
                certifications.add(CertificationType.REAL_NAME)
            }
            // Title, container and list show together when at least one check passed. For example,
            // a real avatar alone gives a one-item list.
            if (certifications.size > 0) {
                llCertificationType.visibility = View.VISIBLE
                // The list is shown whenever there is at least one certification.
                rvCertification.visibility = View.VISIBLE
                tvCertificationTitle.visibility = View.VISIBLE
                val adapter = CardCertificationListAdapter(context, certifications)
                rvCertification.layoutManager = LinearLayoutManager(context)
                rvCertification.adapter = adapter
            } else {
                llCertificationType.visibility = View.GONE
                rvCertification.visibility = View.GONE
                tvCertificationTitle.visibility = View.GONE
            }
        }
    }

    fun bindInterests() {
        binding?.apply {
            val interests = member?.interest?.tags

            if (!interests.isNullOrEmpty() && interests.size > 0) {
                rlInterestsTitle.visibility = View.VISIBLE
                // The count covers all interests, though the grid shows at most 8. For example, 11
                // interests gives a title count of 11, 8 cells and a visible show-all link.
                tvInterestsTitle.text = if (isSelf) {
                    "我的兴趣（共${interests.size}个）"
                } else if (member?.isFemale() == true) {
                    "她的兴趣（共${interests.size}个）"
                } else {
                    "他的兴趣（共${interests.size}个）"
                }
                rvInterests.visibility = View.VISIBLE
                rvInterests.layoutManager = GridLayoutManager(context, 4)
                // `refresh` can run many times. This check adds the spacing decoration only once,
                // so spacing does not stack.
                if (rvInterests.itemDecorationCount == 0) {
                    rvInterests.addItemDecoration(GridDividerItemDecoration(6, 6))
                }
                // At most 8 items, which is two rows of the 4-column grid.
                rvInterests.adapter = InterestListAdapter(context, interests.take(8))

                if (interests.size > 8) {
                    tvInterestsShowAll.visibility = View.VISIBLE
                    tvInterestsShowAll.setOnClickListener {
                        val route = Router.build("/member/interest")
                        route.withObject("target_id", member?.id)
                        // `false` tells the interest page to list all tags rather than shared
                        // ones.
                        route.withObject("isSameTag", false)
                        route.navigate()
                    }
                } else {
                    tvInterestsShowAll.visibility = View.GONE
                }
            } else {
                rlInterestsTitle.visibility = View.GONE
                rvInterests.visibility = View.GONE
            }
        }
    }

    fun bindPledge() {
        // Title and text show or hide together, depending on whether the pledge is empty.
        if (!StringUtils.isEmpty(member?.love?.pledge)) {
            binding?.introduceTitle?.visibility = View.VISIBLE
            binding?.introduceDesc?.visibility = View.VISIBLE
            binding?.introduceDesc?.text = member?.love?.pledge
        } else {
            binding?.introduceTitle?.visibility = View.GONE
            binding?.introduceDesc?.visibility = View.GONE
        }
    }

    /**
     * Every binder reads the stored fields, so `member`, `otherMember` and `isSelf` must be set
     * (as `bind` does) before this runs.
     */
    fun refresh() {
        bindScrollBar()
        bindHeader()
        bindVipIcon()
        bindTitles()
        bindCertifications()
        bindBaseInfo()
        bindPledge()
        bindLifePhotos()
        bindSameTags()
        bindInterests()
        bindListeners()
    }

    fun bindLifePhotos() {
        val extraPhotoList = member?.friends_circle?.pictures
        if (extraPhotoList?.isNotEmpty() == true) {
            // Adds 1 because the preview list holds the avatar at index 0.
            val adapter = CardLifePhotosAdapter(context, member?.friends_circle?.pictures) { position ->
                setPhotoClick(position + 1)
            }
            binding?.photoList?.visibility = View.VISIBLE
            binding?.photoTitle?.visibility = View.VISIBLE
            binding?.photoList?.layoutManager = LinearLayoutManager(context)
            binding?.photoList?.adapter = adapter
        } else {
            binding?.photoList?.visibility = View.GONE
            binding?.photoTitle?.visibility = View.GONE
        }
    }

    fun bindSameTags() {
        binding?.apply {
            val sameTags = SameTagUtils.getSameTags(member, otherMember)
            if (isSelf) {
                // On the viewer's own card the shared tags are cleared, so the section below stays
                // hidden.
                sameTags.clear()
            }
            if (sameTags.size > 0) {
                rlSameTagTitle.visibility = View.VISIBLE
                // Counts all shared tags. As with interests, the grid is capped at 8 and the
                // show-all link appears above 8.
                tvSameTagTitle.text = "你们的共同点（共${sameTags.size}个）"
                rvSameInterests.visibility = View.VISIBLE
                rvSameInterests.layoutManager = GridLayoutManager(context, 4)
                if (rvSameInterests.itemDecorationCount == 0) {
                    rvSameInterests.addItemDecoration(GridDividerItemDecoration(6, 6))
                }
                rvSameInterests.adapter = InterestListAdapter(context, sameTags.take(8))
                if (sameTags.size > 8) {
                    // 需要显示全部按钮
                    tvSameTagShowAll.visibility = View.VISIBLE
                    tvSameTagShowAll.setOnClickListener {
                        val route = Router.build("/member/interest")
                        route.withObject("target_id", member?.id)
                        // `true` asks the interest page for the shared tags instead of the full
                        // list.
                        route.withObject("isSameTag", true)
                        route.navigate()
                    }
                } else {
                    tvSameTagShowAll.visibility = View.GONE
                }
            } else {
                rlSameTagTitle.visibility = View.GONE
                rvSameInterests.visibility = View.GONE
            }
        }
    }

    /**
     * Called with the room id when the live badge is clicked.
     */
    interface RoomClickListener {
        fun onRoomClick(roomId: String?)
    }

    fun bindScrollBar() {
        binding?.apply {
            // The custom scroll bar is attached to the `ScrollView` binding only on API 23 and
            // above. On older versions it is hidden.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                scrollBar.attachScrollView(ScrollView)
            } else {
                scrollBar.visibility = View.GONE
            }
        }
    }

    fun bindVipIcon() {
        // SVIP takes precedence over VIP. A member with neither flag has the icon hidden.
        binding?.vip?.visibility = View.VISIBLE
        if (member?.is_svip == true) {
            binding?.vip?.setImageResource(R.drawable.home_card_svip_ic)
        } else if (member?.is_vip == true) {
            binding?.vip?.setImageResource(R.drawable.home_card_vip_ic)
        } else {
            binding?.vip?.visibility = View.GONE
        }
    }

    fun bindTitles() {
        binding?.apply {
            // First-person titles for the viewer's own card. Otherwise the feminine form is used
            // when `isFemale` is true, and the masculine form in every other case, including an
            // unknown gender.
            if (isSelf) {
                tvCertificationTitle.text = "我的认证"
                photoTitle.text = "我的相册"
                tvIdTitle.text = "我的ID"
            } else {
                if (member?.isFemale() == true) {
                    tvCertificationTitle.text = "她的认证"
                    photoTitle.text = "她的相册"
                    tvIdTitle.text = "她的ID"
                } else {
                    tvCertificationTitle.text = "他的认证"
                    photoTitle.text = "他的相册"
                    tvIdTitle.text = "他的ID"
                }
            }
        }
    }

    fun bindHeader() {
        binding?.apply {
            ImageLoader.load(cardAvatar, member?.avatar)
            cardAvatar.setOnClickListener {
                // Index 0 is the avatar in the list built by `setPhotoClick`.
                setPhotoClick(0)
            }
            tvCardInfoName.text = member?.nickname ?: ""
            idValue.text = member?.member_id
            val roomId = member?.room?.id
            // The live badge shows only when the member has a non-empty room id. The click reads
            // the id again at click time.
            if (!StringUtils.isEmpty(roomId)) {
                llCardLiving.visibility = View.VISIBLE
                llCardLiving.setOnClickListener(object : DebouncedClickListener() {
                    override fun onDebouncedClick(view: View?) {
                        listener?.onRoomClick(member?.room?.id)
                    }
                })
            } else {
                llCardLiving.visibility = View.GONE
            }
        }
    }

    /**
     * Sets both members, derives `isSelf`, redraws every section and returns this for chaining.
     */
    fun bind(member: Member?, otherMember: Member?): DetailInfoView {
        this.member = member
        this.otherMember = otherMember
        isSelf = member?.id == otherMember?.id
        refresh()
        return this
    }
}
