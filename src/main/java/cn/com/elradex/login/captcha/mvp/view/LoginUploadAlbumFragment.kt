/*
 * Lets the user pick photos, upload them and continue registration, counting at most six uploads.
 * Tapping the add cell shows an example dialog, whose callback calls requestPhotos. That method
 * checks storage permission and either opens PhotoPicker or, on denial, offers a settings dialog.
 * onActivityResult uploads the picked paths and appends the results to uploadedFiles, which the
 * adapter displays and which decides whether Next is enabled. Next stores the uploaded paths in
 * RegisterFlow before submitting, and Skip submits without storing them; either way the real-name
 * page opens only after a successful submit.
 */
package cn.com.elradex.login.captcha.mvp.view

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import app.feature.account.login.register.data.remote.RegisterHelper
import app.feature.account.login.register.data.remote.UploadResultRequester
import cn.com.elradex.login.captcha.event.PageAboutMeEvent
import cn.com.elradex.login.captcha.storage.RegisterFlow
import cn.com.elradex.login.captcha.R
import cn.com.elradex.login.captcha.bean.UploadFileResultBean
import cn.com.elradex.login.captcha.databinding.LoginFragmentUploadAlbumBinding
import cn.com.elradex.login.captcha.dialog.LoginUploadAlbumExampleDialog
import cn.com.elradex.login.captcha.mvp.adapter.AlbumListAdapter
import com.luck.picture.lib.decoration.GridDividerItemDecoration
import com.daltavia.core.uikit.containers.BaseFragment
import com.daltavia.core.uikit.dialog.CustomTextHintDialog
import member.util.EventTracker
import app.log6.LogUtil
import app.common2.NetworkUtils
import app.runtime.support.PermissionHelper
import app.util.StringUtils
import app.event.bus.EventBusProxy as EventBusHelper
import common.framework.core.common.event.PermissionDeniedEvent
import app.util.StringUtils as TextUtil
import core.app.common.base.navigation.AnalyticsUtil
import app.tracking3.AnalyticsRegistry
import analytics.AnalyticsTracker
import app.permission.PermissionModule as PermissionManagerProvider
import app.view.click.DebouncedClickListener
import photo.picker.PhotoPicker
import lib.permission.setting.PermissionSettings as PermissionFilter
import lib.permission.setting.PermissionSettings
import java.util.Locale

/**
 * 上传相册
 */
class LoginUploadAlbumFragment : BaseFragment() {
    /**
     * Inflated only while null in onCreateView and cleared in onDestroyView, so the binding getter
     * throws if it is used while no view exists.
     */
    private var _binding: LoginFragmentUploadAlbumBinding? = null
    private val logTag = LoginUploadAlbumFragment::class.java.simpleName
    /**
     * Handed to the adapter and changed by both its delete callback and the upload callback, each
     * followed by notifyDataSetChanged and refreshNextButton.
     */
    private val uploadedFiles = ArrayList<UploadFileResultBean>()
    private var adapter: AlbumListAdapter? = null
    /**
     * Passed to PhotoPicker.pick and compared in onActivityResult to recognise the picker's
     * result.
     */
    private val requestCode = 16
    /**
     * Time the last denial dialog was shown, used to drop repeat dialogs within 500 ms.
     */
    private var lastDialogTime = 0L

