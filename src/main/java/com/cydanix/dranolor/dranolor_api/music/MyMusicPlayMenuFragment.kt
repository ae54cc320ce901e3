/*
 * Shows the user's song lists in a pull-to-refresh list loaded from MusicApi.categoryMenu, and
 * lets the user create, edit, delete or open a list and upload an audio file. onCreateView builds
 * the binding once, then runs initView, requestData and initListeners in that order. Later reloads
 * come from the refresh gesture, dialog callbacks, a successful delete or upload, and TypeEvent
 * events from the event bus. requestData switches between the list and controlLayout depending on
 * whether the server returned items. onActivityResult checks a picked file on the device before
 * sending it as a multipart upload.
 */
package com.cydanix.dranolor.dranolor_api.music

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.room.MusicApi
import app.common.request.HttpLauncher as RequestExecutor
import app.common3.AppGlobals
import app.common3.ToastUtils
import com.cydanix.dranolor.dranolor_api.databinding.FragmentMyMusicPlayBinding
import com.cydanix.dranolor.dranolor_api.dialog.music.MusicCreateDialog
import com.cydanix.dranolor.dranolor_api.dialog.music.MusicLiveSingleMenuDialog
import com.cydanix.dranolor.dranolor_api.music.adapter.PublicLiveMyMusicAdapter
import com.daltavia.core.uikit.component.hintDialog
import com.daltavia.core.uikit.containers.BaseImmersiveFragment
import app.event.bus.EventBusProxy
import app.event.model.TypeEvent
import java.io.File
import app.dranolor.mic.MediaFileUtils
import app.dranolor.dialog.NavigatorHolder
import app.api4.RetrofitProvider
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import router.Router

class MyMusicPlayMenuFragment : BaseImmersiveFragment() {

    /**
     * Read only when building the upload request, where orEmpty keeps the text part non-null.
     */
    private var categoryId: String? = null

    /**
     * Kept across view recreation: onCreateView inflates only when this is null, so setup and the
     * first load run once per fragment instance. All view access goes through ?. calls.
     */
    var mBinding: FragmentMyMusicPlayBinding? = null

    private fun initListeners() {
        mBinding?.coverImage?.setOnClickListener {
            NavigatorHolder.popBack()
        }
        mBinding?.titleText?.setOnClickListener {
            val fragment = MusicSearchFragment.newInstance(MusicSearchFragment.PageSource.MY_MUSIC_LIST)
            NavigatorHolder.navigateTo(fragment)
        }
        mBinding?.artistText?.setOnClickListener {
            // The create dialog's callback reloads the list, so a new list appears without a
            // manual refresh.
            val fragment = MusicCreateDialog.newInstance(1, "", "") {
                requestData()
            }
            fragment.show(childFragmentManager, "MusicCreateDialog")
        }

        // Load-more is switched off. Only the first callback given to setListener does work,
        // reloading the whole list; the second is empty.
        mBinding?.refreshLayout?.setLoadMoreEnable(false)
        mBinding?.refreshLayout?.setListener({
            requestData()
        }) {

        }
    }

    private fun initView() {
        // The loading view stays visible until requestData's success, error or failure handler
        // hides it.
        mBinding?.loadingView?.show()
        mBinding?.recyclerView?.layoutManager = LinearLayoutManager(context)
    }

