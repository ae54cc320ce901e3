/*
 * Shows a full-screen dialog where the user picks dress items for a spine-animated pet, previews
 * them and saves the choice. Three flows from the activity-scoped CpSpaceCatViewModel drive it.
 * partnerPetInfo stores the pet, rebinds the tabs and reloads the dress catalog. petConfig stores
 * that catalog and seeds the current selection with the items the pet is wearing. dressItems
 * merges the selected items' slots and redraws the spine view. Saving either applies the selection
 * directly or first opens a purchase dialog for items the pet does not own.
 */
package com.cydanix.dranolor.dranolor_api.dialog.cpspace

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import capture.ViewCaptureUtils
import com.cydanix.animateClickScale
import com.cydanix.dpToPxInt
import com.cydanix.core.common.data.live.DressConfig
import com.cydanix.core.common.data.live.DressItem
import com.cydanix.core.common.data.live.SpinePetConfig
import com.cydanix.core.common.data.live.SpinePetInfo
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants
import com.cydanix.dranolor.dranolor_api.ResourceIds
import com.cydanix.dranolor.dranolor_api.databinding.DialogNativeCatShowDialogBinding
import com.cydanix.dranolor.dranolor_api.dialog.cpspace.innerdailog.CPSpaceBuyDressDialog
import com.cydanix.dranolor.dranolor_api.dialog.cpspace.vm.CpSpaceCatViewModel
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseBottomDialogFragment
import com.daltavia.core.uikit.containers.BaseFragment
import com.daltavia.core.uikit.view.UikitSpineView
import app.image2.ImageLoader
import kotlinx.coroutines.launch
import app.log6.LogFacade
import app.dranolor.dialog.NavigatorHolder
import app.session.AuthSession
import app.common3.ToastUtils
import java.io.File
import java.io.FileInputStream
import java.io.IOException

/**
 * Holds the pet, catalog and tab state between flow emissions. memberId and otherId come only from
 * setData, so loads and refreshes made before it is called pass null for them.
 */
class NativeCatShowDialog : BaseBottomDialogFragment() {
    private val TAG = "NativeCatShowDialog"
    /**
     * Scoped to the host activity rather than this dialog, so its flows and values outlive a
     * dismiss and reopen.
     */
    private val mViewModel by activityViewModels<CpSpaceCatViewModel>()

    /**
     * Each tab fragment is created on first selection and then reused; the cat and background tabs
     * share one class and differ only in the arguments passed to bindData (100 or 0).
     */
    private var mTabCatShowSkinFragment: TabCatShowSkinFragment? = null
    private var mTabCatShowCatFragment: TabCatShowDressListFragment? = null
    private var mTabCatShowBgFragment: TabCatShowDressListFragment? = null
    /**
     * Null until partnerPetInfo first emits, so a save or refresh before then sends a null pet id.
     */
    private var mPetInfo: SpinePetInfo? = null
    /**
     * The dress catalog used to turn dress ids into slot values and into the list of items to buy.
     */
    private var mSpinePetConfig: SpinePetConfig? = null
    private var memberId: String? = null
    private var otherId: String? = null

    /**
     * Kept across onCreateView calls, so the layout is inflated and wired only once.
     */
    private var mBinding: DialogNativeCatShowDialogBinding? = null

