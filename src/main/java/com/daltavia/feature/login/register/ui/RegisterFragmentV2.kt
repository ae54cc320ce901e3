/*
 * Hosts a registration form for a nickname, a gender choice, a birthday and an avatar, and hands
 * each choice to a RegTagView presenter. onCreate reads the auth id and the optional mWxNickname
 * and mWxAvatar from the arguments and builds a RegisterPresenter. onCreateView inflates the
 * binding and wires it up once only, and reuses that binding on later calls. User edits update
 * local fields and the UI first and are then forwarded to the presenter. The presenter reports
 * back through the RegLoadingView overrides: setLoading, showNickname and showServerAvatar.
 */
package com.daltavia.feature.login.register.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydanix.feature.login.register.R
import com.cydanix.feature.login.register.databinding.FragmentRegisterV2Binding
import com.cydanix.member.common.dialog.UploadAvatarTipDialog
import com.velneto.core.uikit.picker.PickerDelegateFragment
import com.daltavia.base.network.utils.NetPageUtil
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.component.DialogFactory
import com.daltavia.core.uikit.containers.BaseFragment
import com.daltavia.feature.login.register.input.AgeDialog
import app.common3.TextLimiter
import app.common3.ToastUtils
import app.event.bus.EventBusProxy
import login.base.LoginBase
import photo.PhotoFileSize
import app.util7.FileUtils2
import app.image2.ImageLoader
import app.dranolor.dialog.NavigatorHolder
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import member.api2.RegisterRepository
import app.router.config.Router
import app.common.util.isNullish
import login.track.LoginTracker

import app.util7.KeyboardUtils
import java.io.File

class RegisterFragmentV2 : BaseFragment(), RegLoadingView {

    /**
     * This is not cleared in onDestroyView, so a recreated view reuses the same binding and skips
     * initView.
     */
    private var binding: FragmentRegisterV2Binding? = null
    /**
     * Prevents a second exit dialog from stacking on top of an open one. Every dialog exit path
     * resets it to false.
     */
    var isShowingExitDialog: Boolean = false
    private var mWxAvatar: String? = null
    private var mWxNickname: String? = null
    var presenter: RegTagView? = null
    /**
     * The default birthday is 2000-10-10. The dialog edits these three fields together, and
     * updateBirthdayUi renders them.
     */
    private var mYear = 2000
    private var mMonth = 10
    private var mDay = 10
    /**
     * The maximum nickname length, applied both to typed text and to the prefilled mWxNickname.
     */
    private val mMaxLength = 10

    private fun hiddenKeyboard() {
        // The hide is posted 100 ms later instead of running at once.
        binding?.root?.postDelayed({
            KeyboardUtils.clearAndHideKeyboard(requireActivity(), null)
        }, 100L)
    }