    /**
     * Fetches every list in one call with no paging. Each success builds a fresh adapter instead
     * of updating the existing one.
     */
    fun requestData() {
        val call =
            RetrofitProvider.instance.getInstanceForClass(MusicApi::class.java).categoryMenu()
        RequestExecutor.request(call) {
            setOnSuccess { api, body ->
                mBinding?.refreshLayout?.stopRefreshAndLoadMore()
                mBinding?.loadingView?.hide()
                // A null body and a null or empty list are handled the same way: controlLayout
                // replaces the RecyclerView.
                if (body == null || body.list.isNullOrEmpty()) {
                    mBinding?.controlLayout?.visibility = View.VISIBLE
                    mBinding?.recyclerView?.visibility = View.GONE
                } else {
                    mBinding?.controlLayout?.visibility = View.GONE
                    mBinding?.recyclerView?.visibility = View.VISIBLE
                    // With no attached context the adapter is null, so the RecyclerView gets no
                    // adapter and the listener below is never set.
                    val adapter = context?.let {
                        PublicLiveMyMusicAdapter(it, body.list, true)
                    }
                    mBinding?.recyclerView?.adapter = adapter
                    // Item type 1 opens the per-list menu, type 2 builds a route to the list's
                    // details page, and any other value does nothing.
                    adapter?.setListener { adapter, info, pos, type ->
                        when (type) {
                            1 -> {
                                MusicLiveSingleMenuDialog.newInstance(pos,
                                    object : MusicLiveSingleMenuDialog.DialogListener {
                                        override fun onSecondClick(position: Int) {
                                            //删除
                                            info?.let {
                                                // The delete call needs both fields, so an item
                                                // missing either one shows no dialog.
                                                if (info.name != null && info.category_id != null) {
                                                    NavigatorHolder.showDialog(
                                                        hintDialog {
                                                            setTitle("确定删除此歌单")
                                                            setMessage(info.name!!)
                                                            setPositiveButton("取消")
                                                            // The delete request runs from the button set with
                                                            // setNegativeButton; the button set with
                                                            // setPositiveButton has no action attached here.
                                                            setNegativeButton("确定") {
                                                                val call =
                                                                    RetrofitProvider.instance.getInstanceForClass(
                                                                        MusicApi::class.java
                                                                    )
                                                                        .songMenuOperation(
                                                                            info.name!!,
                                                                            3,
                                                                            info.category_id!!
                                                                        )
                                                                RequestExecutor.request(
                                                                    call
                                                                ) {
                                                                    // After a successful delete the whole list is
                                                                    // fetched again. Errors and failures only show a
                                                                    // toast and leave the list unchanged.
                                                                    setOnSuccess { api, body ->
                                                                        requestData()
                                                                    }
                                                                    setOnError { api, body ->
                                                                        ToastUtils.show(
                                                                            "删除失败"
                                                                        )
                                                                    }
                                                                    setOnFailure { api, body ->
                                                                        ToastUtils.show(
                                                                            "删除失败"
                                                                        )
                                                                    }
                                                                }
                                                            }
                                                            setOnDismissListener {
                                                            }
                                                        })
                                                }
                                            }
                                        }

                                        override fun onThirdClick(position: Int) {
                                            //编辑
                                            info?.let {
                                                // Opens the same dialog used for creating a list,
                                                // filled with this item's name and category_id. Its
                                                // callback reloads the list after an edit.
                                                if (info.name != null && info.category_id != null) {
                                                    val fragment = MusicCreateDialog.newInstance(
                                                        2,
                                                        info.name!!,
                                                        info.category_id!!
                                                    ) {
                                                        requestData()
                                                    }
                                                    fragment.show(
                                                        childFragmentManager,
                                                        "MusicCreateDialog"
                                                    )
                                                }
                                            }

                                        }

                                        override fun cancel() {

                                        }

                                    }).show(childFragmentManager, "PublicLiveOwnerMenuDialog")
                            }
                            2 -> {
                                // category_id and name are read with ?., so a null info still
                                // builds the route, with null parameters.
                                Router.buildRoute("/public/my/musicInfo")
                                    .addParameter("category_id", info?.category_id)
                                    .addParameter("m_name", info?.name)
                                    .build()
                            }
                        }
                    }
                }

            }
            // Error and failure leave the screen in the same state as an empty result:
            // controlLayout is shown and the list is hidden.
            setOnError { api, body ->
                mBinding?.controlLayout?.visibility = View.VISIBLE
                mBinding?.recyclerView?.visibility = View.GONE
                mBinding?.refreshLayout?.stopRefreshAndLoadMore()
                mBinding?.loadingView?.hide()
            }
            setOnFailure { api, body ->
                mBinding?.controlLayout?.visibility = View.VISIBLE
                mBinding?.recyclerView?.visibility = View.GONE
                mBinding?.refreshLayout?.stopRefreshAndLoadMore()
                mBinding?.loadingView?.hide()
            }
        }
    }

    private fun gotoOpenPermission(context: Context) {
        try {
            val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
            intent.data = Uri.fromParts("package", context.packageName, null)
            context.startActivity(intent)
        } catch (e: Exception) {
        }
    }

