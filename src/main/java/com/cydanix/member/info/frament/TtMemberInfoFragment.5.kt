package com.cydanix.member.info.frament

import android.annotation.SuppressLint
import android.content.ClipboardManager
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.cydanix.core.common.data.member.Member
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.member.common.utils.NoDoubleClickListener
import com.cydanix.member.info.R
import com.cydanix.member.info.databinding.FragmentMemberInfoTtBinding
import com.daltavia.core.uikit.containers.BaseImmersiveFragment
import app.route.config.settings.ConfigProvider
import app.route.tips.view.popup.helper.DialogHelper
import app.privacy.store.MessageUtil
import app.core.utils.url.check.ImageUrlUtil
import app.core.utils.image.loader.ImageLoader
import app.core.common.account.UserManager

open class TtMemberInfoFragment : BaseImmersiveFragment() {

    private var mBinding: FragmentMemberInfoTtBinding? = null

    companion object

    private fun notifyBaseInfo(member: Member) {
        // 萌新认证
        mBinding?.imageView14?.isVisible = member.is_meng_new_b

        // 用户昵称
        mBinding?.gradientTextView?.text = getShowNickname(member)
        mBinding?.gradientTextView?.setCustomTextColors(member.brand?.nickColors?.toIntArray() ?: intArrayOf(Color.WHITE))

        // ID设置
        val isPrettyIdShow = !member.pretty_id.isNullOrEmpty() && member.pretty_id != "0"
        // On your own profile both the pretty ID and the plain ID are shown. On anyone else's
        // profile only one of them is shown, with the pretty ID winning.
        if (UserManager.getMemberId() == member.id) {
            // 判断用户是不是靓号，如果是显示到ui预留位置，不是显示隐藏ui位置
            if (isPrettyIdShow) {
                mBinding?.frameLayout5?.isVisible = true
                // baseView is only shown on your own profile when a pretty ID exists. No other
                // branch here changes it.
                mBinding?.baseView?.isVisible = true
                mBinding?.textView8?.text = member.pretty_id.toString()
            } else {
                mBinding?.frameLayout5?.isGone = true
            }

            // 默认的ID显示到ui
            mBinding?.textView12?.isVisible = true
            mBinding?.textView12?.text = "ID：${member.member_id}"
        } else {
            // 判断用户是不是靓号，如果是显示到ui预留位置,不是隐藏到ui预留位置
            if (isPrettyIdShow) {
                mBinding?.frameLayout5?.isVisible = true
                mBinding?.textView8?.text = member.pretty_id.toString()
                // When another member has a pretty ID, the plain ID is hidden, so its copy click
                // cannot be reached.
                mBinding?.textView12?.isGone = true
            } else {
                mBinding?.frameLayout5?.isGone = true
                mBinding?.textView12?.isVisible = true
                mBinding?.textView12?.text = "ID：${member.member_id}"
            }
        }

        // 复制ID
        mBinding?.textView12?.setOnClickListener {
            try {
                val cmbManager = context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                // This always copies member_id, even when a pretty ID is what the user sees.
                cmbManager?.text = member.member_id
                MessageUtil.showToast("已复制到粘贴板")
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }

        // 设置年龄/性别
        mBinding?.textView2?.text = member.age_str
        val drawable =
            BitmapDrawable(
                context?.resources,
                BitmapFactory.decodeResource(
                    context?.resources,
                    if (member.isFemale()) R.drawable.member_ic_sex_famale_red else R.drawable.member_ic_sex_male_blue
                )
            )
        // setCompoundDrawables draws nothing unless the bounds are already set, so the intrinsic
        // size is applied first.
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        mBinding?.textView2?.setCompoundDrawables(drawable, null, null, null)

        // 官方标记
        mBinding?.imageView16?.isVisible = isOfficialMember()
        if (isOfficialMember()) {
            // A null configuration leaves officialIconUrl null, so the official icon frame is not
            // shown.
            val appConfiguration = ConfigProvider.provide().get() as AppConfiguration?
            val officialIconUrl = appConfiguration?.official_certification_account?.img_url
            if (!officialIconUrl.isNullOrEmpty()) {
                mBinding?.frameLayout4?.isVisible = true
                ImageLoader.load(mBinding?.imageView15, officialIconUrl)
                mBinding?.imageView15?.setOnClickListener(OfficialIconClickListener())
            }
        } else {
            mBinding?.frameLayout4?.isVisible = false
        }

        // 设置星座
        if(member.constellation.isNullOrEmpty()) {
            mBinding?.textView3?.isVisible = false
        } else {
            mBinding?.textView3?.isVisible = true
            mBinding?.textView3?.text = "${member.constellation}"
        }

        // 设置不是真人的标签
        if(member.is_ai) {
            mBinding?.imageView1?.isVisible = true
            // NoDoubleClickListener keeps quick repeat taps from stacking more than one dialog.
            mBinding?.imageView1?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    v?.let {
                        DialogHelper.showDialog(context,"虚拟伴侣为平台内的虚拟人 非真实用户",v)
                    }
                }
            })
        } else {
            mBinding?.imageView1?.isVisible = false
        }

        // 设置Ip属地
        if (!ImageUrlUtil.isEmpty(member.ip_area)) {
            mBinding?.textView7?.isVisible = true
            mBinding?.textView7?.text = "IP属地：${member.ip_area}"
        } else {
            mBinding?.textView7?.isVisible = false
        }

        // 设置荣耀之星标识
        if(member.isHonorStar()) {
            mBinding?.imageView5?.isVisible = true
            mBinding?.imageView5?.setImageResource(
                if (member.isMale()) R.drawable.member_live_icon_honor_star_male else R.drawable.member_live_icon_honor_star_female
            )
        } else {
            mBinding?.imageView5?.isVisible = false
        }

        // 宣言
        mBinding?.frameLayout7?.isVisible = false
        val mineMember = UserManager.getInstance().member
        // This depends on the viewer's own account, not on the member being displayed. A null
        // is_young counts as not young, so the text is shown.
        mBinding?.textView9?.isGone = mineMember.is_young == true
        // An empty pledge falls back to the default newcomer greeting.
        mBinding?.textView9?.text =
            (if (ImageUrlUtil.isEmpty(member.love?.pledge)) "Hi~新人报道！" else member.love?.pledge)
    }

    /**
     * 用户cp信息
     */
    @SuppressLint("SetTextI18n")
    private fun notifyIntimacyInfo(member: Member) {
        val cpInfo = member.cp
        // The intimacy block needs both a cp record and its partner member. If either is missing,
        // it is hidden.
        if (cpInfo == null || cpInfo.member == null) {
            mBinding?.llIntimacy?.isVisible = false
            return
        }

        mBinding?.llIntimacy?.let { llIntimacy ->
            llIntimacy.isVisible = true
            // 设置亲密度用户头像
            ImageLoader.load(mBinding?.imageView6, cpInfo.member?.avatar_url, isCircleCrop = true)

            // 设置亲密度分数 icon
            if (ImageUrlUtil.isEmpty(member.cp?.intimacy_score_icon2)) {
                // With no score icon, the text level view takes the icon's place. Only one of the
                // two is ever visible.
                mBinding?.ivCpLevel?.isVisible = false
                mBinding?.tvCpLevel?.isVisible = true
            } else {
                ImageLoader.load(
                    mBinding?.ivCpLevel,
                    member.cp?.intimacy_score_icon2
                )
                mBinding?.ivCpLevel?.isVisible = true
                mBinding?.tvCpLevel?.isVisible = false
            }

            // 设置礼物
            val giftIconUrl = member.cp?.gift?.icon_url
            // Without a gift icon, the ring slot is hidden instead of left blank.
            if (ImageUrlUtil.isEmpty(giftIconUrl)) {
                mBinding?.ivRing?.isVisible = false
            } else {
                ImageLoader.load(
                    mBinding?.ivRing,
                    member.cp?.gift?.icon_url
                )
                mBinding?.ivRing?.isVisible = true
            }

            // 点击事件
            mBinding?.llIntimacy?.setOnClickListener(IntimacyClickListener(member))
        }
    }
}
