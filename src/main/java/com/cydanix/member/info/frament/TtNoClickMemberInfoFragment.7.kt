package com.cydanix.member.info.frament

import app.base.common.util.text.ImageUrlUtil
import app.base.common.log.LogUtils
import app.base.common.image.loader.ImageLoader
import app.base.core.account.AccountManager
import app.privacy.store.MessageUtil
import app.ui.statusbar.DimensUtils
import app.base.media.svga.resource.path.SvgaPathResolver
import app.feature.config.store.ConfigManager
import app.feature.widget.tips.popup.TipsPopup
import android.content.ClipboardManager
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.view.View
import com.cydanix.core.common.data.member.Member
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.member.common.utils.NoDoubleClickListener
import com.cydanix.member.info.R
import com.cydanix.member.info.databinding.FragmentMemberInfoTtNoclickBinding
import com.daltavia.core.uikit.containers.BaseImmersiveFragment

class TtNoClickMemberInfoFragment : BaseImmersiveFragment() {
    private var mBinding: FragmentMemberInfoTtNoclickBinding? = null
    val TAG: String = TtNoClickMemberInfoFragment::class.java.simpleName
    private var mMemberId: String? = null

    companion object

    private fun isOfficialMember(): Boolean {
        // The guard stops a null or empty id from matching a config whose encrypted_id is also
        // null or empty.
        if (mMemberId.isNullOrEmpty()) return false
        val config = ConfigManager.getInstance().get<AppConfiguration>()
        return config?.official_certification_account?.encrypted_id == mMemberId
    }
    private fun notifyAvatarAndStatus(member: Member) {
        LogUtils.d(TAG, "notifyAvatarAndStatus")
        val svgaPath = SvgaPathResolver.getSvgaPath(context, member.brand?.svga_name)
        // Without an svga path, the avatar gets 2dp padding and a static border. With one, padding
        // is zero.
        if (svgaPath.isNullOrEmpty()) {
            mBinding?.ivAvatar?.setPadding(DimensUtils.dp(2), DimensUtils.dp(2))
            mBinding?.ivAvatar?.setStaticAvatarBorder()
        } else {
            mBinding?.ivAvatar?.setPadding(DimensUtils.dp(0), DimensUtils.dp(0))
        }
        mBinding?.ivAvatar?.svgaAvatarView?.setmEnableCacheKey(false)
        mBinding?.ivAvatar?.showAvatarWithPath(member.avatar ?: "", svgaPath)
        mBinding?.ivAvatar?.setOnClickListener(AvatarClickListener(member))
    }
    private fun notifyBaseInfo(member: Member) {
        mBinding?.ivOfficialBanner?.visibility = if (member.is_meng_new_b()) View.VISIBLE else View.GONE
        //设置昵称
        mBinding?.tvNickname?.text = getShowNickname(member)
        // If there are no brand nick colours, the nickname falls back to opaque white.
        mBinding?.tvNickname?.setCustomTextColors(member.brand?.nickColors?.toIntArray()?: intArrayOf(0xFFFFFFFF.toInt()))
        //设置贴子ID
        if (AccountManager.getMemberId() == member.id) {
            // A pretty_id of "0" counts as no pretty id.
            if (!member.pretty_id.isNullOrEmpty() &&  member.pretty_id != "0") {
                mBinding?.flPrettyId?.visibility = View.VISIBLE
                mBinding?.divLine1?.visibility = View.VISIBLE
                mBinding?.tvPrettyId?.text = member.pretty_id.toString()
            } else {
                mBinding?.flPrettyId?.visibility = View.GONE
            }
            mBinding?.tvCydanixId?.visibility = View.VISIBLE
            mBinding?.tvCydanixId?.text = "ID：${member.member_id}"
        } else {
            if (!member.pretty_id.isNullOrEmpty() && member.pretty_id != "0") {
                mBinding?.flPrettyId?.visibility = View.VISIBLE
                mBinding?.tvPrettyId?.text = member.pretty_id.toString()
                mBinding?.tvCydanixId?.visibility = View.GONE
            } else {
                mBinding?.flPrettyId?.visibility = View.GONE
                mBinding?.tvCydanixId?.visibility = View.VISIBLE
                mBinding?.tvCydanixId?.text = "ID：${member.member_id}"
            }
        }
        //点击复制
        mBinding?.tvCydanixId?.setOnClickListener {
            try {
                (context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager)?.let {
                    // This copies member_id even when a pretty id is shown. The toast appears even
                    // if no clipboard service is returned.
                    it.text = member.member_id
                }
                MessageUtil.showToast("已复制到粘贴板")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        //设置年龄
        mBinding?.tvConstellation?.text = member.age_str

        //设置性别
        val drawable = BitmapDrawable(
            context?.resources,
            BitmapFactory.decodeResource(
                context?.resources,
                if (member.isFemale()) R.drawable.member_ic_sex_famale_red else R.drawable.member_ic_sex_male_blue
            )
        )
        // setCompoundDrawables uses the drawable's existing bounds, so without this the sex icon
        // would have zero size and not show.
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        mBinding?.tvConstellation?.setCompoundDrawables(
            drawable,
            null,
            null,
            null
        )
        //官方账号标识
        mBinding?.ivRing?.visibility = if (isOfficialMember()) {
            View.VISIBLE
        } else View.GONE
        //设置官方贴标
        if (isOfficialMember()) {
            val config = ConfigManager.getInstance().get<AppConfiguration>()
            val tagUrl = config?.official_certification_account?.img_url
            if (!tagUrl.isNullOrEmpty()) {
                mBinding?.flOfficialBanner?.visibility = View.VISIBLE
                // The tag is only loaded when the official config has a non-empty image URL.
                ImageLoader.loadImage(mBinding?.ivOfficialTag, tagUrl)
                mBinding?.ivOfficialTag?.setOnClickListener(BaseInfoClickListener())
            }
        } else {
            mBinding?.flOfficialBanner?.visibility = View.GONE
        }
        //设置星座
        if (member.constellation.isNullOrEmpty()) {
            mBinding?.tvCpLevel?.visibility = View.GONE
        } else {
            mBinding?.tvCpLevel?.visibility = View.VISIBLE
            mBinding?.tvCpLevel?.text = member.constellation.toString()
        }
        //设置ai标签
        if(member.is_ai){
            mBinding?.ivAiFlag?.visibility = View.VISIBLE
            // NoDoubleClickListener filters repeated taps so the tip popup is not stacked.
            mBinding?.ivAiFlag?.setOnClickListener(object :NoDoubleClickListener(){
                override fun onNoDoubleClick(v: View?) {
                    v?.let {
                        TipsPopup.show(context,"虚拟伴侣为平台内的虚拟人 非真实用户",it)
                    }
                }
            })
        }else{
            mBinding?.ivAiFlag?.visibility = View.GONE
        }
        //设置ip属地
        if (!ImageUrlUtil.isEmpty(member.ip_area)) {
            // tvPrettyIdLabel is used for the IP area line.
            mBinding?.tvPrettyIdLabel?.visibility = View.VISIBLE
            mBinding?.tvPrettyIdLabel?.text = "IP属地：${member.ip_area}"
        } else {
            mBinding?.tvPrettyIdLabel?.visibility = View.GONE
        }
        //荣耀之星
        if (member.isHonorStar()) {
            mBinding?.ivIntimacyFriend?.visibility = View.VISIBLE
            mBinding?.ivIntimacyFriend?.setImageResource(if (member.isMale()) R.drawable.member_live_icon_honor_star_male else R.drawable.member_live_icon_honor_star_female)
        } else {
            mBinding?.ivIntimacyFriend?.visibility = View.GONE
        }
        mBinding?.flWealth?.visibility = View.GONE
        //设置宣言
        val config = AccountManager.getInstance().getMember()
        // is_young is read from the logged-in account, not the viewed member, so the viewer's own
        // mode hides the pledge.
        mBinding?.tvProfile?.visibility = if (config.is_young == true) View.GONE else View.VISIBLE
        mBinding?.tvProfile?.text =
            if (ImageUrlUtil.isEmpty(member.love?.pledge)) "Hi~新人报道！" else member.love?.pledge
    }
}