    private fun initView() {
        val binding = mBinding ?: return
        binding.imageTwo.setOnClickListener {
            dismissAllowingStateLoss()
        }
        // selectTab picks the tab by comparing view ids with the DranoLorApiConstants tab ids.
        // imageFive is the initial tab here, so it shows the skin tab only when its id equals
        // TAB_SKIN_ID.
        binding.spineView?.setSize(220.dpToPxInt(), 180.dpToPxInt(), 300.dpToPxInt())
        selectTab(binding.imageFive)
        binding.imageFive.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                selectTab(binding.imageFive)
            }
        })
        binding.imageFour.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                selectTab(binding.imageFour)
            }
        })
        binding.imageThree.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                selectTab(binding.imageThree)
            }
        })
        binding.tvCatShowSave.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // The save runs first, and the scale animation is only visual feedback.
                doSyviNex()
                binding.tvCatShowSave.animateClickScale()
            }
        })
        binding.tvCatShowRefresh.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                refreshAllDressData()
                binding.tvCatShowRefresh.animateClickScale()
            }
        })
    }


    /**
     * Works out which selected dress ids the pet does not own. For example, if the selection is
     * [3, 7] and the pet's package holds item 3, then needBuyIds is [7] and the purchase dialog
     * gets the catalog entries for id 7. If the pet has no package, every selected id counts as
     * unowned.
     */
    private fun doSyviNex() {
        val originPetInfo = mPetInfo
        val allDressItems = originPetInfo?.pet?.dress_package?.toList()
        val userId = AuthSession.userId
        // A selected item with a null dress_id becomes 0 and is then compared against the owned
        // package as 0.
        val currentDressId = mViewModel.dressItems.value.map { it.dress_id ?: 0 }
        if (currentDressId.isEmpty()) {
            ToastUtils.showToast("当前没有选择的装扮")
            return
        }
        val needBuyIds = currentDressId.filter { id ->
            allDressItems?.firstOrNull {
                it.dress_id == id
            } == null
        }
        // Everything is owned, so the two positions that the purchase path fills with id and price
        // are sent as 0.
        if (needBuyIds.isEmpty()) {
            mViewModel.syviNexPet(
                userId,
                mPetInfo?.pet?.pet_id,
                0,
                0,
                currentDressId
            ) { success ->
                if (success) {
                    ToastUtils.showToast("装扮成功")
                    // After a successful apply, state is refreshed for the signed-in user, not for
                    // memberId.
                    mViewModel.refreshMemberState(userId, otherId)
                }
            }
        } else {
            // Null when the catalog has not loaded yet; the purchase dialog then receives null.
            val finalNeedList: ArrayList<DressConfig>? =
                mSpinePetConfig?.setting?.filterTo(ArrayList()) {
                    needBuyIds.contains(it.dress_id)
                }
            // needBuyIds 列表中有些没有买，需要前往购买
            NavigatorHolder.showDialog(CPSpaceBuyDressDialog().apply {
                bindData(finalNeedList)
                // The buy dialog supplies the chosen price and id. They are sent in the same
                // positions as the zeros above, together with the full selection and not just the
                // unowned ids.
                setSubmitAction { currentPrice, currentId ->
                    mViewModel.syviNexPet(
                        userId,
                        mPetInfo?.pet?.pet_id,
                        currentId,
                        currentPrice,
                        currentDressId
                    ) { success ->
                        if (success) {
                            ToastUtils.showToast("装扮成功")
                            mViewModel.refreshMemberState(userId, otherId)
                        }
                    }
                }
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Collection starts from the fragment's own lifecycleScope in onCreate, before any view
        // exists. Each handler therefore checks the binding or the tab fragments for null.
        observerFlowData()
    }

    private fun observerFlowData() {
        lifecycleScope.launch {
            // Below STARTED all three collectors are cancelled, and they are launched again when
            // the dialog is started.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // 观察猫咪数据
                launch {
                    // Each new pet rebinds any existing tab fragments and asks the view model to
                    // reload the catalog for that pet.
                    mViewModel.partnerPetInfo.collect { configData ->
                        mPetInfo = configData
                        mTabCatShowSkinFragment?.bindData(mPetInfo)
                        mTabCatShowCatFragment?.bindData(100, false)
                        mTabCatShowBgFragment?.bindData(0, false)
                        refreshAllDressData()
                    }
                }
                // 观察猫咪数据
                launch {
                    // Reads mPetInfo as set by the other collector. If the catalog arrives before
                    // any pet, the worn list passed on is null.
                    mViewModel.petConfig.collect { configData ->
                        val data = configData?.setting
                        LogFacade.info(TAG, "observerFlowData::data:${data?.size}")
                        mSpinePetConfig = configData
                        // Only items whose dressing flag is exactly true count as worn; null and
                        // false are left out.
                        val wearedDresss =
                            mPetInfo?.pet?.dress_package?.filterTo(ArrayList()) { it.dressing == true }
                        mViewModel.setCurrentDressList(wearedDresss)
                    }
                }
                // 观察猫咪数据
                launch {
                    // Every change to the selection, from the tabs or from the seeding above,
                    // rerenders the pet.
                    mViewModel.dressItems.collect { currentDressList ->
                        handleDressList(currentDressList)
                    }
                }
            }
        }
    }

    /**
     * Finds each selected item's catalog entry and merges its slots in list order, so a later item
     * overwrites an earlier one on the same slot. For example, item A with EAR=a and item B with
     * EAR=b and TAIL=t give {EAR=b, TAIL=t}. The last category-0 entry supplies the background.
     */
    private fun handleDressList(currentDressList: List<DressItem>) {
        LogFacade.info(TAG, "currentDressList :$currentDressList")
        val slotsMap = HashMap<String, String>()
        var defaultDressConfig: DressConfig? = null
        currentDressList.forEach { dressPack ->
            val currentConfig =
                mSpinePetConfig?.setting?.firstOrNull { it.dress_id == dressPack.dress_id }
            val currentSlots = currentConfig?.slots
            if (currentSlots != null) {
                slotsMap.putAll(currentSlots.toSlotMap())
            }

            if (currentConfig?.category == 0) {
                defaultDressConfig = currentConfig
            }
        }
        // Changes the pet object held from the flow in place, so spineView.bindData below reads
        // these slots through it.
        mPetInfo?.pet?.current_slots = slotsMap
        LogFacade.info(TAG, "slotsMap :$slotsMap")

        // 更新slot
        mPetInfo?.pet?.current_slots = slotsMap
        val petInfo = mPetInfo?.pet
        mBinding?.spineView?.bindData(petInfo)

        // The small background image is loaded only when the category-0 config has a background.
        defaultDressConfig?.bg?.let { dressBg ->
            ImageLoader.loadBackground(mBinding?.photoImage, dressBg)
        }
        // The capture is posted so it runs after the spine view has handled the new data, and it
        // is skipped once the dialog has no context.
        if (mPetInfo?.pet?.need_report_thumbnail == true) {
            mBinding?.spineView?.let { view ->
                view.post {
                    if (context != null) saveCatImage(view, this@NativeCatShowDialog)
                }
            }
        }
    }

    // 保存 cat 图片到本地缓存
    private fun saveCatImage(view: UikitSpineView, catDialog: NativeCatShowDialog) {
        // Writes the bitmap to a file, then uploads it with the pet id (0 if unknown) and the
        // current selection.
        val bitmap = ViewCaptureUtils.captureView(view)
        val fileName = "cat_image_${System.currentTimeMillis()}.png"
        val catImageFilePath = "${catDialog.context?.filesDir?.absolutePath}/cat/"
        // The posted capture only calls this while the dialog is still attached.
        // Files go under filesDir/cat/ with a time-stamped name.
        val file = ViewCaptureUtils.saveBitmap(catDialog.requireContext(), bitmap, catImageFilePath, fileName)
        // Reads the selection at capture time, which is later than the emission that triggered the
        // render.
        val currentDress = mViewModel.dressItems.value.map { it.dress_id ?: 0 }
        val catId = catDialog.mPetInfo?.pet?.pet_id ?: 0
        catDialog.mViewModel.uploadPetImage(catId, currentDress, file)
    }

    /**
     * Called from the pet collector and from the refresh button; the result arrives through the
     * view model's flows.
     */
    fun refreshAllDressData() {
        mViewModel.loadPetConfig(mPetInfo?.pet?.pet_id, memberId, otherId)
    }


    /**
     * Highlights the chosen tab image, resets the other two and swaps the matching fragment into
     * the container. An id that matches no tab constant changes nothing.
     */
    private fun selectTab(view: View?) {

        var currentTabFragment: BaseFragment? = null
        when (view?.id) {
            DranoLorApiConstants.TAB_SKIN_ID -> {
                mBinding?.let { binding ->
                    binding.imageFive.setImageResource(ResourceIds.TAB_SKIN_SELECTED)
                    binding.imageFour.setImageResource(ResourceIds.TAB_CAT_NORMAL)
                    binding.imageThree.setImageResource(ResourceIds.TAB_BG_NORMAL)
                }
                // The fragment is created only once; later selections just call bindData on the
                // same instance again.
                if (mTabCatShowSkinFragment == null) {
                    mTabCatShowSkinFragment = TabCatShowSkinFragment()
                }
                mTabCatShowSkinFragment?.bindData(mPetInfo)
                currentTabFragment = mTabCatShowSkinFragment
            }

            DranoLorApiConstants.TAB_CAT_ID -> {
                mBinding?.let { binding ->
                    binding.imageFour.setImageResource(ResourceIds.TAB_CAT_SELECTED)
                    binding.imageFive.setImageResource(ResourceIds.TAB_SKIN_NORMAL)
                    binding.imageThree.setImageResource(ResourceIds.TAB_BG_NORMAL)
                }
                if (mTabCatShowCatFragment == null) {
                    mTabCatShowCatFragment = TabCatShowDressListFragment()
                }
                mTabCatShowCatFragment?.bindData(100, false)
                currentTabFragment = mTabCatShowCatFragment
            }

            DranoLorApiConstants.TAB_BG_ID -> {
                mBinding?.let { binding ->
                    binding.imageThree.setImageResource(ResourceIds.TAB_BG_SELECTED)
                    binding.imageFour.setImageResource(ResourceIds.TAB_CAT_NORMAL)
                    binding.imageFive.setImageResource(ResourceIds.TAB_SKIN_NORMAL)
                }
                if (mTabCatShowBgFragment == null) {
                    mTabCatShowBgFragment = TabCatShowDressListFragment()
                }
                mTabCatShowBgFragment?.bindData(0, false)
                currentTabFragment = mTabCatShowBgFragment
            }
        }

        // commit() is asynchronous, so the fragment is attached on a later frame and not before
        // this method returns.
        if (currentTabFragment != null) {
            childFragmentManager.beginTransaction()
                .replace(DranoLorApiConstants.FRAGMENT_CONTAINER_ID, currentTabFragment).commit()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // On a repeated onCreateView the cached root is returned and the listeners are not added a
        // second time.
        if (mBinding == null) {
            mBinding = DialogNativeCatShowDialogBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the spine view's resources, then refreshes state with memberId, the id stored
        // by setData.
        mBinding?.spineView?.release()
        mViewModel.refreshMemberState(memberId, otherId)
    }

    override fun onStart() {
        // These window attributes are set before super.onStart. The dialog fills the screen,
        // centered, with no background drawable and no decor padding.
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.attributes?.width = FrameLayout.LayoutParams.MATCH_PARENT
        dialog?.window?.attributes?.height = FrameLayout.LayoutParams.MATCH_PARENT
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        super.onStart()

    }


    /**
     * Copies the file's bytes into a new MediaStore image entry under the given name. If insert
     * returns null, nothing is written.
     */
    fun saveFileToGallery(context: Context, file: File?, filename: String) {
        val contentResolver = context.contentResolver
        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, filename)
            put(MediaStore.MediaColumns.MIME_TYPE, "image/png")  // 使用 image/png 类型
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // On Q and later the entry stays pending, so other apps do not see it until the
                // copy finishes.
                put(MediaStore.MediaColumns.IS_PENDING, 1)  // Android Q 以上使用
            }
        }

        val uri: Uri? =
            contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
        uri?.let {
            try {
                contentResolver.openOutputStream(uri)?.use { outputStream ->
                    FileInputStream(file).use { inputStream ->
                        inputStream.copyTo(outputStream)
                    }
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // The values are cleared first so the update changes only IS_PENDING and not
                    // the name or type.
                    contentValues.clear()
                    contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0)
                    contentResolver.update(uri, contentValues, null, null)
                }
            } catch (e: IOException) {
                e.printStackTrace()
                // If the copy fails, the half-written entry is removed.
                contentResolver.delete(uri, null, null)
            }
        }
    }

    /**
     * Stores the ids used by refreshAllDressData, by the member-state refresh after a save and by
     * onDestroy.
     */
    fun setData(memberId: String?, otherId: String?) {
        this.memberId = memberId
        this.otherId = otherId
    }
}

/** The slot values that are set, keyed by slot name, as the spine view reads current_slots. */
private fun com.cydanix.feature.common.bean.bean.Slots.toSlotMap(): Map<String, String> {
    val map = HashMap<String, String>()
    // A null field adds no key, so when handleDressList merges maps, an earlier item's value for
    // that slot stays in place.
    PET_DRESS_SLOT_EAR?.let { map["PET_DRESS_SLOT_EAR"] = it }
    PET_DRESS_SLOT_FACE?.let { map["PET_DRESS_SLOT_FACE"] = it }
    PET_DRESS_SLOT_NECK?.let { map["PET_DRESS_SLOT_NECK"] = it }
    PET_DRESS_SLOT_CLOTHE?.let { map["PET_DRESS_SLOT_CLOTHE"] = it }
    PET_DRESS_SLOT_PANTS?.let { map["PET_DRESS_SLOT_PANTS"] = it }
    PET_DRESS_SLOT_TAIL?.let { map["PET_DRESS_SLOT_TAIL"] = it }
    PET_DRESS_SLOT_BACKGROUND?.let { map["PET_DRESS_SLOT_BACKGROUND"] = it }
    return map
}
