/*
 * Screen for editing the signed-in member's profile: it shows avatar, cover picture,
 * self-introduction, nickname, gender, birthday and city, and sends edits through
 * EditInfoViewModel. onCreateView builds the binding and view model, wires click handlers and
 * LiveData observers, then fills the rows from the member cached in AuthSession. onResume asks the
 * view model to fetch the member again, and the memberLiveData observer replaces mCurrentMember
 * and redraws the rows. Uploads show loadingView first and rely on the avatar, picture or error
 * observers to hide it. Nickname and introduction are edited on separate pages opened through
 * NavigatorHolder.
 */
package com.cydanix.member.edit.fragment

import com.cydanix.member.edit.fragment.R

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import birthday.BirthdayUtils
import com.cydanix.core.common.data.member.Member
import com.cydanix.member.common.ui.BigPictureFragment
import com.cydanix.member.edit.databinding.FragmentMemberEditInfoBinding
import com.velneto.core.uikit.picker.PhotoPickerItem
import com.velneto.core.uikit.picker.PickerDelegateFragment
import com.daltavia.base.network.utils.NetPageUtil
import com.daltavia.core.uikit.containers.BaseFragment
import fileext.getSize
import app.util7.FileUtils2
import app.image2.ImageLoader
import app.log6.LogFacade
import app.dranolor.dialog.NavigatorHolder
import res.BooleanRef
import res.PickerRequestCodes
import res.ShowBindRelationEvent
import app.session.AuthSession
import app.common.util.isNullish
import app.common3.ToastUtils
import java.io.File

class MemberEditFragment : BaseFragment() {

    /**
     * Created in onCreateView only when null, so later onCreateView calls keep using the first
     * inflated binding.
     */
    var mBinding: FragmentMemberEditInfoBinding? = null
    var mViewModel: com.cydanix.member.edit.viewmodel.EditInfoViewModel? = null

    /**
     * Holds the values shown on screen and the birthday picker's starting date. It is set from
     * AuthSession first, then from each memberLiveData emission, and updateBirthDay edits it in
     * place.
     */
    private var mCurrentMember: Member? = null

    companion object {
        private const val TAG = "MemberEditFragment"

        fun newInstance(): MemberEditFragment {
            return MemberEditFragment()
        }
    }

    /**
     * Called from onCreateView after the binding and view model exist, and every observer is tied
     * to viewLifecycleOwner.
     */
    @SuppressLint("FragmentLiveDataObserve")
    private fun addDataObserver() {
        mViewModel?.infoResultLiveData?.observeSelectively(false, viewLifecycleOwner) {
            ToastUtils.showShortText("修改成功")
        }

        mViewModel?.memberLiveData?.observeSelectively(false, viewLifecycleOwner) {
            this@MemberEditFragment.mCurrentMember = it
            initBaseInfo(it)
        }

        // loadingView is hidden on every emission, including a nullish one, so an emission without
        // a URL still clears the spinner.
        mViewModel?.avatarLiveData?.observeSelectively(false, viewLifecycleOwner) {
            if (!it.isNullish()) {
                ImageLoader.loadUrl(mBinding?.imageViewPrimary, it, isCircle = true)
                ToastUtils.showShortText("修改成功")
            }
            mBinding?.loadingView?.hide()
        }

        mViewModel?.pictureLiveData?.observeSelectively(false, viewLifecycleOwner) {
            if (!it.isNullish()) {
                ImageLoader.loadUrl(mBinding?.imageViewSecondary, it)
                ToastUtils.showShortText("修改成功")
            }
            mBinding?.loadingView?.hide()
        }

        // This observer is the other path that hides loadingView after an upload; the message is
        // shown only when it is not nullish.
        mViewModel?.errorLiveData?.observeSelectively(false, viewLifecycleOwner) {
            mBinding?.loadingView?.hide()
            if (!it.isNullish()) {
                ToastUtils.showShortText(it)
            }
        }
    }

    /**
     * A null member leaves every row as it was. The cover shows the first friends_circle picture
     * path, or nothing when that list is missing or empty.
     */
    private fun initBaseInfo(member: Member?) {
        if (null == member) return
        ImageLoader.loadUrl(mBinding?.imageViewPrimary, member.avatar, isCircle = true)
        ImageLoader.loadUrl(mBinding?.imageViewSecondary, member.friends_circle?.pictures?.firstOrNull()?.path)
        // A null or empty pledge shows a prompt text in the HINT style instead of a blank value.
        if (member.love?.pledge.isNullOrEmpty()) {
            mBinding?.editItemQuinary?.setRightText("填写个人简介更容易获得Ta回复", BooleanRef.HINT)
        } else {
            mBinding?.editItemQuinary?.setRightText(member.love?.pledge, BooleanRef.NORMAL)
        }

        mBinding?.editItemQuaternary?.setRightText(member.nickname)

        mBinding?.editItemSenary?.setRightText(if (member.isMale()) "男" else "女")

        mBinding?.editItemPrimary?.setRightText(member.birthday)

        // The city row is hidden entirely when the member has no city, rather than shown empty.
        if (member.location?.city.isNullish()) {
            mBinding?.editItemTertiary?.visibility = View.GONE
        } else {
            mBinding?.editItemTertiary?.visibility = View.VISIBLE
            mBinding?.editItemTertiary?.setRightText(member.location?.city)
        }
    }

