/*
 * Holds the state of a couple's shared cat page and fetches it through PetApi. Each load call
 * sends one request and, when success brings a non-null payload, writes it into a private
 * MutableStateFlow that the UI reads through its read-only twin; failures and errors leave the
 * last value in place. Actions such as feeding, renaming, dressing and fetching records report
 * back only through a Boolean callback, so callers decide what to reload. Dress selection is
 * worked out locally by merging the chosen or removed item into the current dress list, using
 * categories and bit masks from petConfig, so that config should be loaded first. Requests to open
 * sub-dialogs go out as CatDialogRequest events for the host to show.
 */
package com.cydanix.dranolor.dranolor_api.dialog.cpspace.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api4.RetrofitProvider as ApiClient
import app.log6.LogFacade
import network.request
import app.pet.PetApi
import com.cydanix.core.common.data.live.CPSpaceCatCPRelation
import com.cydanix.core.common.data.live.CpSpaceCatMagicInfo
import com.cydanix.core.common.data.live.CpSpaceFeedInfo
import com.cydanix.core.common.data.live.DressConfig
import com.cydanix.core.common.data.live.DressItem
import com.cydanix.core.common.data.live.SyviNexPetRequestBean
import com.cydanix.core.common.data.live.EditCatNameRequestBean
import com.cydanix.core.common.data.live.FeedRequestBean
import com.cydanix.core.common.data.live.OperationRecord
import com.cydanix.core.common.data.live.SpinePetConfig
import com.cydanix.core.common.data.live.SpinePetInfo
import com.cydanix.core.common.data.member.Member
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

class CpSpaceCatViewModel : ViewModel() {
    private val logTag = "CpSpaceCatViewModel"

    /**
     * 猫猫的信息
     */
    private val mutablePetInfo = MutableStateFlow(SpinePetInfo()) // 猫猫数据
    /**
     * Starts as an empty SpinePetInfo and is replaced only by loadPetInfo when petId is 1, so
     * observers see the default object until the first successful load.
     */
    val petInfo = mutablePetInfo.asStateFlow()

    /**
     * 另一个人的猫的信息
     */
    private val mutablePartnerPetInfo = MutableStateFlow(SpinePetInfo()) // 猫猫数据
    /**
     * Filled by loadPetInfo when petId is anything other than 1; refreshMemberState passes 2 to
     * reach it.
     */
    val partnerPetInfo = mutablePartnerPetInfo.asStateFlow()

    /**
     * cp的成员信息
     */
    private val mutableMembers = MutableStateFlow<List<Member>>(emptyList())
    val members = mutableMembers.asStateFlow()

    /**
     * cp默契度
     */
    private val mutableCpRelation = MutableStateFlow(CPSpaceCatCPRelation())
    val cpRelation = mutableCpRelation.asStateFlow()

    /**
     * 投喂信息
     */
    private val mutableFeedInfo = MutableStateFlow(CpSpaceFeedInfo())
    val feedInfo = mutableFeedInfo.asStateFlow()

    /**
     * 魔法信息
     */
    private val mutableMagicInfo = MutableStateFlow(CpSpaceCatMagicInfo())
    val magicInfo = mutableMagicInfo.asStateFlow()

    /**
     * 猫配置
     */
    private val mutablePetConfig = MutableStateFlow(SpinePetConfig())
    val petConfig = mutablePetConfig.asStateFlow()

    /**
     * 当前穿戴项
     */
    private val mutableDressItems = MutableStateFlow<List<DressItem>>(emptyList())
    /**
     * Changed only through setCurrentDressList, which selectDressItem calls with a list recomputed
     * from the current value; nothing here fills it from the server.
     */
    val dressItems = mutableDressItems.asStateFlow()

    /**
     * 拉去喵星人信息
     */
    fun loadPetInfo(otherId: String?, masterId: String?, petId: Int = 1) {
        // Both ids go straight to getPetInfo; petId never reaches the server and only chooses
        // which flow receives the reply.
        ApiClient.getApi(PetApi::class.java).getPetInfo(otherId, masterId).request {
            onSuccess { data ->
                data?.let {
                    // petId 为 1 时是自己的猫，否则是另一个人的猫
                    if (petId == 1) {
                        mutablePetInfo.value = it
                    } else {
                        mutablePartnerPetInfo.value = it
                    }
                }
            }
            // Failure and error are ignored, so the flow keeps its previous value and the caller
            // gets no signal.
            onFailure { }
            onError { }
        }
    }

