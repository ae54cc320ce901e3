/*
 * Lets the user set the current room's background by picking an item from one of two grids or by
 * uploading a photo, and sends each choice through a presenter created in onCreateView. A tap on
 * an item asks for confirmation, then selectBackground either saves an owned item's URL or posts
 * an item_id multipart request. The upload tile opens a one-photo picker; the chosen file is
 * compressed on a single background thread and posted with item_id -1. The RoomBackgroundCallback
 * overrides fill both grids, move the highlighted item, broadcast a BackgroundEvent and leave the
 * screen. mPostMultiPartList is shared, and it is cleared before each request.
 */
package com.cydanix.dranolor.dranolor_api

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.cydanix.core.common.data.member.Member
import com.cydanix.dranolor.dranolor_api.adapter.DranoLorBackgroundAdapter
import com.cydanix.dranolor.dranolor_api.bean.DranoLorBackgroundItemBean
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveExchangeBgResult
import com.cydanix.dranolor.dranolor_api.databinding.DranoLorBackgroundSelectBinding
import com.velneto.core.uikit.picker.PickerDelegateFragment
import com.daltavia.base.network.utils.NetPageUtil
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.uikit.component.hintDialog
import com.daltavia.core.uikit.containers.BaseFragment
import app.dranolor.callback.RoomBackgroundCallback
import app.dranolor.callback.RoomItemCallback
import app.dranolor.dialog.NavigatorHolder
import app.dranolor.presenter.BackgroundExchangePresenter
import app.dranolor.state.RoomRepository
import app.common3.AppGlobals
import app.common3.ToastUtils
import app.common.util.isNullish
import app.event.bus.EventBusProxy
import app.event.model.BackgroundEvent
import app.files.CacheDirs
import app.invite.DranoLorRepository
import app.log6.LogFacade
import router.Router
import app.session.AuthSession
import app.task3.Threads
import app.util7.AppUtils
import compress.CompressTask
import compress.VideoCompressor
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody
import res.PickerRequestCodes
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Receives the presenter's results through RoomBackgroundCallback, because onCreateView passes
 * this fragment to BackgroundExchangePresenter.
 */
class PublicLiveBackgroundSelectFragment : BaseFragment(), RoomBackgroundCallback {
    
    private var mBinding: DranoLorBackgroundSelectBinding? = null
    private var mMyListAdapter: DranoLorBackgroundAdapter? = null
    private var mStoreListAdapter: DranoLorBackgroundAdapter? = null
    private var mPresenter: RoomItemCallback? = null
    /**
     * Reused for every uploadImages call and emptied first each time. It is filled from the main
     * thread in selectBackground and from the compress thread in uploadBackground.
     */
    private val mPostMultiPartList = ArrayList<MultipartBody.Part>()
    private var mMember: Member? = null
    /**
     * The item whose img_url equals the room's current background_url, as found in
     * showBackgroundList.
     */
    private var mSelectBackgroundItem: DranoLorBackgroundItemBean? = null
    private val TAG = PublicLiveBackgroundSelectFragment::class.java.simpleName
    
    private fun initView() {
        mBinding?.titleBar?.setMiddleTitle("更换背景")?.leftImg?.setOnClickListener {
            NavigatorHolder.popBack()
        }
        // Both grids show three items per row.
        mBinding?.recyclerView?.layoutManager = GridLayoutManager(context, 3)
        // The first grid's adapter gets true and the second grid's adapter gets the default. Both
        // share mSelectListener, so a tap in either grid is handled the same way.
        mMyListAdapter = DranoLorBackgroundAdapter(true)
        mBinding?.recyclerView?.adapter = mMyListAdapter
        mMyListAdapter?.setListener(mSelectListener)
        mBinding?.secondRecyclerView?.layoutManager = GridLayoutManager(context, 3)
        mStoreListAdapter = DranoLorBackgroundAdapter()
        mBinding?.secondRecyclerView?.adapter = mStoreListAdapter
        mStoreListAdapter?.setListener(mSelectListener)
        // Runs last, after both adapters are attached. mMember was read in onCreateView before
        // initView was called.
        mPresenter?.notifyMember(mMember)
    }
    
    private val mSelectListener = object : DranoLorBackgroundAdapter.BackgroundSelectListener {
        // An id of 0 picks the default-background prompt, and any other id gets the generic
        // prompt. selectBackground runs only if the user confirms.
        override fun onItemClick(bean: DranoLorBackgroundItemBean) {
            (if (bean?.id == 0) "是否更换为默认背景？" else "确定更换背景？").let { tips ->
                showConfirmDialog(tips) { confirmed ->
                    if (confirmed) {
                        selectBackground(bean)
                    }
                }
            }
        }
        
        override fun onUploadClick() {
            showPhotoSelectDialog()
        }
    }
    
