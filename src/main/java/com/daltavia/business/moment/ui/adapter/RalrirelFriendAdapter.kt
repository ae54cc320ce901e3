/*
 * Shows a list of RalrirelFriendBean entries in a RecyclerView using four row layouts: a CP pair
 * card, a show card, an add tile and an unlock tile. setRalrirelFriendList replaces the adapter's
 * own copy of the entries and rebinds every row. getItemViewType picks a numeric code for each
 * position, and onCreateViewHolder inflates the layout for that code. onBindViewHolder then fills
 * the row and attaches click handlers that build routes, open fragments through NavigatorHolder,
 * show a dialog or call the unlock callback. The codes 0 to 3 must stay in agreement between
 * getItemViewType and onCreateViewHolder.
 */
package com.daltavia.business.moment.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.analytics3.AnalyticsSdk
import app.common3.AppGlobals
import analytics.event2.AnalyticsEvent
import app.image2.ImageLoader
import app.dranolor.dialog.NavigatorHolder
import app.router.config.Router
import analytics.AnalyticsTracker
import app.util.StringUtils as StringUtil
import com.cydanix.gone
import com.cydanix.makeInvisible
import com.cydanix.makeVisible
import com.cydanix.core.common.data.ralrirel.RalrirelFriendBean
import com.daltavia.business.moment.R
import com.daltavia.business.moment.ui.dialog.CertProtectPeriodDialog
import com.daltavia.business.moment.ui.fragment.MemberCpRelationWallFragment
import com.daltavia.business.moment.ui.fragment.MemberInviteFriendFragment
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.view.UiKitSVGAImageView
import java.net.URL

/**
 * isSelf decides whether the zalvonor bind entry in show items responds to taps.
 */