    /** A sub-dialog of the cat page that a button asks for; the host that has the dialog shows it. */
    sealed class CatDialogRequest {
        class SelectPigAction(val pet: SpinePetInfo) : CatDialogRequest()
        class SkinList(val pet: SpinePetInfo) : CatDialogRequest()
        object Shop : CatDialogRequest()
        class MagicExchange(val memberId: String?, val otherId: String?) : CatDialogRequest()
    }

    /**
     * There is no replay and one spare buffer slot. tryEmit succeeds without suspending while that
     * slot is free, and an event sent while nobody collects is lost rather than kept for a later
     * collector.
     */
    private val mutableDialogRequest = MutableSharedFlow<CatDialogRequest>(extraBufferCapacity = 1)
    val dialogRequest = mutableDialogRequest.asSharedFlow()

    /** Asks for the pet's action (emote) picker. */
    fun openSelectPigActionDialog(pet: SpinePetInfo) {
        // tryEmit returns false when the spare slot is still held by an earlier event; the result
        // is not checked, so such a request is dropped.
        mutableDialogRequest.tryEmit(CatDialogRequest.SelectPigAction(pet))
    }

    /** Asks for the pet's skin list. */
    fun openSkinListDialog(pet: SpinePetInfo) {
        mutableDialogRequest.tryEmit(CatDialogRequest.SkinList(pet))
    }

    /** Asks for the backpack (shop). */
    fun openShopDialog() {
        mutableDialogRequest.tryEmit(CatDialogRequest.Shop)
    }

    /** Asks for the magic exchange of the pair. */
    fun openMagicExchangeDialog(memberId: String?, otherId: String?) {
        mutableDialogRequest.tryEmit(CatDialogRequest.MagicExchange(memberId, otherId))
    }

    /**
     * Reloads the pet after a feed; refreshMode (2 single feed, 3 multi feed) names the cause.
     */
    fun refreshPetInfo(memberId: String?, otherId: String?, refreshMode: Int) {
        // refreshMode is not read. The reload is loadPetInfo with the default petId 1, so only the
        // own-cat flow is updated; memberId fills the otherId position and otherId fills the
        // masterId position.
        loadPetInfo(memberId, otherId)
    }

    /**
     * Reloads both cats of the pair (the member's own and the partner's) after a dress-up or when
     * the dress page closes.
     */
    fun refreshMemberState(memberId: String?, otherId: String?) {
        // These are two independent requests with the same ids. Their replies may arrive in either
        // order, and each writes only its own flow.
        loadPetInfo(memberId, otherId)
        loadPetInfo(memberId, otherId, petId = 2)
    }

    /**
     * 获取投喂信息
     */
    fun loadFeedInfo(memberId: String?, masterId: String?) {
        // Follows the same pattern as loadPetInfo: a null payload, a failure or an error leaves
        // feedInfo unchanged. The magic, member and relation loaders below work the same way.
        ApiClient.getApi(PetApi::class.java).getPetFeed(memberId, masterId).request {
            onSuccess { data ->
                data?.let { mutableFeedInfo.value = it }
            }
            onFailure { }
            onError { }
        }
    }

    /**
     * 魔法信息获取
     */
    fun loadMagicInfo(memberId: String?, masterId: String?) {
        ApiClient.getApi(PetApi::class.java).getCatMagicInfo(memberId, masterId).request {
            onSuccess { data ->
                data?.let { mutableMagicInfo.value = it }
            }
            onFailure { }
            onError { }
        }
    }

    /**
     * 获取cp的信息
     */
    fun loadMembers(memberId: String?, masterId: String?) {
        ApiClient.getApi(PetApi::class.java).getCpMembers(memberId, masterId).request {
            onSuccess { data ->
                data?.let { mutableMembers.value = it }
            }
            onFailure { }
            onError { }
        }
    }

    /**
     * 刷新CP关系
     */
    fun loadCpRelation(memberId: String?, masterId: String?) {
        // The getIntimacyActivityInfo reply is what fills cpRelation.
        ApiClient.getApi(PetApi::class.java).getIntimacyActivityInfo(memberId, masterId).request {
            onSuccess { data ->
                data?.let { mutableCpRelation.value = it }
            }
            onFailure { }
            onError { }
        }
    }