    /**
     * Returns "" for a null or empty input and the input path unchanged for an existing file of at
     * most 5242880 bytes. Otherwise it returns the compressor's output path, or null if anything
     * throws. For example, a 3,000,000-byte file is returned as is, while a 6,000,000-byte file
     * goes to the compressor.
     */
    fun compressImage(input: String?): String? {
        LogFacade.info(TAG, "compressImage :: input = $input")
        if (input.isNullOrEmpty()) {
            return ""
        }
        
        return try {
            // input is already known to be non-empty here, so file is null only by type.
            val file = if (TextUtils.isEmpty(input)) null else File(input)
            LogFacade.debug(
                TAG,
                "compressImage :: imageFileExist = ${file?.exists()}, input = ${file?.absolutePath}, fileLength = ${file?.length()}"
            )
            // Images of up to 5 MB are uploaded as they are
            if (file != null && file.exists() && file.length() <= 5242880L) {
                LogFacade.info(TAG, "compressImage :: image is less than 5M, skipped compress")
                return input
            }
            
            // The timestamp in the tag gives each call its own cache directory.
            val outputDir = CacheDirs.getDirByTag("image_compressed${System.currentTimeMillis()}")?.absolutePath
            LogFacade.info(TAG, "compressImage :: output =$outputDir")
            
            // requireContext throws if the fragment is detached, and the catch below turns that
            // into a null result.
            val params = CompressTask.create(requireContext(), input).apply {
                this.outputDir = outputDir
            }
            
            VideoCompressor.compress(params).also { filePath ->
                LogFacade.info(TAG, "compressImage :: filePath = $filePath")
                filePath?.let { File(it).exists() }
            }
            
        } catch (exception: Exception) {
            exception.printStackTrace()
            LogFacade.error(TAG, "compressImage :: error, exp = ${exception.message}")
            // This code runs on the compress thread, so the toast is posted to the main thread and
            // shown only if the fragment is still alive.
            Threads.runOnMainDelayed {
                if (AppUtils.isFragmentAlive(this)) {
                    ToastUtils.showToast("获取图片信息出错")
                }
            }
            null
        }
    }
    
    /**
     * An item with is_buy true is applied at once by URL. Any other item sends only an item_id
     * form part to uploadImages.
     */
    fun selectBackground(bean: DranoLorBackgroundItemBean?) {
        val isBuy = bean?.is_buy == true
        if (isBuy) {
            mPresenter?.saveItemUrl(RoomRepository.currentRoom?.id, bean?.id, bean?.img_url)
        } else {
            val part = MultipartBody.Part.createFormData("item_id", bean?.id.toString())
            mPostMultiPartList.clear()
            mPostMultiPartList.add(part)
            mPresenter?.uploadImages(RoomRepository.currentRoom?.id, bean?.id, mPostMultiPartList)
        }
    }
    
    /**
     * The photo-upload path uses the default tips.
     */
    private fun showConfirmDialog(tips: String = "确定更换背景？", callback: (Boolean) -> Unit) {
        NavigatorHolder.showDialog(hintDialog {
            setTitle(tips)
            setNegativeButton("取消") { callback(false) }
            setPositiveButton("确定") { callback(true) }
        })
    }
    
    /**
     * One photo at most, with format conversion on and the picker's own compression off; size is
     * handled later by compressImage.
     */
    private fun showPhotoSelectDialog() {
        PickerDelegateFragment.PickerBuilder()
            .setAutoCompress(false)
            .setAutoConvert(true)
            .setMaxSelectCount(1)
            .setListener { data ->
                if (data.isNullOrEmpty()) {
                    ToastUtils.showToast(getString(R.string.image_select_failed))
                } else {
                    val file = data[0].filePath
                    if (isNullish(file)) {
                        ToastUtils.showToast(getString(R.string.image_select_failed))
                        return@setListener
                    }
                    LogFacade.info(TAG, "onSelectImage :: file: $file")
                    // Shows the confirm dialog 500 ms after the picker returns.
                    Threads.runOnMainDelayed(500L) {
                        showConfirmDialog { confirmed ->
                            if (confirmed) {
                                // The executor has a single thread, so confirmed uploads are
                                // compressed and sent one at a time, away from the main thread.
                                mCompressExecutor.submit { compressAndUpload(file) }
                            }
                        }
                    }
                }
            }
            .launch(this, PickerRequestCodes.PHOTO)
    }
    