class RalrirelFriendAdapter(val context: Context, val isSelf: Boolean) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Called when the unlock row is tapped. It stays null until setOnUnlockClickListener runs, and
     * while it is null such a tap does nothing.
     */
    private var unlockCallback: (() -> Unit)? = null
    /**
     * The adapter's own backing list, changed only through setRalrirelFriendList. Every position
     * lookup below reads it with getOrNull, so a position outside the list yields null data
     * instead of an exception.
     */
    private val ralrirelFriendList = arrayListOf<RalrirelFriendBean>()

    /**
     * Copies the given entries into the internal list rather than keeping the caller's list, so
     * later changes to that list are not seen until this is called again. notifyDataSetChanged
     * then rebinds every row, which also replaces click listeners that captured the old entries.
     */
    fun setRalrirelFriendList(ralrirelFriendList: ArrayList<RalrirelFriendBean>) {
        this.ralrirelFriendList.clear()
        this.ralrirelFriendList.addAll(ralrirelFriendList)
        notifyDataSetChanged()
    }

    fun setOnUnlockClickListener(listener: () -> Unit) {
        unlockCallback = listener
    }

    override fun getItemCount(): Int = ralrirelFriendList.size

    /**
     * The checks run in order and the first match wins. Example: in a three-item list whose last
     * item has isUnLockItem true, position 2 returns 3 whatever its relation_type is. An unlock
     * item that is not last falls through to the later checks. relation_type -1 gives 2,
     * intimacy_relation 1 gives 0, and anything else, including null data, gives 1.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            position == (ralrirelFriendList.size - 1) && ralrirelFriendList.getOrNull(position)?.isUnLockItem == true -> {
                3
            }
            ralrirelFriendList.getOrNull(position)?.relation_type == -1 -> {
                2
            }
            ralrirelFriendList.getOrNull(position)?.intimacy_relation == 1 -> {
                0
            }
            else -> {
                1
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This is null when the position is outside the list. Every branch below reads it through
        // safe calls, so a null entry binds empty or default views rather than throwing.
        val data = ralrirelFriendList.getOrNull(position)
        when (holder) {
            is RalrirelFriendShowViewHolder -> {
                // Show and add holders cache no views, so each bind looks them up with
                // findViewById in the inflated layout.
                val viewBg = holder.itemView.findViewById<FrameLayout>(R.id.flBackground)
                val ivEffect = holder.itemView.findViewById<ImageView>(R.id.ivZalvonorEffect)
                val svgEffect = holder.itemView.findViewById<UiKitSVGAImageView>(R.id.svgEffect)
                viewBg?.setBackgroundResource(R.drawable.frame_background)
                val ivAvatar = holder.itemView.findViewById<ImageView>(R.id.ivAvatar)
                val ivZalvonorBg = holder.itemView.findViewById<ImageView>(R.id.ivZalvonorBg)
                ImageLoader.loadUrl(ivAvatar, data?.user?.avatar_url, isCircle = true)

                // Clearing both effect views first keeps a recycled row from showing the previous
                // entry's effect when this entry has none.
                svgEffect.setBackground(null)
                svgEffect.setImageDrawable(null)
                ivEffect.setBackground(null)
                ivEffect.setImageDrawable(null)
                val svg = data?.zalvonor?.zalvonor_effect_svg
                // An SVGA effect takes priority. The static effect image is loaded only when
                // zalvonor_effect_svg is null or blank.
                if (!svg.isNullOrBlank()) {
                    svgEffect.setmLoops(-1)
                    // A malformed URL makes the URL constructor throw. runCatching turns that into
                    // null, so the row simply shows no effect.
                    runCatching { URL(svg) }.getOrNull()?.let {
                        svgEffect.showEffect(it, null)
                    }
                } else {
                    data?.zalvonor?.zalvonor_effect_img?.takeIf { it.isNotBlank() }?.let {
                        ImageLoader.loadUrl(ivEffect, it)
                    }
                }
                ivZalvonorBg.setImageDrawable(null)
                data?.zalvonor?.zalvonor_nocp_bg_img?.takeIf { it.isNotBlank() }?.let {
                    ImageLoader.loadUrl(ivZalvonorBg, it)
                }
                holder.itemView.findViewById<LinearLayout>(R.id.llBindZalvonor)
                    .setOnClickListener(object : NoDoubleClickListener() {
                        override fun onNoDoubleClick(v: View?) {
                            // Only the owner of the page may bind a zalvonor. For other viewers
                            // the click is ignored.
                            if (!isSelf) return
                            (Router.buildRoute("/zalvonor/relation/bind")
                                .addParameter("member_id", data?.user?.id)
                                .build() as? Fragment)?.let {
                                NavigatorHolder.navigateTo(it)
                            }
                        }
                    })
                ivAvatar.setOnClickListener {
                    Router.buildRoute("/member/info")
                        .addParameter("id", data?.user?.id)
                        .build()
                }
                holder.itemView.findViewById<TextView>(R.id.tvNickname)?.text =
                    data?.user?.nickname
                // A missing has_been_day shows as 0.
                holder.itemView.findViewById<TextView>(R.id.tvHasBeenDay)?.text =
                    (data?.has_been_day ?: 0).toString()
                val ivCertAuth = holder.itemView.findViewById<ImageView>(R.id.ivCertAuth)
                val certAuthIcon = data?.cert_auth_icon
                // hasCertAuth also decides the grade text colour further down, so the icon and the
                // colour follow the same condition.
                val hasCertAuth = !certAuthIcon.isNullOrBlank()
                if (hasCertAuth) {
                    ivCertAuth?.makeVisible()
                    ImageLoader.loadUrl(ivCertAuth, certAuthIcon)
                    // protect_expire_at is compared with the current time divided by 1000, so it
                    // is read as seconds. Example: a value of 1,000,100 against a current
                    // 1,000,000 seconds attaches the dialog listener, while 999,900 or 0 clears
                    // it.
                    val protectExpireAt = data?.protect_expire_at ?: 0L
                    if (protectExpireAt > 0 && protectExpireAt > System.currentTimeMillis() / 1000) {
                        ivCertAuth?.setOnClickListener(object : NoDoubleClickListener() {
                            override fun onNoDoubleClick(v: View?) {
                                // The dialog needs a FragmentActivity's supportFragmentManager.
                                // When the adapter's context is not a FragmentActivity, the tap
                                // does nothing.
                                val realContext = context as? FragmentActivity
                                realContext?.supportFragmentManager?.let {
                                    val certProtectPeriodDialog = CertProtectPeriodDialog()
                                    certProtectPeriodDialog.bindData(protectExpireAt)
                                    certProtectPeriodDialog.show(
                                        it,
                                        "CertProtectPeriodDialog"
                                    )
                                }
                            }
                        })
                    } else {
                        // Clearing the listener matters on a recycled row, which may still carry
                        // the dialog listener from an entry with an active protection period.
                        ivCertAuth?.setOnClickListener(null)
                    }
                } else {
                    ivCertAuth?.gone()
                    ivCertAuth?.setOnClickListener(null)
                }
                val intimateLevel = holder.itemView.findViewById<TextView>(R.id.tvFriendGrade)
                if (hasCertAuth) {
                    intimateLevel?.setTextColor(Color.WHITE)
                } else {
                    intimateLevel?.setTextColor(Color.parseColor("#4D5AD5"))
                }
                // A non-empty intimacy_score_text wins. Otherwise intimacy_relation 1 to 4 picks
                // one of four fixed labels, and any other value sets no text here.
                if (StringUtil.isEmpty(data?.intimacy_score_text)) {
                    when (data?.intimacy_relation) {
                        1 -> {
                            intimateLevel?.text = "CP"
                        }
                        2 -> {
                            intimateLevel?.text = "闺蜜"
                        }
                        3 -> {
                            intimateLevel?.text = "铁铁"
                        }
                        4 -> {
                            intimateLevel?.text = "知己"
                        }
                        else -> {}
                    }
                } else {
                    intimateLevel?.text = data?.intimacy_score_text
                }
            }
            is RalrirelFriendAddViewHolder -> {
                // Tapping the add tile opens the invite fragment and then reports an app_click
                // event.
                holder.itemView.findViewById<FrameLayout>(R.id.flAddFriend)?.setOnClickListener {
                    //点击添加按钮，引导邀请好友。
                    NavigatorHolder.navigateTo(MemberInviteFriendFragment.newInstance())
                    // Because of the safe call, a missing AnalyticsTracker service skips tracking
                    // while the navigation above still happens. The dollar signs are escaped so
                    // that the keys are sent literally with a leading $.
                    AnalyticsSdk.getService(AnalyticsTracker::class.java)?.track(
                        AnalyticsEvent("app_click").apply {
                            put("\$title", "my_page")
                            put("\$element_content", "band")
                        }
                    )
                }
            }
            is RalrirelFriendCPViewHolder -> {
                //初始化时置空
                holder.ivZalvonorEffect.setImageDrawable(null)
                // Calling stopEffect on both SVGA views ends animations started for the entry this
                // holder showed before. Without it, a row without effects could keep the old one
                // playing.
                holder.ivZalvonorEffect.setBackground(null)
                holder.svgEffect.stopEffect()
                holder.svgEffect.setImageDrawable(null)
                holder.svgEffect.setBackground(null)
                holder.svgBg.stopEffect()
                holder.svgBg.setImageDrawable(null)
                holder.svgBg.setBackground(null)
                holder.itemView.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View?) {
                        // The let yields null when the id is null, which reaches the elvis return,
                        // and a blank id returns inside the let. Either way no route is built
                        // without a usable target id.
                        data?.user?.id?.let {
                            if (it.isBlank()) return
                        } ?: return

                        Router.buildRoute("/open/dialog/cp/space")
                            .addParameter("target_id", data?.user?.id)
                            .addParameter("member_id", data?.self_user?.id)
                            .build()
                    }
                })

                holder.tvNameMe?.text = data?.self_user?.nickname ?: ""
                ImageLoader.loadUrl(holder.ivSelfAvatar, data?.self_user?.avatar_url, isCircle = true)
                // A present user means a bound pair, and a null user takes the invite branch. Both
                // branches set visibility for the same group of views, so a recycled holder ends
                // up consistent whichever branch ran for it before.
                if (data != null && data.user != null) {
                    //有CP
                    holder.tvFriendGrade?.text = "CP"
                    val otherName = data.user?.nickname ?: ""
                    holder.tvNameOther?.text = otherName
                    holder.tvNameOther.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    ImageLoader.loadUrl(holder.ivCpRalrirelFriend, data.user?.avatar_url, isCircle = true)
                    holder.tvTogetherDay.text = (data.has_been_day ?: 0).toString()
                    // The heart placeholder is hidden here and shown again only when neither an
                    // effect svg nor an effect image is given.
                    holder.ivHeartBg.makeInvisible()
                    // The background SVGA starts only for a non-blank URL. A blank value leaves
                    // svgBg empty.
                    if (!data.zalvonor?.zalvonor_bg_svg.isNullOrBlank()) {
                        data.zalvonor?.zalvonor_bg_svg?.let {
                            holder.svgBg.setmLoops(-1)
                            // runCatching wraps both the URL parsing and showEffect, so either
                            // failure leaves svgBg cleared instead of crashing the bind.
                            runCatching { holder.svgBg.showEffect(URL(it), null) }
                        }
                    }
                    // A default CP background is used when no zalvonor background image is given.
                    if (!data.zalvonor?.zalvonor_bg_img.isNullOrBlank()) {
                        data.zalvonor?.zalvonor_bg_img?.let {
                            ImageLoader.loadUrl(holder.cpBg, it)
                        }
                    } else {
                        ImageLoader.loadPlaceholder(
                            holder.cpBg,
                            R.drawable.default_cp_bg
                        )
                    }

                    // Effects are chosen in this order: the svg first, then the static image, then
                    // the default heart.
                    if (!data.zalvonor?.zalvonor_effect_svg.isNullOrBlank()) {
                        data.zalvonor?.zalvonor_effect_svg?.let {
                            holder.svgEffect.setmLoops(-1)
                            runCatching { holder.svgEffect.showEffect(URL(it), null) }
                        }
                    } else if (!data.zalvonor?.zalvonor_effect_img.isNullOrBlank()) {
                        data.zalvonor?.zalvonor_effect_img?.let {
                            ImageLoader.loadUrl(holder.ivZalvonorEffect, it)
                        }
                    } else {
                        holder.ivHeartBg.makeVisible()
                        ImageLoader.loadPlaceholder(
                            holder.ivHeartBg,
                            R.drawable.default_heart
                        )
                    }

                    holder.ivFriendCpAdd.gone()
                    holder.ivCpRalrirelFriend.makeVisible()
                    holder.cpBg.makeVisible()
                    holder.tvNameMe.makeVisible()
                    holder.tvTogetherDay.makeVisible()
                    holder.tvTogetherDayStart.makeVisible()
                    holder.tvTogetherDayEnd.makeVisible()
                    holder.tvFriendGrade.makeVisible()
                } else {
                    //待邀请
                    holder.ivZalvonorEffect.setImageResource(R.drawable.invite_icon)
                    holder.tvNameOther.text = "邀请"
                    holder.tvNameOther.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    holder.ivFriendCpAdd.makeVisible()
                    holder.ivCpRalrirelFriend.gone()
                    holder.cpBg.gone()
                    holder.ivHeartBg.makeVisible()
                    holder.tvTogetherDay.gone()
                    holder.tvTogetherDayStart.gone()
                    holder.tvTogetherDayEnd.gone()
                    holder.tvFriendGrade.makeInvisible()
                }

                // This runs after both branches and overrides tvFriendGrade visibility. Example:
                // the invite branch makes tvFriendGrade invisible, but an empty
                // intimacy_score_icon makes it visible again here. A non-empty icon replaces the
                // text with the level image in either branch.
                if (StringUtil.isEmpty(data?.intimacy_score_icon)) {
                    holder.ivLevel.gone()
                    holder.tvFriendGrade.makeVisible()
                } else {
                    holder.ivLevel.makeVisible()
                    holder.tvFriendGrade.makeInvisible()
                    ImageLoader.loadUrl(holder.ivLevel, data?.intimacy_score_icon)
                }
                // This listener is set on every bind, but the add icon is visible only in the
                // invite branch.
                holder.ivFriendCpAdd.setOnClickListener {
                    //邀请绑定CP
                    NavigatorHolder.navigateTo(MemberInviteFriendFragment.newInstance())
                }

                // Builds the /member/info route with the self user's id. The partner avatar below
                // does the same with the other user's id.
                holder.ivSelfAvatar.setOnClickListener(object : NoDoubleClickListener(){
                    override fun onNoDoubleClick(v: View?) {
                        Router.buildRoute("/member/info")
                            .addParameter("id", data?.self_user?.id)
                            .build()
                    }
                })

                holder.ivCpRalrirelFriend.setOnClickListener(object : NoDoubleClickListener(){
                    override fun onNoDoubleClick(v: View?) {
                        Router.buildRoute("/member/info")
                            .addParameter("id", data?.user?.id)
                            .build()
                    }
                })
                holder.tvCpRelationWallEnter.makeVisible()
                holder.tvCpRelationWallEnter.setOnClickListener(object: NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View?) {
                        val fragment = MemberCpRelationWallFragment()
                        val bundle = Bundle()
                        // putSerializable accepts this only because RalrirelFriendBean is
                        // Serializable. The self user's id is what is passed as target_id here.
                        bundle.putSerializable("cp_data", data)
                        bundle.putSerializable("target_id", data?.self_user?.id)
                        fragment.arguments = bundle
                        NavigatorHolder.navigateTo(fragment)
                    }
                })

                holder.intimateGuide.makeVisible()
                // The underline spans the full text, from 0 to its length.
                val spanText = SpannableString("亲密攻略？")
                spanText.setSpan(UnderlineSpan(), 0, spanText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                holder.intimateGuide.text = spanText
                // AppGlobals.isTestEnabled chooses between the test and the regular guide page
                // before the /webview route is built with it.
                holder.intimateGuide.setOnClickListener {
                    //点击亲密攻略的处理
                    val url = if (AppGlobals.isTestEnabled()) {
                        "https://h5-test.app.example/webview/page/social/view/instructions/intimacy_guide/index.html"
                    } else {
                        "https://h5.app.example/webview/page/social/view/instructions/intimacy_guide/index.html"
                    }
                    Router.buildRoute("/webview")
                        .addParameter("url", url)
                        .build()
                }
            }
            is RalrirelUnLockPositionViewHolder -> {
                // A null unlock_money shows as 0 before the fixed suffix.
                holder.tvUnlockMoney.text = "${data?.unlock_money ?: 0}金币"
                // The whole row is the tap target. The adapter unlocks nothing itself and defers
                // to the callback set through setOnUnlockClickListener.
                holder.itemView.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View?) {
                        unlockCallback?.invoke()
                    }
                })
            }
        }
    }

    /**
     * Maps the codes from getItemViewType to layouts: 3 is unlock, 2 is add, 0 is CP, and every
     * other code, in practice 1, is the show card. onBindViewHolder dispatches on the holder
     * class, so a mismatch here would run the wrong bind branch.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            3 -> {
                val viewHolder = RalrirelUnLockPositionViewHolder(
                    LayoutInflater.from(
                        context
                    ).inflate(R.layout.item_ralrirel_unlock, parent, false)
                )
                viewHolder
            }
            2 -> {
                RalrirelFriendAddViewHolder(
                    LayoutInflater.from(
                        context
                    ).inflate(R.layout.item_ralrirel_add, parent, false)
                )
            }
            0 -> {
                RalrirelFriendCPViewHolder(
                    LayoutInflater.from(
                        context
                    ).inflate(R.layout.item_ralrirel_cp, parent, false)
                )
            }
            else -> {
                RalrirelFriendShowViewHolder(
                    LayoutInflater.from(
                        context
                    ).inflate(R.layout.item_ralrirel_show, parent, false)
                )
            }
        }
    }

    /**
     * Holds no view references, because its views are looked up during binding.
     */
    class RalrirelFriendShowViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class RalrirelFriendAddViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Looks up its single view once at construction, so item_ralrirel_unlock must contain
     * tvUnlockMoney.
     */
    class RalrirelUnLockPositionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvUnlockMoney = itemView.findViewById<TextView>(R.id.tvUnlockMoney)
    }

    /**
     * Resolves its views once when the holder is created, and binding reuses these references.
     * cpBg is typed as non-null, while the others keep the platform type returned by findViewById.
     */
    class RalrirelFriendCPViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val cpBg: ImageView = itemView.findViewById(R.id.cpBg)
        val tvFriendGrade = itemView.findViewById<TextView>(R.id.tvFriendGrade)
        val ivSelfAvatar = itemView.findViewById<ImageView>(R.id.ivSelfAvatar)
        val flSelfAvatarFrame = itemView.findViewById<FrameLayout>(R.id.flSelfAvatarFrame)
        val ivCpRalrirelFriend = itemView.findViewById<ImageView>(R.id.ivCpRalrirelFriend)
        val flHeartFrame = itemView.findViewById<FrameLayout>(R.id.flHeartFrame)
        val ivFriendCpAdd = itemView.findViewById<ImageView>(R.id.ivFriendCpAdd)
        val tvTogetherDay = itemView.findViewById<TextView>(R.id.tvTogetherDay)
        val tvTogetherDayStart =
            itemView.findViewById<TextView>(R.id.tvTogetherDayStart)
        val tvTogetherDayEnd =
            itemView.findViewById<TextView>(R.id.tvTogetherDayEnd)
        val ivZalvonorEffect =
            itemView.findViewById<ImageView>(R.id.ivZalvonorEffect)
        val svgBg = itemView.findViewById<UiKitSVGAImageView>(R.id.svgBg)
        val svgEffect =
            itemView.findViewById<UiKitSVGAImageView>(R.id.svgEffect)
        val ivLevel = itemView.findViewById<ImageView>(R.id.ivLevel)
        val ivHeartBg = itemView.findViewById<ImageView>(R.id.ivHeartBg)
        val tvNameMe = itemView.findViewById<TextView>(R.id.tvNameMe)
        val tvNameOther = itemView.findViewById<TextView>(R.id.tvNameOther)
        val tvCpRelationWallEnter = itemView.findViewById<TextView>(R.id.tvCpRelationWallEnter)
        val intimateGuide = itemView.findViewById<TextView>(R.id.tvIntimateGuide)
    }

    companion object
}