    /**
     * 获取猫的装扮配置
     */
    fun loadPetConfig(petId: Int?, memberId: String?, otherId: String?) {
        // The API takes memberId, otherId and petId in that order. The reply replaces petConfig,
        // whose setting list filterConflictingDress searches for categories and masks.
        ApiClient.getApi(PetApi::class.java).getPetDressConfig(memberId, otherId, petId).request {
            onSuccess { data ->
                data?.let { mutablePetConfig.value = it }
            }
            onFailure { }
            onError { }
        }
    }

    /**
     * 喂一次
     */
    fun requestFeed(pedId: Int?, minId: String?, maxId: String?,
                    feedType: Int?, costType: Int?, price: Int?, cb: (success: Boolean) -> Unit) {

        // cb(true) means only that the request succeeded. No state flow is touched, so the pet
        // shown stays the same until something such as refreshPetInfo reloads it.
        val requestBean = FeedRequestBean(pedId, minId, maxId, feedType, costType, price)
        ApiClient.getApi(PetApi::class.java).feedPet(requestBean).request {
            onSuccess { cb(true) }
            onFailure { cb(false) }
            onError { cb(false) }
        }
    }

    /**
     * 修改名字
     */
    fun editCatNickname(petId: Int?, nickName: String?, cb: (success: Boolean) -> Unit) {
        // As with requestFeed, only the callback reports the outcome; the name held in petInfo
        // changes only after a later reload.
        val requestBean = EditCatNameRequestBean(petId, nickName)
        ApiClient.getApi(PetApi::class.java).editCatName(requestBean).request {
            onSuccess { cb(true) }
            onFailure { cb(false) }
            onError { cb(false) }
        }
    }

    /**
     * 穿戴
     */
    fun syviNexPet(memberId: String?, petId: Int?, costGold: Int?, costPiglet: Int?, dressIds: List<Int>?, cb: (success: Boolean) -> Unit) {
        val requestBean = SyviNexPetRequestBean(memberId, petId, costGold, costPiglet, dressIds)
        // The server result is reported as a Boolean only; dressItems and petInfo stay as they
        // are.
        ApiClient.getApi(PetApi::class.java).syviNexPet(requestBean).request {
            onSuccess { cb(true) }
            onFailure { cb(false) }
            onError { cb(false) }
        }
    }

    /**
     * 查看操作记录，投喂或者一些其他操作记录
     */
    fun loadOperationRecords(petId: Int?, page: Int?, pageSize: Int?,
                             cb: (success: Boolean, data: List<OperationRecord>) -> Unit) {
        ApiClient.getApi(PetApi::class.java).getPetFeedRecords(petId, page, pageSize).request {
            // A null payload on success is passed on as an empty list with true, so an empty page
            // and a failed request differ only in the flag.
            onSuccess { data -> cb(true, data ?: emptyList()) }
            onFailure { cb(false, emptyList()) }
            onError { cb(false, emptyList()) }
        }
    }

    /**
     * 上传猫的形象，dress_ids可以不选
     */
    fun uploadPetImage(petId: Int, dressIds: List<Int>?, file: File?) {
        // Builds three form parts: the image file, pet_id as text, and dress_ids as a comma-joined
        // string that is empty when dressIds is null. For example, [3, 7] becomes "3,7".
        val multipartBody = arrayListOf<MultipartBody.Part>()

        // file must be non-null here; a null file throws before any request is made.
        val requestFile = file!!.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        val part = MultipartBody.Part.createFormData("image", file?.name ?: "", requestFile)
        val partPetId = MultipartBody.Part.createFormData("pet_id", petId.toString())
        val partDressIds = MultipartBody.Part.createFormData("dress_ids", dressIds?.joinToString(",").orEmpty())
        multipartBody.add(part)
        multipartBody.add(partPetId)
        multipartBody.add(partDressIds)
        // Only a success handler is set, so the outcome reaches neither a flow nor the caller.
        ApiClient.getApi(PetApi::class.java).reportDressImages(multipartBody).request {
            onSuccess { }
        }
    }

    fun setCurrentDressList(items: List<DressItem>?) {
        viewModelScope.launch {
            // A null list is stored as empty, and the new list replaces the old one entirely
            // rather than being merged with it.
            mutableDressItems.emit(items ?: emptyList())
        }
    }


    /**
     * 判断两个对象的位权重（position_uniq_bit）是否可以同时存在，即无冲突
     */
    fun areBitsCompatible(bitA: Long, bitB: Long): Boolean {
        // Walks both masks one binary digit at a time from the lowest and returns false at the
        // first position where both have a 1. Example: 6 (110) and 3 (011) share the middle digit,
        // found on the second pass, so the result is false; 4 (100) and 3 (011) end when b reaches
        // 0 with no shared digit, so the result is true.
        var a = bitA
        var b = bitB
        // The loop can stop as soon as either value is zero, because that value has no set digits
        // left to collide.
        while (a != 0L && b != 0L) {
            if (a % 2 == 1L && b % 2 == 1L) {
                return false // 检测到冲突
            }
            a /= 2
            b /= 2
        }
        return true
    }