    private fun initData() {
        presenter?.dismissDialog()
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        binding?.apply {
            // Close and the system back button (see setOnBackListener below) both go through the
            // same exit confirmation.
            closeIcon.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    onBackPressed()
                }
            })
            // backIcon is where the chosen avatar image is loaded, so tapping it opens the same
            // picker as avatarIcon.
            backIcon.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    showLocalPhotoSelectDialog()
                }
            })
            avatarIcon.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    showLocalPhotoSelectDialog()
                }
            })
            clearIcon.setOnClickListener {
                presenter?.onTagsEmpty()
            }
            inputEditText.addTextChangedListener(object : TextWatcher {

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // Calling setText below runs this callback again with the trimmed text.
                    if (s == null) return
                    var content = s.toString()
                    val overLength = content.length > mMaxLength
                    // For example, 12 typed characters are over the 10-character limit.
                    // TextLimiter picks the cut point, the text is cut to that point and re-set,
                    // and the cursor moves to the end.
                    if (mMaxLength > 0 && overLength) {
                        val limitLength = TextLimiter.getLimitedLength(content, mMaxLength)
                        content = content.substring(0, limitLength)
                        inputEditText.setText(content)
                        inputEditText.setSelection(content.length)
                    }
                    setNickName(content)
                    // titleText is the next-step button. It stays disabled while the nickname is
                    // empty or only whitespace.
                    titleText.isEnabled = !content.isBlank()
                }
            })

            checkIcon.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    setGenderUi(0)
                }
            })
            arrowIcon.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    setGenderUi(1)
                }
            })

            // Shows the default date before any dialog opens.
            updateBirthdayUi()
            val listener = object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    showBirthdayDialog()
                }
            }
            // Four views share one listener, so a tap anywhere on the birthday row opens the date
            // dialog.
            leftFrame.setOnClickListener(listener)
            subtitleText.setOnClickListener(listener)
            helpIcon.setOnClickListener(listener)
            hintText.setOnClickListener(listener)

            titleText.setOnClickListener {
                presenter?.showHint(mWxAvatar)
                LoginTracker.trackLoginRegisterClick("fill_bisic_info", "next_step")
            }
            // A long mWxNickname is cut to mMaxLength characters with a plain substring. setText
            // then also fires the text watcher.
            if (!mWxNickname.isNullish()) {
                val length = mWxNickname?.length ?: 0
                val name = if (length > mMaxLength) {
                    mWxNickname?.substring(0, mMaxLength)
                } else {
                    mWxNickname
                }
                setNickName(name)
                inputEditText.setText(name)
            }
            if (!mWxAvatar.isNullish()) {
                presenter?.showSubtitle(mWxAvatar)
                ImageLoader.loadUrl(backIcon, mWxAvatar, circle = true)
            }
            // Sets the initial button state, which matters when the nickname was prefilled.
            titleText.isEnabled = !inputEditText.text.toString().isNullish()
            contentLayout.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    hiddenKeyboard()
                }
            })

            // Gender 0 is selected by default, and the presenter receives the starting gender and
            // date before any user input.
            setGenderUi(0)
            presenter?.showDate(mYear, mMonth, mDay)
        }
        setOnBackListener { onBackPressed() }
    }

    private fun onBackPressed() {
        // isShowingExitDialog is set only after showDialog returns. Repeated back presses while
        // the dialog is open do nothing.
        if (!isShowingExitDialog) {
            val dialog = DialogFactory.create {
                setTitle("未完成注册，是否退出?")
                setPositiveButton("我再看看") {
                    isShowingExitDialog = false
                }
                // Only this button actually leaves the page. The positive button and the dismiss
                // path just clear the flag.
                setNegativeButton("狠心离开") {
                    isShowingExitDialog = false
                    NavigatorHolder.popBack()
                }
                setOnDismissListener {
                    isShowingExitDialog = false
                }
            }
            NavigatorHolder.showDialog(dialog)
            isShowingExitDialog = true
        }
    }

    /**
     * Gender 0 selects the _man_ drawables, and any other value selects the _woman_ ones. The
     * presenter is told first, even if the binding is gone.
     */
    private fun setGenderUi(gender: Int) {
        presenter?.showCount(gender)
        binding?.apply {
            if (gender == 0) {
                checkIcon.setImageResource(R.drawable.login_a_gender_man_selected)
                arrowIcon.setImageResource(R.drawable.login_a_arrow_gender_man_selected)
            } else {
                checkIcon.setImageResource(R.drawable.login_a_gender_woman_selected)
                arrowIcon.setImageResource(R.drawable.login_a_arrow_gender_woman_selected)
            }
        }
    }

    private fun setNickName(name: String?) {
        // A null or blank name is never sent to the presenter, so clearing the field leaves the
        // presenter's last value unchanged.
        if (!name.isNullOrBlank()) {
            presenter?.showTitle(name)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showBirthdayDialog() {
        hiddenKeyboard()
        binding?.apply {
            inputEditText.clearFocus()
            // The dialog opens on the current date. Its callback stores the picked date, redraws
            // the row and forwards the date to the presenter.
            val dialog = AgeDialog.newInstance(mYear, mMonth, mDay) { y, m, d ->
                mYear = y
                mMonth = m
                mDay = d
                updateBirthdayUi()
                presenter?.showDate(y, m, d)
                hiddenKeyboard()
            }

            NavigatorHolder.showDialog(dialog, childFragmentManager)
        }
    }

    private fun showLocalPhotoSelectDialog() {
        binding?.apply {
            val dialog = UploadAvatarTipDialog.createDialog()
            dialog.setOnNextStepListener {
                // Launching the picker after the state has been saved would commit a fragment
                // transaction too late, so the tap is ignored.
                if (childFragmentManager.isStateSaved) return@setOnNextStepListener
                // Up to one image is selected, with auto compress and auto convert turned on. The
                // picker fragment is hosted in picker_container.
                PickerDelegateFragment.PickerBuilder().apply {
                    setAutoCompress(true)
                    setAutoConvert(true)
                    setMaxSelectCount(1)
                    setListener {
                        // A null or empty result and a missing file path both show the same toast.
                        if (it.isNullOrEmpty()) {
                            ToastUtils.showToast(getString(R.string.register_no_image_path))
                        } else {
                            val imagePath = it[0].filePath
                            if (imagePath.isNullOrEmpty()) {
                                ToastUtils.showToast(getString(R.string.register_no_image_path))
                            } else {
                                val fileSize = PhotoFileSize.getFileSize(FileUtils2, imagePath)
                                // The limit is 1024 * 1024 * 5 = 5,242,880. Larger files are
                                // rejected with a toast and never reach the presenter.
                                if (fileSize > 1024 * 1024 * 5) {
                                    ToastUtils.showToast(getString(R.string.register_upload_img_over_limit_size))
                                } else {
                                    // The presenter gets the path first, and then the local
                                    // preview is drawn.
                                    presenter?.showToast(imagePath)
                                    showLocalAvatar(imagePath)
                                }
                            }
                        }
                    }
                }.launch(this@RegisterFragmentV2, R.id.picker_container)
            }
            // The tip dialog is not shown if fragmentManager is null.
            fragmentManager?.let { fragmentManager ->
                dialog.show(fragmentManager, "tipDialog")
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateBirthdayUi() {
        binding?.apply {
            // Months and days are zero-padded, so year 2000, month 3, day 5 renders as
            // "2000.03.05".
            subtitleText.text = "$mYear." +
                    "%02d".format(mMonth) +
                    "." +
                    "%02d".format(mDay)
            hintText.text = zodiacOf(mMonth, mDay)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NetPageUtil.observePage(this, "register_page")
        // Missing arguments become empty strings, so these fields are non-null after onCreate.
        val authId: String = arguments?.getString(PARAM_AUTH_ID) ?: ""
        mWxNickname = arguments?.getString(PARAM_WX_NICKNAME) ?: ""
        mWxAvatar = arguments?.getString(PARAM_WX_AVATAR) ?: ""
        // The presenter is created before onCreateView, which initView relies on when it calls
        // presenter methods.
        presenter = RegisterPresenter(authId = authId, view = this, repository = RegisterRepository())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // This registration is paired with the unregister call in onDestroyView, once for each
        // view creation.
        EventBusProxy.register(this)
        // Setup runs only for the first inflation. Later view recreations return the kept root
        // without rewiring it.
        if (binding == null) {
            binding = FragmentRegisterV2Binding.inflate(inflater, container, false)
            initView()
            initData()
            Router.buildRoute("/garden/game/strong/guide/set/block/other/dialog")
                .navigate()
        }
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBusProxy.unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceivedHideKeyboard(event: LoginBase) {
        hiddenKeyboard()
    }

    override fun onResume() {
        super.onResume()
        setImmersive(true)
    }

    override fun setLoading(show: Boolean) {
        binding?.apply {
            if (show) {
                loadingView.show()
            } else {
                loadingView.hide()
            }
        }
    }

    fun showLocalAvatar(path: String) {
        binding?.apply {
            val avatarFile = File(path)
            // A path to a missing file leaves the current avatar unchanged.
            if (avatarFile.exists()) {
                ImageLoader.loadFile(backIcon, avatarFile, circle = true)
            }
        }
    }

    override fun showNickname(nickname: String) {
        binding?.apply {
            // This setText also runs the text watcher, so the length limit and the next-step
            // button state apply to presenter-supplied nicknames too.
            inputEditText.setText(nickname)
            if (nickname.isNotEmpty()) {
                inputEditText.setSelection(inputEditText.text.length)
            }
        }
    }

    override fun showServerAvatar(url: String) {
        binding?.apply {
            ImageLoader.loadUrl(backIcon, url, circle = true)
        }
    }

    companion object {
        const val PARAM_AUTH_ID = "auth_id"
        const val PARAM_WX_NICKNAME = "wx_nickname"
        const val PARAM_WX_AVATAR = "wx_avatar"
        /**
         * Each month splits at a cutoff day: days before it get the first name, and the rest get
         * the second. For example, month 3 day 20 gives the first name and day 21 gives the
         * second. A month outside 1..12 returns "".
         */
        fun zodiacOf(month: Int, day: Int): String {
            return when (month) {
                1 -> if (day < 21) "摩羯座" else "水瓶座"
                2 -> if (day < 20) "水瓶座" else "双鱼座"
                3 -> if (day < 21) "双鱼座" else "白羊座"
                4 -> if (day < 21) "白羊座" else "金牛座"
                5 -> if (day < 22) "金牛座" else "双子座"
                6 -> if (day < 22) "双子座" else "巨蟹座"
                7 -> if (day < 23) "巨蟹座" else "狮子座"
                8 -> if (day < 24) "狮子座" else "处女座"
                9 -> if (day < 24) "处女座" else "天秤座"
                10 -> if (day < 24) "天秤座" else "天蝎座"
                11 -> if (day < 23) "天蝎座" else "射手座"
                12 -> if (day < 22) "射手座" else "摩羯座"
                else -> ""
            }
        }

        /**
         * 初始化
         * @param authId 鉴权信息
         * @return RegisterFragmentV2
         */
        fun newInstance(
            authId: String,
            wxNickname: String?,
            wxAvatar: String?
        ) = RegisterFragmentV2().apply {
            // Empty or nullish nickname and avatar values are left out of the bundle, and onCreate
            // then reads those keys as "".
            val args = Bundle()
            args.putString(PARAM_AUTH_ID, authId)
            if (!wxNickname.isNullish()) {
                args.putString(PARAM_WX_NICKNAME, wxNickname)
            }
            if (!wxAvatar.isNullish()) {
                args.putString(PARAM_WX_AVATAR, wxAvatar)
            }
            arguments = args
        }
    }
}