    /**
     * Returns null when permissions is null or empty; otherwise builds a dialog whose positive
     * button leads to the app's permission settings.
     */
    private fun createPermissionDialog(context: Context, title: String?, content: String?, permissions: Array<String>?): CustomTextHintDialog? {
        LogUtil.d(logTag, "createPermissionDialog :: permissions size = " + permissions?.size)
        if (permissions.isNullOrEmpty()) {
            return null
        }
        var clicked = false

        // Cuts the Activity's localClassName at the first dot, e.g. "ui.MainActivity" gives "ui",
        // or gives "" when context is not an Activity; the result is only logged.
        val eventTitle = context.let {
            it as? Activity
        }?.localClassName?.let {
            if (it.contains(".")) {
                it.split(".").first()
            } else {
                it
            }
        } ?: ""

        LogUtil.d(logTag, "createPermissionDialog :: eventTitle = $eventTitle")
        // Uses the default title resource whenever TextUtil.isEmpty reports the given title empty.
        val dialogTitle = if (TextUtil.isEmpty(title)) {
            context.getString(R.string.uikit_permission_dialog_title_text)
        } else {
            title
        }
        // Without given content, the text names the permissions that are still not granted.
        val dialogContent = if (StringUtils.isEmpty(content)) {
            val notGrantedPermissions = ArrayList<String>()
            permissions?.forEach {
                val currentVersion = Build.VERSION.SDK_INT
                LogUtil.d(logTag, "createPermissionDialog :: OnShowListener -> onShow :: SDK_INT = $currentVersion")
                // Below API 23 each permission is listed without calling checkSelfPermission.
                if (currentVersion < Build.VERSION_CODES.M) {
                    notGrantedPermissions.add(it)
                    return@forEach
                }
                val checkResult = ContextCompat.checkSelfPermission(context, it)
                LogUtil.d(logTag, "createPermissionDialog :: OnShowListener -> onShow ::"
                        + "\ncheckResult = $checkResult, permission = $it")
                if (checkResult != PackageManager.PERMISSION_GRANTED) {
                    notGrantedPermissions.add(it)
                }
            }

            // Joins the display names with "、" before middle items and "和" before the last, e.g.
            // [A, B, C] gives "A、B和C" and a single name stays "A".
            val permissionDisplayNames = PermissionFilter.transformText(context, notGrantedPermissions)
            var filterPermissionString = ""
            permissionDisplayNames?.let {
                val maxIndex = it.lastIndex
                it.forEachIndexed { index, permissionName ->
                    LogUtil.d(logTag, "createPermissionDialog :: OnShowListener -> onShow "
                            + ":: maxIndex = $maxIndex, index = $index, permissionName = $permissionName")
                    var name = permissionName
                    if (index != 0) {
                        name = if (index < maxIndex) {
                            "、$name"
                        } else {
                            "和$name"
                        }
                    }
                    filterPermissionString += name
                }
            }
            // The joined names fill both format arguments of the content string.
            context.getString(R.string.uikit_permission_dialog_content_text, filterPermissionString, filterPermissionString)
        } else {
            content
        }
        val dialog = CustomTextHintDialog(context)
        dialog.setTitleText(dialogTitle ?: "")
        dialog.setContentText(dialogContent ?: "")
        val cancelString = context.getString(R.string.uikit_dialog_negative_button)
        dialog.setNegativeText(cancelString)
        val ottoText = context.getString(R.string.uikit_permission_dialog_positive_text)
        dialog.setPositiveText(ottoText)

        // The positive button opens settings; the negative one runs no code of its own.
        dialog.setClickListener(object : CustomTextHintDialog.ClickCallback {
            override fun onPositiveClick(customTextHintDialog: CustomTextHintDialog) {
                clicked = true
                val lowerCaseBrand = Build.BRAND.lowercase(Locale.getDefault())
                // For this brand an explicit app-details intent built from the package URI is
                // started with FLAG_ACTIVITY_NEW_TASK, which lets it start from a context that is
                // not an Activity.
                if (lowerCaseBrand.contains("vivo")) {
                    val intent = Intent()
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    val uri = Uri.fromParts("package", context.packageName, null)
                    intent.data = uri
                    context.startActivity(intent)
                } else {
                    PermissionSettings.settingService(context).execute()
                }
            }

            override fun onNegativeClick(customTextHintDialog: CustomTextHintDialog) {
            }
        })
        return dialog
    }

    /**
     * Only a successful submit with a non-null result advances the stored step and opens the
     * real-name page; on failure the user stays here.
     */
    private fun navigateToRealName() {
        RegisterHelper().submit { success, register ->
            if (success && register != null) {
                RegisterFlow.setStep(7)
                AnalyticsUtil.openFragment(LoginUploadRealNameFragment())
            }
        }
    }

    private val binding: LoginFragmentUploadAlbumBinding
        get() = _binding!!

    private fun initRecyclerView() {
        // The first callback shows the example dialog, which starts requestPhotos; the second
        // removes the tapped item, refreshes the whole list and rechecks Next.
        adapter = AlbumListAdapter(context, uploadedFiles, { AnalyticsUtil.showDialog(LoginUploadAlbumExampleDialog { requestPhotos() }) }, { position ->
            uploadedFiles.removeAt(position)
            adapter?.notifyDataSetChanged()
            refreshNextButton()
        })

        binding.run {
            recyclerView.adapter = adapter
            // Three columns per row.
            recyclerView.layoutManager = GridLayoutManager(context, 3)
            recyclerView.addItemDecoration(GridDividerItemDecoration(11, 13))
        }
    }

