/*
 * Builds the registration basic-info screen, with a nickname field capped at mMaxLength
 * characters, a gender toggle, a birthday picker, hobby tags and an avatar picker. onCreate reads
 * the arguments that newInstance stores and creates a RegisterPresenter with the auth id and this
 * fragment as its RegLoadingView. onCreateView inflates the binding once, and initView and
 * initData run only on that first inflate. Listeners pass user input on through presenter calls
 * such as showTitle, showCount, showDate, showHint and showToast, and the presenter answers
 * through setLoading, showNickname and showServerAvatar. The fragment listens on the event bus
 * from onCreateView until onDestroyView, and a back press opens an exit confirmation dialog
 * instead of leaving at once.
 */
package com.daltavia.feature.login.register.ui

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.common.util.isNullish
import app.event.bus.EventBusProxy
import app.common3.TextLimiter
import app.dranolor.dialog.NavigatorHolder
import app.image2.ImageLoader
import app.router.config.Router
import app.util7.ScreenUtils
import app.task3.Threads
import app.util7.FileUtils2
import app.util7.KeyboardUtils
import com.cydanix.dp2px
import app.common3.ToastUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.cydanix.feature.login.register.R
import com.cydanix.feature.login.register.databinding.FragmentRegister2Binding
import com.cydanix.feature.member.tags.MaleTagsFragment
import com.cydanix.feature.member.tags.bean.UserTag
import com.cydanix.member.common.dialog.UploadAvatarTipDialog
import com.velneto.core.uikit.picker.PhotoPickerItem
import com.velneto.core.uikit.picker.PickerDelegateFragment
import com.daltavia.base.network.utils.NetPageUtil
import com.daltavia.core.uikit.component.DialogFactory
import com.daltavia.core.uikit.containers.BaseFragment
import com.daltavia.core.uikit.view.stateview.StateTextView
import com.daltavia.feature.login.register.input.AgeDialog
import java.io.File
import login.base.LoginBase
import login.track.LoginTracker
import member.api2.RegisterRepository
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import photo.PhotoFileSize as FileSizes
import app.util.StringUtils

/**
 * 注册基本资料填写页
 */
class RegisterFragment : BaseFragment(), RegLoadingView {