    /**
     * Receives the picker's original path; the compression happens inside this method.
     */
    private fun compressAndUpload(compressedFile: String?) {
        try {
            val filePath = compressImage(compressedFile)
            // Both a null result (an exception in compressImage) and an empty one lead to the
            // selection-failed toast.
            if (filePath == null || isNullish(filePath)) {
                Threads.runOnMainDelayed {
                    if (AppUtils.isFragmentAlive(this)) {
                        ToastUtils.showToast(getString(R.string.image_select_failed))
                    }
                }
            } else {
                // Still on the compress thread, so uploadBackground and the presenter call it
                // makes run there too.
                uploadBackground(File(filePath))
            }
        } catch (e: Throwable) {
            // Errors on the compress thread are logged and shown as the selection-failed toast
            LogFacade.error(TAG, "compressAndUpload :: error, exp = ${e.message}")
            Threads.runOnMainDelayed {
                if (AppUtils.isFragmentAlive(this)) {
                    ToastUtils.showToast(getString(R.string.image_select_failed))
                }
            }
        }
    }
    
    
    /**
     * Sends the image part first and then item_id "-1", and passes -1 as the id, which marks a
     * user upload rather than a catalogue item.
     */
    fun uploadBackground(compressedFile: File?) {
        LogFacade.info(TAG, "uploadBackground :: file: ${compressedFile?.absolutePath}")
        if (compressedFile != null && compressedFile.exists()) {
            val requestFile = compressedFile.asRequestBody("multipart/form-data".toMediaTypeOrNull())
            val body = MultipartBody.Part.createFormData("image", compressedFile.name, requestFile)
            
            val part = MultipartBody.Part.createFormData("item_id", "-1")
            mPostMultiPartList.clear()
            mPostMultiPartList.add(body)
            mPostMultiPartList.add(part)
            mPresenter?.uploadImages(RoomRepository.currentRoom?.id, -1, mPostMultiPartList)
            return
        }
        // Reached when the file is null or does not exist on disk.
        ToastUtils.showToast("文件不存在，请重新选择！")
    }
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding survives view recreation, so the presenter, the member and initView are set
        // up once per fragment instance.
        mBinding ?: run {
            mBinding = DranoLorBackgroundSelectBinding.inflate(inflater, container, false)
            mPresenter = BackgroundExchangePresenter(this, DranoLorRepository())
            mMember = AuthSession.store.currentMember
            initView()
        }
        return mBinding?.root
    }
    
    /**
     * Matches the current background against list2 first, so when both lists hold the URL, list2's
     * item id is the one highlighted in both grids. With no match, both adapters get a null
     * selected id.
     */
    override fun showBackgroundList(list1: ArrayList<DranoLorBackgroundItemBean>?, list2: ArrayList<DranoLorBackgroundItemBean>?) {
        
        val currentBgUrl = RoomRepository.currentRoom?.background_url
        
        mSelectBackgroundItem = list2?.firstOrNull { it.img_url == currentBgUrl }
            ?: list1?.firstOrNull { it.img_url == currentBgUrl }
        
        mMyListAdapter?.setData(list1, mSelectBackgroundItem?.id)
        mStoreListAdapter?.setData(list2, mSelectBackgroundItem?.id)
    }
    
    /**
     * Both adapters get the same id, so the highlight can move from one grid to the other. The
     * screen is popped only while the app is in the foreground.
     */
    override fun onChangeSuccess(itemId: Int?, bgurl: String?) {
        mMyListAdapter?.setSelectedId(itemId)
        mStoreListAdapter?.setSelectedId(itemId)
        if (itemId == 0) {
            ToastUtils.showToast("已更换置默认背景")
        }
        EventBusProxy.post(BackgroundEvent(itemId, bgurl))
        if (AppGlobals.isForeground()) {
            NavigatorHolder.popBack()
        }
    }
    
    override fun onExchangeSuccess(bean: PublicLiveExchangeBgResult?) {
        // A null item_id or one that is 0 or below skips the bought mark, but saveItemUrl is still
        // called with whatever the result holds.
        bean?.item_id?.takeIf { it > 0 }?.let {
            mStoreListAdapter?.markBackgroundBought(it)
        }
        mPresenter?.saveItemUrl(RoomRepository.currentRoom?.id, bean?.item_id, bean?.bg_url)
    }
    
    override fun onExchangeFail(apiResult: ApiResult?) {
        // Only result code 20301 opens a dialog; every other code is ignored here.
        when (apiResult?.code) {
            20301 -> {
                NavigatorHolder.showDialog(hintDialog {
                    val tips = apiResult?.error ?: ""
                    setTitle(tips)
                    setNegativeButton("再想想") {}
                    setPositiveButton("现在就去") {
                        // AppGlobals.isTestEnabled chooses between the test page and the
                        // production page.
                        val url = if (AppGlobals.isTestEnabled()) {
                            "https://h5-test.tickets.example/webview/page/social/view/pig_ticket_test/index.html"
                        } else {
                            "https://h5.tickets.example/webview/page/social/view/pig_ticket/index.html"
                        }
                        Router.buildRoute("/webview")
                            .addParameter("url", url)
                            .build()
                    }
                })
            }
        }
    }
    
    companion object {
        /**
         * Lives in the companion, so every instance of this fragment shares one named thread. The
         * thread is created lazily on the first confirmed upload.
         */
        private val mCompressExecutor: ExecutorService by lazy {
            Executors.newSingleThreadExecutor {
                Thread(it, "public-compress-back")
            }
        }
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers this fragment with NetPageUtil under the page name "public_live_bg_set_page".
        NetPageUtil.observePage(this, "public_live_bg_set_page")
    }

}
