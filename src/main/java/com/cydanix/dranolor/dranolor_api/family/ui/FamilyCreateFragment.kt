/*
 * Collects a new family's name, nameplate, optional slogan, logo and join mode, then hands them to
 * FamilyCreatePresenter as a FamilyListItem. The image picker and the join-way dialog fill
 * mFamilyLogoUrl and mJoinLimit, and createFamily reads both when the create button is tapped.
 * Text watchers keep the character counters and the nameplate preview in step with the inputs. The
 * presenter reports success through createFamilySuccess, which closes the screen, shows a toast
 * and sends a click-tracking event.
 */
package com.cydanix.dranolor.dranolor_api.family.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.common.util.isNullish
import app.common3.ToastUtils
import app.family.presenter.FamilyCreatePresenter
import app.family.role.FamilyRoleTable
import app.family.view.CreateFamilyView
import app.dranolor.dialog.NavigatorHolder
import app.dranolor.mic.ImageUploader
import app.dranolor.mic.LiveTrackReporter
import app.image2.ImageLoader
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants
import com.cydanix.dranolor.dranolor_api.databinding.FragmentCreateFamilyBinding
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyListItem
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseImmersiveFragment

class FamilyCreateFragment : BaseImmersiveFragment(), CreateFamilyView {

    /**
     * Kept across view recreation, so a non-null value means initView and initListeners have
     * already run for this instance.
     */
    private var mBinding: FragmentCreateFamilyBinding? = null
    private var mCreatePresenter: FamilyCreatePresenter? = null
    /**
     * Stays empty until an image upload returns; createFamily swaps in DEFAULT_LOGO while it is
     * still nullish.
     */
    private var mFamilyLogoUrl = ""

    /**
     * Starts at -1 and is sent as join_limit unchanged if the join-way dialog is never used.
     */
    private var mJoinLimit = -1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Builds the binding and presenter only on the first call, so listeners are not attached
        // twice when the view is recreated.
        if (mBinding == null) {
            mBinding = FragmentCreateFamilyBinding.inflate(inflater, container, false)
            mCreatePresenter = FamilyCreatePresenter(this)
            initView()
            initListeners()
        }
        return mBinding?.root
    }

    private fun initListeners() {
        // 头像
        mBinding?.avatarImage?.setOnClickListener(object : NoDoubleClickListener(3000L) {
            override fun onNoDoubleClick(v: View?) {
                // The callback both records the uploaded URL for createFamily and shows it in
                // place of the avatar.
                ImageUploader.pickImage(this@FamilyCreateFragment, DranoLorApiConstants.OTHER_TYPE) { imageUrl ->
                    // 处理上传结果
                    mFamilyLogoUrl = imageUrl
                    ImageLoader.loadUrl(mBinding?.avatarImage, imageUrl)
                }
            }
        })
        // 加入方式
        mBinding?.relativeLayout?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                NavigatorHolder.showDialog(FamilyJoinWayDialog.newInstance(object : FamilyJoinWayDialog.OnWaySelectedListener {
                    override fun onWaySelected(way: Int) {
                        // The chosen value is stored for the request and is also the key for the
                        // label shown from joinModes.
                        mJoinLimit = way
                        mBinding?.thirdText?.text = FamilyRoleTable.joinModes[way]
                    }
                }))
            }
        })
        // 创建家族
        mBinding?.stateLayout?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                createFamily()
            }
        })

        // 家族名称输入框
        mBinding?.descEdit?.addTextChangedListener(object : TextWatcher {


            override fun afterTextChanged(s: Editable?) {
                // The count uses the untrimmed text, so " ab " shows 4/8 even though createFamily
                // sends "ab".
                val length = s?.length ?: 0
                mBinding?.secondText?.text = "${length}/$FAMILY_NAME_MAX_LENGTH"
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        // 宣言输入框
        mBinding?.noticeEdit?.addTextChangedListener(object : TextWatcher {


            override fun afterTextChanged(s: Editable?) {
                val length = s?.length ?: 0
                mBinding?.ninthText?.text = "${length}/$WELCOME_MAX_LENGTH"
            }


            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        // 名牌输入框
        mBinding?.nameEdit?.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable?) {
                // An all-blank nameplate falls back to the placeholder text. Otherwise the preview
                // shows the trimmed text, while the counter below counts the raw length.
                if (s?.trim().isNullOrEmpty()) {
                    mBinding?.seventhText?.text = "名牌效果"
                } else {
                    mBinding?.seventhText?.text = s?.trim()
                }
                val length = s?.length ?: 0
                mBinding?.sixthText?.text = "${length}/$FAMILY_NAMEPLATE_LENGTH"
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }

    private fun initView() {
        mBinding?.titleBar?.setMiddleTitle("创建家族")?.leftImg?.setOnClickListener {
            NavigatorHolder.popBack()
        }

        // 名牌
        mBinding?.seventhText?.text = "名牌效果"
        // 加入方式
        mBinding?.thirdText?.text = FamilyRoleTable.joinModes[mJoinLimit]
        // 公告
        mBinding?.ninthText?.text = "0/$WELCOME_MAX_LENGTH"
        // 家族名称
        mBinding?.secondText?.text = "0/$FAMILY_NAME_MAX_LENGTH"
        // 名牌内容
        mBinding?.sixthText?.text = "0/$FAMILY_NAMEPLATE_LENGTH"

        // getInt yields 0 for a missing key, so null only happens with no arguments at all. Both
        // cases hide the price icon and clear the price text.
        val price = arguments?.getInt("pay_price")
        if (price == null || price == 0) {
            mBinding?.addImage?.visibility = View.GONE
            mBinding?.eighthText?.text = ""
        } else {
            mBinding?.addImage?.visibility = View.VISIBLE
            mBinding?.eighthText?.text = price.toString()
        }

        val league = arguments?.getString("league")
        mBinding?.firstText?.text = "所属联盟：$league"
    }

    /**
     * The name and nameplate are trimmed and must not be nullish, and each check returns early
     * with a toast. The slogan may be empty.
     */
    private fun createFamily() {
        val familyName = mBinding?.descEdit?.text?.toString()?.trim()
        if (isNullish(familyName)) {
            ToastUtils.showToast("家族名称不能为空")
            return
        }
        val familyNameplate = mBinding?.nameEdit?.text?.toString()?.trim()
        if (isNullish(familyNameplate)) {
            ToastUtils.showToast("家族名牌不能为空")
            return
        }
        val notice = mBinding?.noticeEdit?.text?.toString()?.trim()

        val familyListItem = FamilyListItem().apply {
            title_theme = familyName
            nameplate = familyNameplate
            // Uses the fallback logo when no upload has completed.
            avatar_url = if (isNullish(mFamilyLogoUrl)) DEFAULT_LOGO else mFamilyLogoUrl
            join_limit = mJoinLimit
            slogan = notice
        }
        mCreatePresenter?.createFamily(familyListItem)

    }

    /**
     * Called by the presenter once creation succeeds.
     */
    override fun createFamilySuccess() {
        NavigatorHolder.popBack()
        ToastUtils.showToast("创建家族成功")
        LiveTrackReporter.trackAppClick("family_create", "click_family_in_creation")
    }

    companion object {
        /**
         * Used only to build the counter labels such as "0/8".
         */
        const val FAMILY_NAME_MAX_LENGTH = 8
        const val FAMILY_NAMEPLATE_LENGTH = 5
        const val WELCOME_MAX_LENGTH = 20
        // 默认家族头像
        const val DEFAULT_LOGO = "https://images.example/upload/files/202304/2023041815134842869458.png"
    }
}