    /**
     * Bundle keys that onCreate reads back, where any key that is absent yields an empty string.
     */
    companion object {
        const val PARAM_AUTH_ID = "auth_id"
        const val PARAM_MALE_NAME = "male_name"
        const val PARAM_FEMALE_NAME = "female_name"
        const val PARAM_WX_NICKNAME = "wx_nickname"
        const val PARAM_WX_AVATAR = "wx_avatar"

        /**
         * Always stores the auth id, and stores the WeChat nickname and avatar only when isNullish
         * reports them as present.
         */
        fun newInstance(authId: String, wxNickname: String?, wxAvatar: String?): RegisterFragment {
            val fragment = RegisterFragment()
            val bundle = Bundle()
            bundle.putString(PARAM_AUTH_ID, authId)
            if (!wxNickname.isNullish()) {
                bundle.putString(PARAM_WX_NICKNAME, wxNickname)
            }
            if (!wxAvatar.isNullish()) {
                bundle.putString(PARAM_WX_AVATAR, wxAvatar)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    private val TAG = "Register2Fragment"

    private var mMaleDefaultName: String? = null
    private var mFemaleDefaultName: String? = null

    // 微信nickname
    private var mWxNickname: String? = null

    // 微信头像
    private var mWxAvatar: String? = null
    /**
     * Default birthday shown before the user picks one; the AgeDialog callback overwrites all
     * three fields together, and they also seed that dialog, so it reopens at the last choice.
     */
    private var mYear = 2000
    private var mMonth = 6
    private var mDay = 20
    /**
     * Nickname cap used to trim typed text and to cut the WeChat nickname, and shown as the
     * counter's denominator, e.g. "7/10".
     */
    private val mMaxLength = 10
    /**
     * Keeps a second back press from stacking another exit dialog; every dialog button and the
     * dismiss listener set it back to false.
     */
    var isShowingExitDialog = false

    /**
     * Created on the first onCreateView; later onCreateView calls reuse it and skip initView and
     * initData.
     */
    private var binding: FragmentRegister2Binding? = null

    /**
     * Set in onCreate; every call goes through ?., so calls made before then are skipped.
     */
    var presenter: RegTagView? = null

    /**
     * Rebuilds the hobby chips from scratch by removing the old views first, so repeated calls
     * don't duplicate chips. The presenter is told only about a non-empty list, and an empty list
     * just clears the layout. Each tag becomes a rounded StateTextView with a 9dp end and 6dp
     * bottom margin, coloured by tag_color or by a fixed fallback when tag_color is null.
     */
    fun bindHobby(list: List<UserTag>) {
        binding?.run {
            if (list.isNotEmpty()) {
                presenter?.showUserTags(list)
            }
            flowLayout.removeAllViews()
            context?.run {
                for (i in list) {
                    val lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    lp.marginEnd = ScreenUtils.dp2px(9f)
                    lp.bottomMargin = ScreenUtils.dp2px(6f)
                    val textView = StateTextView(this)
                    textView.layoutParams = lp
                    textView.text = i.tag_name
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
                    textView.setNormalBackgroundColor(Color.parseColor(i.tag_color ?: "#EE7080"))
                    textView.setStateStrokeWidth(0.dp2px, 0.dp2px, 0.dp2px)
                    textView.setTextColor(Color.WHITE)
                    textView.setRound(true)
                    textView.setRadius(20f)
                    textView.setPadding(6.dp2px, 2.dp2px, 6.dp2px, 2.dp2px)
                    flowLayout.addView(textView)
                }
            }
        }
    }

    /**
     * 隐藏键盘的逻辑
     */
    private fun hiddenKeyboard() {
        // Posting with a 100 ms delay on the root view runs the hide after the current click or
        // dialog event has finished.
        binding?.apply {
            root.postDelayed(
                { KeyboardUtils.clearAndHideKeyboard(requireActivity(), null) },
                100
            )
        }
    }

    /**
     * Runs once, right after initView on the first inflate, and only asks the presenter to dismiss
     * its dialog.
     */
    private fun initData() {
        presenter?.dismissDialog()
    }

    /**
     * 初始化 view
     */
    @SuppressLint("SetTextI18n")
    private fun initView() {
        binding?.apply {
            firstImage.setOnClickListener(object : com.daltavia.core.common.listeners.NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    showLocalPhotoSelectDialog()
                }
            })
            eighthImage.setOnClickListener {
                randomNickName()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

                // When the text is longer than mMaxLength, TextLimiter.getLimitedLength gives the
                // cut point and setText writes the shorter text back, which runs this watcher
                // again. The cursor then moves to the end because setText resets it. The text is
                // then passed to setNickName, the counter shows its length, and the button is
                // enabled only when the text is non-empty.
                override fun afterTextChanged(etEditable: Editable?) {
                    if (etEditable == null) {
                        return
                    }
                    var editStr = etEditable.toString()
                    val diff = editStr.length - mMaxLength
                    var isMaxSelection = false
                    if (diff > 0) {
                        isMaxSelection = true
                    }
                    if (mMaxLength > 0 && isMaxSelection) {
                        //截取最大字符数
                        editStr =
                            editStr.substring(
                                0, TextLimiter.getLimitedLength(editStr, mMaxLength)
                            )
                        binding?.editText?.setText(editStr)
                        binding?.editText?.setSelection(editStr.length)
                    }
                    setNickName(editStr)
                    binding?.firstText?.text =
                        editStr.length.toString() + "/" + mMaxLength
                    binding?.button?.isEnabled = !StringUtils.isEmpty(
                        editStr
                    )
                }
            })

            // ninthText selects gender type 0 and sixthText selects type 1, both handled by
            // setGenderUi.
            ninthText.setOnClickListener(object : com.daltavia.core.common.listeners.NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    setGenderUi(0)
                }
            })
            sixthText.setOnClickListener(object : com.daltavia.core.common.listeners.NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    setGenderUi(1)
                }
            })
            // The date label has no zero padding, so the defaults show as "2000-6-20".
            thirdText.text = "$mYear-$mMonth-$mDay"
            thirdText.setOnClickListener(object : com.daltavia.core.common.listeners.NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    showBirthdayDialog()
                }
            })
            // The date label and its icon open the same picker, and flowLayout, sixthImage and
            // frameLayout below all open the tag picker.
            thirdImage.setOnClickListener(object : com.daltavia.core.common.listeners.NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    showBirthdayDialog()
                }
            })
            flowLayout.setOnClickListener(object : com.daltavia.core.common.listeners.NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    selectHobby()
                }
            })
            sixthImage.setOnClickListener(object : com.daltavia.core.common.listeners.NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    selectHobby()
                }
            })
            frameLayout.setOnClickListener(object : com.daltavia.core.common.listeners.NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    selectHobby()
                }
            })

            // Hands mWxAvatar to presenter.showHint, which can be an empty string when no avatar
            // was passed, then records the tracking events.
            button.setOnClickListener {
                presenter?.showHint(mWxAvatar)
                LoginTracker.trackLoginRegisterClick("fill_bisic_info", "next_step")
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }

            // A WeChat nickname longer than mMaxLength is cut with a plain substring to its first
            // 10 chars, e.g. 14 chars become 10; setText then also runs the watcher above.
            if (!mWxNickname.isNullish()) {
                val len = if ((mWxNickname?.length ?: 0) > mMaxLength) mWxNickname?.substring(
                    0,
                    mMaxLength
                ) else mWxNickname
                setNickName(len)
                editText.setText(len)
            }
            // 默认微信头像
            if (!mWxAvatar.isNullish()) {
                presenter?.showSubtitle(mWxAvatar)
                ImageLoader.loadUrl(firstImage, mWxAvatar, isCircle = true)
            }

            // Sets the starting enabled state for the case where nothing was prefilled and the
            // watcher never ran.
            button.isEnabled = !editText.text.toString().isNullish()
            innerLayout.setOnClickListener(object : com.daltavia.core.common.listeners.NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    hiddenKeyboard()
                }
            })

            // Gives the presenter the default date, so it has a birthday even if the picker is
            // never opened.
            presenter?.showDate(mYear, mMonth, mDay)
        }
        // 拦截返回，弹窗确认是否放弃注册
        setOnBackListener {
            if (isShowingExitDialog) {
                return@setOnBackListener
            }
            val hintDialog = DialogFactory.createHintDialog {
                setTitle("未完成注册，是否退出?")
                setPositiveButton("我再看看") {
                    isShowingExitDialog = false
                }
                setNegativeButton("狠心离开") {
                    isShowingExitDialog = false
                    NavigatorHolder.instance.popBack()
                }
                setOnDismissListener {
                    isShowingExitDialog = false
                }
            }
            // The dialog is shown before the flag is set; "狠心离开" resets the flag and pops this
            // screen through NavigatorHolder, and "我再看看" only closes the dialog.
            NavigatorHolder.instance.showDialog(hintDialog)
            isShowingExitDialog = true
        }
    }

    /**
     * The presenter's onTagsEmpty produces the new nickname, and the result comes back through
     * showNickname.
     */
    private fun randomNickName() = presenter?.onTagsEmpty()

    private fun selectHobby() {
        // The tag picker's callback ignores an empty selection, so the current chips stay, and
        // binds a non-empty list through a delayed main-thread post.
        NavigatorHolder.instance.navigateTo(MaleTagsFragment.create { it.takeIf { it.isNotEmpty() }?.run {
            Threads.runOnMainDelayed { bindHobby(it) }
        } })
    }


    /**
     * Type 0 highlights ninthText and shows seventhImage; any other value highlights sixthText and
     * shows fifthImage. The type goes to presenter.showCount first.
     */
    private fun setGenderUi(type: Int) {
        presenter?.showCount(type)
        binding?.apply {
            if (type == 0) {
                ninthText.setBackgroundResource(R.drawable.bg_register_select_right)
                sixthText.setBackgroundResource(R.drawable.bg_register_non_select_left)
                ninthText.setTextColor(Color.parseColor("#0096FF"))
                sixthText.setTextColor(Color.parseColor("#BDBDBD"))
                seventhImage.visibility = View.VISIBLE
                fifthImage.visibility = View.GONE

            } else {
                ninthText.setBackgroundResource(R.drawable.bg_register_non_select_left)
                sixthText.setBackgroundResource(R.drawable.bg_register_select_right)
                ninthText.setTextColor(Color.parseColor("#BDBDBD"))
                sixthText.setTextColor(Color.parseColor("#0096FF"))
                seventhImage.visibility = View.GONE
                fifthImage.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 设置昵称
     *
     * @param nickName
     */
    private fun setNickName(nickName: String?) {
        // Null or blank names are not passed on, so clearing the field doesn't reach
        // presenter.showTitle.
        if (nickName != null && !StringUtils.isEmpty(nickName)) {
            presenter?.showTitle(nickName)
        }
    }

    /**
     * 显示生日选择对话框
     */
    @SuppressLint("SetTextI18n")
    private fun showBirthdayDialog() {
        // The keyboard is hidden and focus cleared before the dialog opens, and the keyboard is
        // hidden again after a date is picked.
        hiddenKeyboard()
        binding?.apply {
            editText.clearFocus()

            // The dialog opens at the stored date; its callback saves the new date, updates the
            // label and passes the date to the presenter.
            val ageDialog = AgeDialog.newInstance(mYear, mMonth, mDay) { year, month, day ->
                mYear = year
                mMonth = month
                mDay = day
                thirdText.text = "$mYear-$mMonth-$mDay"
                presenter?.showDate(year, month, day)
                hiddenKeyboard()
            }
            // The dialog is shown through childFragmentManager, so it is tied to this fragment's
            // lifecycle.
            NavigatorHolder.instance.showDialog(ageDialog, childFragmentManager)
        }
    }

    /**
     * 显示选择本地照片弹窗
     */
    private fun showLocalPhotoSelectDialog() {
        binding?.run {
            val tipDialog = UploadAvatarTipDialog.createDialog()
            tipDialog.setOnNextStepListener {

                // Does nothing once childFragmentManager has saved its state.
                if (childFragmentManager.isStateSaved) {
                    return@setOnNextStepListener
                }

                // Single-photo picker with automatic compress and convert. It rejects an empty
                // result, an empty path, or a file larger than 5 * 1024 * 1024 = 5,242,880 bytes,
                // each with a toast. An accepted path goes to presenter.showToast and is then
                // previewed locally.
                PickerDelegateFragment.PickerBuilder()
                    .setAutoCompress(true)
                    .setAutoConvert(true)
                    .setMaxSelectCount(1)
                    .setListener { it: List<PhotoPickerItem>? ->
                        if (it.isNullOrEmpty()) {
                            ToastUtils.showToast(getString(R.string.regist_select_picture))
                            return@setListener
                        }

                        val filePath = it[0].filePath
                        if (filePath == null || filePath.isEmpty()) {
                            ToastUtils.showToast(getString(R.string.regist_select_picture))
                            return@setListener
                        }
                        if (FileSizes.getFileSize(FileUtils2, filePath) > 5 * 1024 * 1024) {
                            ToastUtils.showToast(getString(R.string.regist_photo_max_tips))
                            return@setListener
                        }
                        presenter?.showToast(filePath)
                        showLocalAvatar(filePath)
                    }
                    .launch(this@RegisterFragment, R.id.rc_select_reg_avatar)
            }
            // The tip dialog opens on fragmentManager, and nothing is shown when that is null.
            fragmentManager?.run {
                tipDialog.show(this, "tipDialog")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        NetPageUtil.observePage(this, "register_page")

        // Every missing argument becomes an empty string instead of null, and the auth id goes
        // straight into the presenter.
        val authId = arguments?.getString(PARAM_AUTH_ID) ?: ""
        mMaleDefaultName = arguments?.getString(PARAM_MALE_NAME) ?: ""
        mFemaleDefaultName = arguments?.getString(PARAM_FEMALE_NAME) ?: ""
        mWxNickname = arguments?.getString(PARAM_WX_NICKNAME) ?: ""
        mWxAvatar = arguments?.getString(PARAM_WX_AVATAR) ?: ""

        presenter = RegisterPresenter(authId, this, RegisterRepository())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Registers on every onCreateView, paired with the unregister in onDestroyView.
        EventBusProxy.register(this)
        // Only the first inflate creates the views, wires the listeners and opens the fixed router
        // route.
        if (binding == null) {
            binding = FragmentRegister2Binding.inflate(inflater, container, false)
            initView()
            initData()
            Router.buildRoute("/garden/game/strong/guide/set/block/other/dialog").navigate()
        }
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBusProxy.unregister(this)
    }

    /**
     * Any LoginBase event posted on the bus hides the keyboard, and it is delivered on the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceivedHideKeyboard(event: LoginBase) = hiddenKeyboard()

    override fun onResume() {
        super.onResume()
        setImmersive(true)
    }

    /**
     * Called by the presenter; it does nothing once binding is null.
     */
    override fun setLoading(loading: Boolean) {
        binding?.apply {
            if (loading) {
                loadingView.show()
            } else {
                loadingView.hide()
            }
        }
    }

    /**
     * Loads the picked file as a circular avatar only if it exists on disk, otherwise the current
     * image stays.
     */
    fun showLocalAvatar(path: String) {
        binding?.let {
            val file = File(path)
            if (file.exists()) {
                ImageLoader.loadFile(it.firstImage, file, circle = true)
            }
        }
    }

    /**
     * setText runs the nickname watcher, so the text is trimmed, counted and passed to the
     * presenter as if it were typed; the cursor moves to the end only for non-empty text.
     */
    override fun showNickname(nickname: String) {
        binding?.editText?.apply {
            setText(nickname)
            if (nickname.isNotEmpty()) {
                setSelection(text.length)
            }
        }
    }

    /**
     * Replaces the avatar with the server image at url, cropped to a circle like the WeChat and
     * local avatars.
     */
    override fun showServerAvatar(url: String) {
        binding?.firstImage?.apply {
            ImageLoader.loadUrl(this, url, isCircle = true)
        }
    }

}
