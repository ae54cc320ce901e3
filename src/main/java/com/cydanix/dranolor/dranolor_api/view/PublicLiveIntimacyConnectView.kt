/*
 * Shows the relationship badge between two seats in a live room and the spine pet animation under
 * it, as a ConstraintLayout that inflates its own layout. A caller passes a
 * PersonIntimacyRelationItem to bind(), which stores it, picks the badge layout from
 * intimacy_relation and then calls showSpineView to bind the pet. Tapping the pet fetches its
 * config and opens a popup, and the chosen interaction goes through checkAndTouch, which sends the
 * touch request at once or only after a cost dialog. The isNewBind flag is set in bind and read in
 * showSpineView, and onDestroy must be called by the owner to release the spine view.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.api4.RetrofitProvider
import ralrirel.RalrirelTypeChecker
import app.util.DateUtils
import com.cydanix.dpToPxInt
import com.cydanix.gone
import com.cydanix.makeInvisible
import com.cydanix.makeVisible
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.core.common.data.live.InterPlayConfig
import com.cydanix.core.common.data.live.Pet
import com.cydanix.core.common.data.live.PetGuide
import com.cydanix.core.common.data.live.PetTouchRequestBean
import com.cydanix.dranolor.dranolor_api.ResourceIds
import com.cydanix.dranolor.dranolor_api.bean.PersonIntimacyRelationItem
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveViewIntimacyConnectBinding
import com.daltavia.business.gift.view.panel.view.GiftHintDialog
import com.daltavia.core.uikit.view.popwindow.SpinePetPopupWindow
import app.config6.ConfigManager
import app.res.values.GiftConfig
import http.request
import app.image2.ImageLoader
import app.log6.LogFacade
import app.pet.PetApi
import app.pet.PetConfigCache
import com.cydanix.dranolor.dranolor_api.R
import app.storage2.StorageManager
import app.common.util.isNullish
import app.dranolor.mic.LiveTrackReporter
import app.util7.AppUtils

class PublicLiveIntimacyConnectView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val TAG = PublicLiveIntimacyConnectView::class.java.simpleName

    var mLeftMember: DranoLorMember? = null
    var mRightMember: DranoLorMember? = null
    /**
     * Recomputed by every bind before showSpineView reads it, so the initial true is always
     * overwritten; true only when the previous item had no pet and the new one has a pet.
     */
    private var isNewBind = true

    private var mDialog: GiftHintDialog? = null
    private var mBinding: PublicLiveViewIntimacyConnectBinding? = null

    /**
     * Last item passed to bind, kept so the next bind can compare the old pet with the new one.
     */
    private var mData: PersonIntimacyRelationItem? = null

    val intimacyData get() = mData

    val spineView: View? get() = mBinding?.spineView

    init {
        // Attaching to this (third argument true) makes the inflated views direct children of this
        // layout, so the binding is never null after construction.
        mBinding = PublicLiveViewIntimacyConnectBinding.inflate(LayoutInflater.from(context), this, true)
        mBinding?.spineView?.run {
            val w = 60.dpToPxInt()
            val h = 50.dpToPxInt()
            val offsetY = 36.dpToPxInt()
            // The spine view takes the container width and the pet's height and width; it has no
            // offset parameter, so offsetY is not applied. At density 2 this is 120×100 px.
            setSize(w, h, w)
        }
    }

    /**
     * With isNeedUpdateSpine false the relationship badge still updates, but the spine view is
     * bound with a null item and no guide. For example, old pet null and new pet set gives
     * isNewBind true; old and new pets both set, or both null, give false.
     */
    fun bind(data: PersonIntimacyRelationItem?, isNeedUpdateSpine: Boolean = true) {
        val lastPet = this.mData?.pet
        if (lastPet == null && data?.pet != null) {
            isNewBind = true
        } else {
            isNewBind = false
        }
        // When the new item drops the pet, any popup opened for the old pet is dismissed so it
        // does not stay on screen for a pet that is gone.
        if (this.mData?.pet != null && data?.pet == null) {
            SpinePetPopupWindow.dismissForPet(this.mData?.pet)
        }
        this.mData = data
        // A null item or an unknown relation falls to else and hides the content. Relation 0 reads
        // the mentor's line_img and hides everything if it is missing. Relations 1 to 4 always
        // show the content: with no zalvonor_connect_img they show a local icon with the label and
        // badge gone, otherwise they load the remote badge, keep the avatar invisible (it still
        // takes space) and show the label unless only_for_cp is true.
        when (data?.intimacy_relation) {
            0 -> {
                if (data?.mentor?.line_img.isNullish()) {
                    mBinding?.contentLayout?.visibility = View.GONE
                } else {
                    mBinding?.contentLayout?.visibility = View.VISIBLE
                    mBinding?.textLabel?.text = "师徒"
                    ImageLoader.loadUrlDefault(mBinding?.imageBadge, data?.mentor?.line_img)
                    mBinding?.imageAvatar?.let { makeInvisible(it) }
                    mBinding?.imageBadge?.let { makeVisible(it) }
                    if (data?.only_for_cp == true) {
                        mBinding?.textLabel?.let { gone(it) }
                    } else {
                        mBinding?.textLabel?.let { makeVisible(it) }
                    }
                }
            }
            1 -> {
                mBinding?.contentLayout?.visibility = View.VISIBLE
                if (data?.zalvonor_connect_img.isNullish()) {
                    mBinding?.imageAvatar?.setImageResource(ResourceIds.RELATION_1_ICON)
                    mBinding?.imageAvatar?.let { makeVisible(it) }
                    mBinding?.textLabel?.let { gone(it) }
                    mBinding?.imageBadge?.let { gone(it) }
                } else {
                    mBinding?.textLabel?.text = "cp"
                    ImageLoader.loadUrlDefault(mBinding?.imageBadge, data?.zalvonor_connect_img)
                    mBinding?.imageAvatar?.let { makeInvisible(it) }
                    mBinding?.imageBadge?.let { makeVisible(it) }
                    if (data?.only_for_cp == true) {
                        mBinding?.textLabel?.let { gone(it) }
                    } else {
                        mBinding?.textLabel?.let { makeVisible(it) }
                    }
                }
            }
            2 -> {
                mBinding?.contentLayout?.visibility = View.VISIBLE
                if (data?.zalvonor_connect_img.isNullish()) {
                    mBinding?.imageAvatar?.setImageResource(ResourceIds.RELATION_2_ICON)
                    mBinding?.imageAvatar?.let { makeVisible(it) }
                    mBinding?.textLabel?.let { gone(it) }
                    mBinding?.imageBadge?.let { gone(it) }
                } else {
                    mBinding?.textLabel?.text = "闺蜜"
                    ImageLoader.loadUrlDefault(mBinding?.imageBadge, data?.zalvonor_connect_img)
                    mBinding?.imageAvatar?.let { makeInvisible(it) }
                    mBinding?.imageBadge?.let { makeVisible(it) }
                    if (data?.only_for_cp == true) {
                        mBinding?.textLabel?.let { gone(it) }
                    } else {
                        mBinding?.textLabel?.let { makeVisible(it) }
                    }
                }
            }
            3 -> {
                mBinding?.contentLayout?.visibility = View.VISIBLE
                if (data?.zalvonor_connect_img.isNullish()) {
                    mBinding?.imageAvatar?.setImageResource(ResourceIds.RELATION_3_ICON)
                    mBinding?.imageAvatar?.let { makeVisible(it) }
                    mBinding?.textLabel?.let { gone(it) }
                    mBinding?.imageBadge?.let { gone(it) }
                } else {
                    mBinding?.textLabel?.text = "铁铁"
                    ImageLoader.loadUrlDefault(mBinding?.imageBadge, data?.zalvonor_connect_img)
                    mBinding?.imageAvatar?.let { makeInvisible(it) }
                    mBinding?.imageBadge?.let { makeVisible(it) }
                    if (data?.only_for_cp == true) {
                        mBinding?.textLabel?.let { gone(it) }
                    } else {
                        mBinding?.textLabel?.let { makeVisible(it) }
                    }
                }
            }
            4 -> {
                mBinding?.contentLayout?.visibility = View.VISIBLE
                if (data?.zalvonor_connect_img.isNullish()) {
                    mBinding?.imageAvatar?.setImageResource(ResourceIds.RELATION_4_ICON)
                    mBinding?.imageAvatar?.let { makeVisible(it) }
                    mBinding?.textLabel?.let { gone(it) }
                    mBinding?.imageBadge?.let { gone(it) }
                } else {
                    mBinding?.textLabel?.text = "知己"
                    ImageLoader.loadUrlDefault(mBinding?.imageBadge, data?.zalvonor_connect_img)
                    mBinding?.imageAvatar?.let { makeInvisible(it) }
                    mBinding?.imageBadge?.let { makeVisible(it) }
                    if (data?.only_for_cp == true) {
                        mBinding?.textLabel?.let { gone(it) }
                    } else {
                        mBinding?.textLabel?.let { makeVisible(it) }
                    }
                }
            }
            else -> {
                mBinding?.contentLayout?.visibility = View.GONE
            }
        }

        // Passing null here binds no pet, and the click and guide callbacks then capture a null
        // item.
        if (isNeedUpdateSpine.not()) {
            showSpineView(null)
        } else {
            showSpineView(data)
        }
    }

    /**
     * A guide is only considered for a pet that has just appeared (isNewBind), so a rebind that
     * keeps the same pet never shows one again. The counter key includes today's date, so each day
     * starts again from 0. With max_show_num 2, a stored count of 1 picks a random guide and
     * writes 2, while a stored 2 picks none. A missing config gives a maximum of 0, so no guide is
     * shown. The count only rises when a non-empty guide list actually yields a guide.
     */
    private fun showSpineView(data: PersonIntimacyRelationItem?) {
        LogFacade.info(TAG, "showSpineView::isNewBind:$isNewBind")
        var petGuide: PetGuide? = null
        if (data?.pet != null && isNewBind == true) {
            val appConfig = ConfigManager.configurationHolder.get()
            val spinePetConfig = appConfig?.spine_pet_config?.pet_guide_config
            val notClearMmkv = StorageManager.notClearStorage
            // A random guide is shown at most max_show_num times per day
            val spinePetShowTimes =
                notClearMmkv.getInt("PREF_KEY_SHOW_SPINE_PET_TIMES${DateUtils.today()}", 0)
            if (spinePetShowTimes < (spinePetConfig?.max_show_num ?: 0)) {
                spinePetConfig?.guide_list?.takeIf { it.isNotEmpty() }?.let {
                    petGuide = it[(0 until it.size).random()]
                    notClearMmkv.putInt("PREF_KEY_SHOW_SPINE_PET_TIMES${DateUtils.today()}", spinePetShowTimes + 1)
                }
            }
            LogFacade.info(TAG, "showSpineView::isNewBind:$isNewBind,times:$spinePetShowTimes,petGuide:${petGuide?.guide}")
        }
        mBinding?.spineView?.bindData(data?.pet, petGuide)
        // Each bind replaces the click action, and the lambda captures this call's item. The click
        // is reported as soon as the config fetch starts, without waiting for it. With no pet,
        // petId.toString() reports the text "null".
        mBinding?.spineView?.setClickAction {
            val safeSpineView = mBinding?.spineView ?: return@setClickAction
            val lastData = data
            val lastView = this
            val petId = data?.pet?.pet_id
            PetConfigCache.fetchConfig(petId, false) { config ->
                SpinePetPopupWindow.showPopup(safeSpineView, lastData?.pet, config?.interplays) { interPlay ->
                    lastView.checkAndTouch(lastData?.pet, interPlay)
                }
            }
            LiveTrackReporter.trackPopupClick("live_room", "cat_interaction", "click", petId.toString())
        }
        // Reports a guide exposure whenever the spine view raises onShowGuide, using the pet id
        // captured at bind time.
        mBinding?.spineView?.onShowGuide = {
            val petId = data?.pet?.pet_id
            LiveTrackReporter.trackPopupExpose("live_room", "cat_interaction", petId.toString())
        }
    }

    /**
     * Takes the fresh config (second argument true), not the one the popup was built from, and
     * matches the chosen interaction by type, using the first match. Only cost_type 0 skips the
     * dialog; a missing match or null cost_type goes to the dialog with a price of 0.
     */
    internal fun checkAndTouch(pet: Pet?, interPlay: InterPlayConfig?) {
        PetConfigCache.fetchConfig(pet?.pet_id, true) { config ->
            val interPlayConfig = config?.interplays?.firstOrNull { it.type == interPlay?.type }
            if (interPlayConfig?.cost_type == 0) {
                apiTouchNormal(pet, interPlayConfig)
            } else {
                showGiftDialog(
                    interPlayConfig?.price ?: 0,
                    interPlayConfig?.cost_type
                ) {
                    apiTouchNormal(pet, interPlayConfig)
                }
            }
        }
    }

    internal fun apiTouchNormal(pet: Pet?, interPlay: InterPlayConfig?) {
        LogFacade.info(TAG, "apiTouchNormal::petId:${pet?.pet_id},type:${interPlay?.type} ")
        // The interaction object sent is the one from the fetched config, not the one the popup
        // returned.
        val request = PetTouchRequestBean().also {
            it.pet_id = pet?.pet_id
            it.interplay = interPlay
        }
        RetrofitProvider.getService(PetApi::class.java).touchPet(request).request {
            // The success handler is empty, so nothing in this view changes after a touch.
            onSuccess { _, _ ->
            }
        }
    }

    /**
     * If a dialog is already showing or the context is no longer alive, the method returns without
     * calling cb, so that touch is dropped. Each call otherwise builds a new dialog and replaces
     * mDialog.
     */
    private fun showGiftDialog(rose: Int, type: Int?, cb: (() -> Unit)?) {
        GiftConfig.getLogger().i(TAG, "showDialog:: ")
        val dialog = mDialog
        if (dialog?.isShowing == true) return
        if (!AppUtils.isContextAlive(context)) return
        mDialog = GiftHintDialog(context, object : GiftHintDialog.ConfirmCallback {
            override fun onPositiveClick(isSelected: Boolean) {
                // Stores the dialog's checkbox state under the same key that is passed to
                // showSpendRosesDialog below.
                StorageManager.defaultStorage
                    .putBoolean("show_spine_pet_cost_dialog", isSelected)

                cb?.invoke()
            }
        })
        // The prompt text depends on the cost type: 1 asks about coins, 2 asks about tickets, and
        // 0 or 3 ask about free feeds. Any other value falls back to a string resource formatted
        // with the price.
        val bgType = when (type) {
            1 -> {
                "是否消耗${rose}金币喂食？"
            }
            2 -> {
                "是否消耗${rose}张小猪券喂食？"
            }
            0, 3 -> {
                "是否消耗免费喂养次数？"
            }
            else -> {
                context.getString(R.string.live1_feed_confirm, rose)
            }
        }
        val show = this.mDialog?.showSpendRosesDialog(
            bgType,
            false,
            "show_spine_pet_cost_dialog",
            RalrirelTypeChecker.mapTypeToFlag(type),
            rose,
            true
        )
        // Any result other than true, including null, runs cb at once without a confirmation. Only
        // a shown dialog leaves cb to the positive click.
        if (show != true) {
            cb?.invoke()
        }
    }

    /**
     * Must be called by the owner when the view is discarded; nothing in this class calls it.
     */
    fun onDestroy() {
        mBinding?.spineView?.release()
    }
}
