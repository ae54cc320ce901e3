/*
 * Runs the last registration step, where the user picks, crops and uploads an avatar, or skips to
 * the home screen. onCreateView inflates the binding once, and initView passes the stored register
 * age and sex to the presenter and decides whether the skip text shows. Tapping the title or
 * receiving an AvatarSelectedEvent opens the image chooser behind a permission check. The chooser
 * result starts a crop, and the crop result uploads the file, with avatarPath carrying the crop
 * output path between those two steps. The presenter reports back through showExampleAvatars,
 * onUploadSuccess and onUploadError.
 */
package cn.com.elradex.login.captcha.mvp.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.recyclerview.widget.LinearLayoutManager
import app.client.login.feature.captcha.mvp.contract.CaptchaLastStepPresenter
import app.client.login.feature.captcha.mvp.contract.CaptchaLastStepView
import app.client.login.feature.captcha.mvp.presenter.CaptchaLastStepPresenterImpl
import member.api2.RegisterRepository
import app.session.AuthSession as AppSession
import cn.com.elradex.login.captcha.bean.ExampleAvatar
import cn.com.elradex.login.captcha.databinding.LoginFragmentCaptchaLastBinding
import cn.com.elradex.login.captcha.mvp.adapter.ExampleAvatarAdapter
import com.daltavia.core.common.bean.NoAuthConfig
import com.daltavia.core.uikit.containers.BaseFragment
import app.storage2.StorageManager
import lib.core.base.storage.config.prefs.SpHelper as PreferenceHelper
import lib.platform.core.auth.permission.PermissionGate
import lib.platform.core.common.event.AvatarSelectedEvent
import app.event.bus.EventBusProxy as EventBusHelper
import com.daltavia.apm.core.tools.base.utils.DeviceUtils
import base.kit.common.core.util.NoAuthConfigHelper
import photo.picker.PhotoPicker as ImagePicker
import app.router.config.Router
import app.log6.Logger
import member.util.EventTracker
import org.greenrobot.eventbus.Subscribe
import java.util.Locale

class CaptchaFragmentLastStep : BaseFragment(), CaptchaLastStepView {