    /**
     * 使用列表过滤方式，移除与itemNew同类别或在位权重上冲突的装扮
     */
    fun filterConflictingDress(itemNew: DressConfig?): List<DressItem> {
        val list = mutableDressItems.value
        val dressesList = mutablePetConfig.value.setting
        // An item is kept only when its category differs from the new dress's category and their
        // masks share no set digit. An item missing from petConfig.setting gets a null category
        // and a zero mask, so it is kept whenever the new dress has a non-null category.
        val filteredList = list.filter { item ->
            val dressConfig = dressesList?.find { dressConfig -> dressConfig.dress_id == item.dress_id }
            val itemCategory = dressConfig?.category
            val newItemCategory = itemNew?.category
            val isSameCategory = itemCategory == newItemCategory
            // A missing mask defaults to 0, which areBitsCompatible treats as compatible with
            // every mask.
            val itemBit = itemNew?.position_uniq_bit?.toLong() ?: 0L
            val dressBit = dressConfig?.position_uniq_bit?.toLong() ?: 0L
            // Holds true when the two masks have no set digit in common, which is what lets the
            // item stay.
            val bitsConflict = areBitsCompatible(itemBit, dressBit)
            !isSameCategory && bitsConflict
        }
        return filteredList
    }

    /**
     * 过滤掉要脱掉的装扮
     */
    fun filterOutDress(unSelectItem: DressConfig?): List<DressItem> {
        // Removes every entry whose dress_id equals the given config's; with a null config,
        // entries with a null dress_id are the ones removed.
        val list = mutableDressItems.value
        val filteredList = list.filter { item ->
            val isSameDress = item?.dress_id == unSelectItem?.dress_id
            !isSameDress
        }
        return filteredList
    }


    /**
     * 选中装扮集合
     */
    fun selectDressItem(config: DressConfig?, selected: Boolean) {
        // The result is built fresh and then replaces dressItems, so each call amounts to a full
        // list swap.
        val filterDressList = mutableListOf<DressItem>()
        if (selected) {
            filterConflictingDress(config).let { list ->
                filterDressList.addAll(list)
                // With a null config nothing is added, and only items whose category is non-null
                // survive the conflict filter.
                if (config != null) {
                    val item = DressItem()
                    item.dress_id = config.dress_id
                    item.dressing = true
                    filterDressList.add(item)
                }
            }
        } else {
            // Unselecting drops only entries with the same dress_id; other items stay, even ones
            // that conflict.
            filterOutDress(config).let { list ->
                filterDressList.addAll(list)
            }
        }
        LogFacade.info(logTag, "selectDressItem: isSelect:$selected,filterDressList:$filterDressList")
        // Both branches end here, so observers of dressItems see one update per call.
        setCurrentDressList(filterDressList)
    }

    /**
     * Each function returns the backing MutableStateFlow of the given model, so whoever holds it
     * can write values that the matching public flow then shows. Dress items and dialog requests
     * have no such accessor.
     */
    companion object {
        // The state flows behind the public read-only ones, for the request callbacks that fill them.
        fun petInfoOf(model: CpSpaceCatViewModel): MutableStateFlow<SpinePetInfo> = model.mutablePetInfo
        fun partnerPetInfoOf(model: CpSpaceCatViewModel): MutableStateFlow<SpinePetInfo> = model.mutablePartnerPetInfo
        fun feedInfoOf(model: CpSpaceCatViewModel): MutableStateFlow<CpSpaceFeedInfo> = model.mutableFeedInfo
        fun magicInfoOf(model: CpSpaceCatViewModel): MutableStateFlow<CpSpaceCatMagicInfo> = model.mutableMagicInfo
        fun petConfigOf(model: CpSpaceCatViewModel): MutableStateFlow<SpinePetConfig> = model.mutablePetConfig
        fun membersOf(model: CpSpaceCatViewModel): MutableStateFlow<List<Member>> = model.mutableMembers
        fun cpRelationOf(model: CpSpaceCatViewModel): MutableStateFlow<CPSpaceCatCPRelation> = model.mutableCpRelation
    }
}