    /**
     * Only results with request code 2001 and RESULT_OK are handled. If the path cannot be
     * resolved, handling ends with no message.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 2001 && resultCode == Activity.RESULT_OK) {
            val uri = data?.data
            val path = MediaFileUtils.getInstance(context).resolvePath(uri)
            if (path != null) {
                // The retriever is released in finally on every exit, including the early returns
                // below and the catch path.
                val mediaMetadataRetriever = MediaMetadataRetriever()
                try {
                    mediaMetadataRetriever.setDataSource(path)
                    // Declared as var so the fallbacks further down can replace it.
                    var m_name = mediaMetadataRetriever.extractMetadata(7)
                    val m_singer = mediaMetadataRetriever.extractMetadata(1)

                    val m_desc = mediaMetadataRetriever.extractMetadata(2)
                    val m_duration = mediaMetadataRetriever.extractMetadata(9)

                    val m_size = File(path).length()

                    val mimeType = mediaMetadataRetriever.extractMetadata(12)

                    // MIME types containing "aac" are rejected before any other check runs.
                    if (mimeType != null && mimeType.contains("aac")) {
                        ToastUtils.show("上传歌曲不符合要求")
                        return
                    }
                    // Accepted values run from 30000 to 3600000 inclusive, so 29999 is rejected
                    // and 30000 passes. A null value throws at !! and reaches the catch block,
                    // which shows the failure toast.
                    if (m_duration!!.toLong() < 30000 || m_duration!!.toLong() > 60 * 60 * 1000) {
                        //上传歌曲不符合要求
                        ToastUtils.show("上传歌曲不符合要求")
                        return
                    }
                    // Accepted range is 102400 (100 * 1024) to 104857600 (100 * 1024 * 1024),
                    // inclusive.
                    if (m_size < 100 * 1024 || m_size > 100 * 1024 * 1024) {
                        //上传歌曲不符合要求
                        ToastUtils.show("上传歌曲不符合要求")
                        return
                    }

                    // A missing file normally fails the size check first, because File.length()
                    // returns 0 for a file that does not exist.
                    val file = File(path)
                    if (!file.exists()) {
                        //上传歌曲不符合要求
                        ToastUtils.show("上传歌曲不符合要求")
                        return
                    }
                    // Shown only after every check passes. Each later outcome, including the catch
                    // block, hides it again.
                    mBinding?.loadingView?.show()
                    val fileBody = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
                    // The file is sent under the form field "audio" and keeps its own file name.
                    val part = MultipartBody.Part.createFormData("audio", file.name, fileBody)
                    val requestId =
                        categoryId.orEmpty().toRequestBody("text/plain".toMediaTypeOrNull())
                    // Name fallback order is the metadata read into m_name, then m_singer, then
                    // the file name up to its first dot. For example, "track.v2.mp3" becomes
                    // "track". An empty m_singer also falls through to the file name.
                    if (m_name == null) {
                        m_name = m_singer ?: ""
                    }
                    if (m_name.isEmpty()) {
                        m_name = File(path).name
                        m_name = m_name.substring(0, m_name.indexOf('.'))
                    }

                    val RmName =
                        m_name.toRequestBody("text/plain".toMediaTypeOrNull())

                    // Sent as the fourth part of the upload, with a null value replaced by "".
                    val RmSigner = (m_desc ?: "").toRequestBody("text/plain".toMediaTypeOrNull())
                    val call =
                        RetrofitProvider.instance.getInstanceForClass(MusicApi::class.java)
                            .uploadSingle(part, requestId, RmName, RmSigner)
                    RequestExecutor.request(call) {
                        // Success shows a toast and reloads the list before hiding the loading
                        // view. Error and failure only show a toast.
                        setOnSuccess { api, body ->
                            ToastUtils.show("上传成功,审核中")
                            requestData()
                            mBinding?.loadingView?.hide()
                        }
                        setOnError { api, body ->
                            ToastUtils.show("上传失败")
                            mBinding?.loadingView?.hide()
                        }
                        setOnFailure { api, body ->
                            ToastUtils.show("上传失败")
                            mBinding?.loadingView?.hide()

                        }
                    }
                } catch (e: Exception) {
                    // Any exception during reading, checking or building the request ends here
                    // with a failure toast and a hidden loading view.
                    ToastUtils.show("上传失败")
                    mBinding?.loadingView?.hide()
                    e.printStackTrace()
                } finally {
                    try {
                        mediaMetadataRetriever.release()
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Paired with the registration in onCreateView. Because it runs in onDestroy, events are
        // still received while the fragment has no view.
        EventBusProxy.unregister(this)
    }

    /**
     * Delivered on the main thread. Type 1 reloads the list, type 2 closes this page only while
     * the app is in the foreground, and other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshSongList(event: TypeEvent) {
        if (event.type == 1) {
            requestData()
        } else if (event.type == 2) {
            if (AppGlobals.instance.isForeground()) {
                NavigatorHolder.popBack()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Router.inject(this)
        // Registration runs on every call, while the binding, setup and first load happen only
        // when mBinding is null.
        EventBusProxy.register(this)
        if (mBinding == null) {
            mBinding = FragmentMyMusicPlayBinding.inflate(inflater, container, false)
            initView()
            requestData()
            initListeners()
        }
        // Returns the cached root view when it already exists, so a recreated view shows the list
        // as it was last loaded.
        return mBinding?.root
    }

}