    private val logTag = "CaptchaFragmentLastStep"
    private var binding: LoginFragmentCaptchaLastBinding? = null
    /**
     * Built when the fragment is constructed and given this view, so presenter callbacks land on
     * this instance.
     */
    private var presenter: CaptchaLastStepPresenter = CaptchaLastStepPresenterImpl(this, RegisterRepository())
    /**
     * Read once at construction, so later config changes are not seen here.
     */
    private var noAuthConfig: NoAuthConfig? = NoAuthConfigHelper.getConfig()
    /**
     * These request codes tell chooser and crop results apart in onActivityResult, so they must
     * differ.
     */
    private val requestChooseAvatar = 0x10
    private val requestCropAvatar = 0x11
    /**
     * Crop aspect ratio, used for the crop frame and to derive the target height in startCrop.
     */
    private val cropWidth = 321F
    private val cropHeight = 348F
    private val outputSize = 1600
    /**
     * Set in startCrop before the crop launches and read on the crop result; if it is null,
     * nothing is uploaded.
     */
    private var avatarPath: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Runs on every view creation and is paired with unregister in onDestroyView.
        EventBusHelper.register(this)
        // The binding outlives onDestroyView, so a recreated view reuses the same root, and
        // initView and initListener run only on first inflation.
        if (binding == null) {
            binding = LoginFragmentCaptchaLastBinding.inflate(inflater, container, false)
            initView()
            initListener()
        }
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBusHelper.unregister(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Non-OK results are ignored for both request codes.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                requestChooseAvatar -> {
                    val path = if (data != null) {
                        // Only the first picked path is used; an empty list yields null, which is
                        // logged as an error.
                        ImagePicker.getPickedPaths(data).firstOrNull()
                    } else {
                        null
                    }

                    if (path != null) {
                        Logger.instance().d(logTag, "onActivityResult :: CHOOSE : path = $path")
                        startCrop(path)
                    } else {
                        Logger.instance().e(logTag, "onActivityResult :: CHOOSE : error, path is null")
                    }
                }

                requestCropAvatar -> {
                    Logger.instance().d(logTag, "onActivityResult :: CROP : path = $avatarPath")
                    // Copied to a local so the null check still holds for the upload call.
                    val path = avatarPath
                    if (path != null) {
                        uploadAvatar(path)
                    }
                }
            }
        }
    }

    /**
     * Delivered by the event bus while registered and opens the same picker as the title tap.
     */
    @Subscribe
    fun onAvatarSelected(event: AvatarSelectedEvent) {
        openAvatarPicker()
    }

    override fun showExampleAvatars(list: List<ExampleAvatar>?) {
        Logger.instance().i(logTag, "notifyExampleAvatarView :: data size = ${list?.size}")
        binding?.recyclerView?.also { recyclerView ->
            recyclerView.layoutManager = LinearLayoutManager(getSafeContext(), LinearLayoutManager.HORIZONTAL, false)

            // A null or empty list falls back to the presenter's own example avatars.
            val data = if (list.isNullOrEmpty()) {
                presenter.getExampleAvatars()
            } else {
                list
            }

            recyclerView.adapter = ExampleAvatarAdapter(getSafeContext(), data)
        }

    }

    override fun onUploadSuccess(message: String?) {
        // Records register step 2 before leaving for home.
        StorageManager.getPreferences().putInt("REGISTER_STEP", 2)

        binding?.loadingView?.hide()
        Router.navigate("/home/main")
    }

    override fun onUploadError(message: String?) {
        // Only the loading view is hidden, so the user stays on this screen and can pick again.
        binding?.loadingView?.hide()
    }


    private fun initView() {
        if (binding != null) {
            // Age and sex come from preferences written by earlier steps.
            val age = PreferenceHelper.getInt(StorageManager.getPreferences(), "register_age")
            val sex = PreferenceHelper.getInt(StorageManager.getPreferences(), "register_sex")
            presenter.setRegisterInfo(age, sex)
            updateSkipButtonVisibility(sex)
        }
    }

    private fun updateSkipButtonVisibility(sex: Int) {
        getSafeContext()?.also {
            // A null manufacturer becomes an empty string, so the match below fails.
            val deviceBrand = (DeviceUtils.getManufacturer() ?: "").lowercase(Locale.ROOT)


            // On other manufacturers the skip text keeps its inflated visibility.
            if (deviceBrand.contains("huawei")) {
                binding?.submitText?.also { view ->
                    val isShow = noAuthConfig?.is_show_skip_male_or_female
                    // With no config the skip text is hidden. Otherwise the female flag applies,
                    // or the male flag when sex is 0, and a flag of 1 shows it. Example: sex 1
                    // with female 1 and male 0 shows it.
                    view.visibility = if (isShow == null) {
                        View.GONE
                    } else {

                        var result = isShow.female == 1
                        // sex 0 is male
                        if (sex == 0) {
                            result = isShow.male == 1
                        }

                        if (result) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }

                    }
                }
            }
        }
    }

    private fun initListener() {
        binding?.also {
            // Back opens the no-avatar tip page.
            setOnBackListener { Router.build("/account/no/avatar/tip").navigate() }
            it.titleText.setOnClickListener { openAvatarPicker() }
            // Skipping goes home without writing a register step.
            it.submitText.setOnClickListener { Router.navigate("/home/main") }
        }
    }

    private fun openAvatarPicker() {
        EventTracker.track("page_avatar_uploading", "button_upload_avatar")
        // When detached nothing opens, though the tracking event has already been sent.
        context?.also {

            // Fades the root to full opacity over 200 ms as the chooser opens.
            binding?.rootLayout?.animate()?.also { animator ->
                animator.setInterpolator(LinearInterpolator())
                animator.alpha(1f)
                animator.setDuration(200)
                animator.start()
            }

            // The chooser opens only through the permission gate, with requestChooseAvatar so its
            // result returns to onActivityResult.
            PermissionGate.runWithPermission(it) {
                ImagePicker.openChooser(this, requestChooseAvatar)
            }
        }
    }

    private fun startCrop(path: String) {
        // requireContext throws when the fragment is detached.
        val context = requireContext()
        val filePath = ImagePicker.prepareAvatarPath(context, path)
        avatarPath = filePath
        // keeps the crop aspect ratio for the output size
        var targetHeight = (outputSize * cropWidth / cropHeight).toInt()
        ImagePicker.startCrop(context, this, path, filePath, requestCropAvatar, cropWidth, cropHeight, targetHeight, outputSize)
    }

    private fun uploadAvatar(path: String) {
        // A missing token is sent as an empty string, and the loading view stays shown until an
        // upload callback hides it.
        val token = AppSession.getToken() ?: ""
        binding?.loadingView?.show()
        presenter.uploadAvatar(token, path)
    }
}