    /**
     * Reads _binding rather than binding, so a call after onDestroyView is skipped instead of
     * throwing.
     */
    private fun refreshNextButton() {
        _binding?.run {
            buttonNext.isEnabled = uploadedFiles.isNotEmpty()
        }
    }

    /**
     * Six minus the current count, floored at zero, e.g. four uploaded gives 2, so the picker
     * allows two more; six or more gives 0.
     */
    private fun getRemainingCount(): Int {
        val remainingCount = 6 - uploadedFiles.size
        return if (remainingCount < 0) {
            0
        } else {
            remainingCount
        }
    }

    /**
     * 请求权限并挑选图片
     */
    private fun requestPhotos() {
        // Only WRITE_EXTERNAL_STORAGE is checked before picking.
        val permissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        if (PermissionHelper.hasPermissions(context, permissions)) {
            PhotoPicker.pick(this, requestCode, getRemainingCount())
        } else {
            context?.run {
                PermissionManagerProvider.getManager().requestPermission(this, permissions) {
                    onGranted {
                        // The remaining count is computed again at grant time, so it reflects the
                        // list at that moment.
                        PhotoPicker.pick(this@LoginUploadAlbumFragment, requestCode, getRemainingCount())
                    }
                    // Posts PermissionDeniedEvent, then shows the settings dialog only while the
                    // activity is valid and more than 500 ms have passed since the last one, e.g.
                    // a second denial 300 ms later shows nothing.
                    onDenied {
                        EventBusHelper.post(PermissionDeniedEvent())
                        context?.let {
                            if (!NetworkUtils.isActivityValid(activity)) {
                                return@onDenied
                            }
                            val currentTimeMillis = System.currentTimeMillis()
                            if (currentTimeMillis - lastDialogTime > 500L) {
                                createPermissionDialog(it, null, null, permissions)?.show()
                                lastDialogTime = currentTimeMillis
                            }
                        }
                    }
                }
            }
        }
    }

    private fun initView() {
        binding.run {
            customProgressBar.setView(7)

            initRecyclerView()

            buttonNext.setOnClickListener(object : DebouncedClickListener() {
                override fun onDebouncedClick(view: View?) {
                    // Copies each non-null path into the stored pictures and saves RegisterFlow
                    // before submitting, so the stored list matches the screen even if the submit
                    // fails; items with a null path are left out.
                    RegisterFlow.getStorageInfo().run {
                        val files = arrayListOf<String>()
                        uploadedFiles.forEach {
                            it.path?.let(files::add)
                        }
                        pictures = files
                    }
                    RegisterFlow.save()
                    navigateToRealName()
                    EventTracker.track("life_photo_page", "next_step")
                }
            })

            // Skip neither writes pictures nor saves RegisterFlow; it goes straight to the submit.
            textSkip.setOnClickListener(object : DebouncedClickListener() {
                override fun onDebouncedClick(view: View?) {
                    navigateToRealName()
                    EventTracker.track("life_photo_page", "jump")
                }
            })
        }
        setOnBackListener { }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results that are not RESULT_OK or not for requestCode are ignored, and the loading view
        // is never shown for them.
        if (resultCode == Activity.RESULT_OK && requestCode == this.requestCode) {
            // Shown before reading paths; it is hidden in the upload callback, or at once when no
            // paths come back.
            binding.loading.show()
            val path = if (data != null) {
                PhotoPicker.obtainPaths(data)
            } else {
                null
            }
            if (!path.isNullOrEmpty()) {
                // Results are appended, so photos uploaded earlier stay; a failed or empty result
                // leaves the list unchanged apart from hiding the loading view.
                UploadResultRequester().upload(path) { success, result ->
                    _binding?.run {
                        loading.hide()
                    }
                    if (success && !result.isNullOrEmpty()) {
                        uploadedFiles.addAll(result)
                        adapter?.notifyDataSetChanged()
                        refreshNextButton()
                    }
                }
            } else {
                binding.loading.hide()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflation and initView run only when no binding exists; after onDestroyView clears it, a
        // new view is inflated and wired again.
        if (_binding == null) {
            _binding = LoginFragmentUploadAlbumBinding.inflate(inflater, container, false)
            initView()
        }
        return _binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Sends a page event on every resume, with the page name string passed exactly as written.
        AnalyticsRegistry.get(AnalyticsTracker::class.java)?.track(PageAboutMeEvent().apply { setPageName("page_photo ") })
    }
}