    private fun initClickListeners() {
        mBinding?.editItemQuinary?.setOnClickListener {
            // 处理 自我介绍 按钮点击事件
            NavigatorHolder.navigateTo(EditProfileFragment.newInstance())
        }

        // The picker opens at the current birthday, and a nullish pick is ignored, so nothing is
        // submitted.
        mBinding?.editItemPrimary?.setOnClickListener {
            // 处理 生日 按钮点击事件
            BirthdayUtils.showBirthdayPicker(
                context,
                mCurrentMember?.birthday
            ) {
                if (!it.isNullish()) {
                    updateBirthDay(it)
                }
            }
        }

        mBinding?.editItemQuaternary?.setOnClickListener {
            // 处理 昵称 按钮点击事件
            NavigatorHolder.navigateTo(EditNicknameFragment.create())
        }

        // With no member loaded, the viewer gets a list that holds one empty string.
        mBinding?.imageViewPrimary?.setOnClickListener {
            NavigatorHolder.navigateTo(
                BigPictureFragment.newInstance(
                    arrayListOf(
                        mCurrentMember?.avatar ?: ""
                    )
                )
            )
        }

        // The cover picker turns off auto compression and conversion, so the raw file is checked
        // against a size cap below.
        mBinding?.textView?.setOnClickListener {
            // 处理 修改封面图片 点击事件
            PickerDelegateFragment.PickerBuilder()
                .setAutoCompress(false)
                .setAutoConvert(false)
                .setMaxSelectCount(1)
                .setListener(fun(pickerItems: List<PhotoPickerItem>?) {
                    if (pickerItems.isNullOrEmpty()) {
                        ToastUtils.showShortText(getString(R.string.NO_PHOTO_ERROR))
                        return
                    }

                    val path = pickerItems[0].filePath
                    if (path.isNullish()) {
                        ToastUtils.showShortText(getString(R.string.NO_PHOTO_ERROR))
                        return
                    }

                    // 图片大小限制
                    if (FileUtils2.getSize(path) > (5 * 1024 * 1024)) {
                        ToastUtils.showShortText(getString(R.string.SIZE_LIMIT_ERROR))
                        return
                    }

                    // Building the File inside runCatching turns any exception into the same
                    // no-photo toast instead of a crash.
                    val file = runCatching { path?.let { File(it) } }.getOrNull()
                    if (null == file) {
                        ToastUtils.showShortText(getString(R.string.NO_PHOTO_ERROR))
                        return
                    }

                    // The spinner shown here is hidden by the pictureLiveData or errorLiveData
                    // observer.
                    mBinding?.loadingView?.show()
                    mViewModel?.uploadPicture(file)
                })
                .launch(this, PickerRequestCodes.PHOTO)
        }

        // The avatar picker turns on auto compression and conversion, and unlike the cover picker
        // it has no size check.
        mBinding?.linearContainer?.setOnClickListener {
            // 处理 修改头像 点击事件
            PickerDelegateFragment.PickerBuilder()
                .setAutoCompress(true)
                .setAutoConvert(true)
                .setMaxSelectCount(1)
                .setListener(fun(pickerItems: List<PhotoPickerItem>?) {
                    if (pickerItems.isNullOrEmpty()) {
                        ToastUtils.showShortText(getString(R.string.NO_PHOTO_ERROR))
                        return
                    }

                    val path = pickerItems[0].filePath
                    if (path.isNullish()) {
                        ToastUtils.showShortText(getString(R.string.NO_PHOTO_ERROR))
                        return
                    }

                    val file = runCatching { path?.let { File(it) } }.getOrNull()
                    if (null == file) {
                        ToastUtils.showShortText(getString(R.string.NO_PHOTO_ERROR))
                        return
                    }

                    mBinding?.loadingView?.show()
                    // The spinner shown here is hidden by the avatarLiveData or errorLiveData
                    // observer.
                    mViewModel?.uploadAvatar(file)
                })
                .launch(this, PickerRequestCodes.PHOTO)
        }
    }

    private fun initTitleBar() {
        mBinding?.titleBar?.middleTitle?.text = "编辑资料"
        mBinding?.titleBar?.leftImage?.setImageResource(ShowBindRelationEvent.BACK_ICON)
        mBinding?.titleBar?.leftImage?.setOnClickListener {
            // 处理返回按钮点击事件
            NavigatorHolder.popBack()
        }
    }

    /**
     * Writes the new value into the local member and the row before the server answers, then
     * submits {"birthday": s}. Success is reported by the infoResultLiveData observer. A later
     * memberLiveData emission overwrites this local value with whatever the fetched member holds.
     */
    fun updateBirthDay(s: String?) {
        mCurrentMember?.birthday = s
        mBinding?.editItemPrimary?.setRightText(s)

        val paramMap = mapOf(Pair("birthday", s))
        mViewModel?.submitInfo(paramMap)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        LogFacade.info(TAG, "onCreate")

        super.onCreate(savedInstanceState)

        NetPageUtil.observePage(this, "member_info_edit_page")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        LogFacade.info(TAG, "onCreateView")

        if (null == mBinding) {
            mBinding = FragmentMemberEditInfoBinding.inflate(inflater, container, false)
        }

        if (null == mViewModel) {
            mViewModel = ViewModelProvider(this).get(
                com.cydanix.member.edit.viewmodel.EditInfoViewModel::class.java
            )
        }

        initTitleBar()
        initClickListeners()
        addDataObserver()

        // Shows cached data at once, and fresher data can arrive after onResume calls fetchMember.
        mCurrentMember = AuthSession.getStore().currentMember
        initBaseInfo(mCurrentMember)

        return mBinding?.root
    }

    override fun onDestroyView() {
        LogFacade.info(TAG, "onDestroyView")

        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        LogFacade.info(TAG, "onResume")

        // Runs on every resume, so coming back from the nickname or introduction page fetches the
        // member again.
        mViewModel?.fetchMember()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        LogFacade.info(TAG, "onViewCreated")

        super.onViewCreated(view, savedInstanceState)
    }

}
