/*
 * Acts as the root of a live-room screen: it builds a set of child components, attaches each to
 * part of the fragment's binding, and shows or hides the mining-game notice. The reward and
 * captain-card children exist only in the default package; elsewhere they stay null and every call
 * on them is skipped. On creation it publishes itself through a weak static reference and may ask
 * for the notification permission. Children are added in onInit and attached in onBindView.
 */
package com.cydanix.dranolor.dranolor_api.component

import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.cydanix.ChannelRiskChecker
import com.cydanix.setVisibleOrGone
import com.cydanix.dranolor.dranolor_api.PublicLiveFragment
import com.cydanix.dranolor.dranolor_api.component.childcomponent.CaptainCardComponent
import com.cydanix.dranolor.dranolor_api.component.childcomponent.LiveGardenGameEntryComponent
import com.cydanix.dranolor.dranolor_api.component.childcomponent.LiveWeakGuideComponent
import com.cydanix.dranolor.dranolor_api.component.childcomponent.RoomRewardComponent
import com.cydanix.dranolor.dranolor_api.component.childcomponent.TestComponent
import com.cydanix.dranolor.dranolor_api.component.viewmodel.PublicLiveRootComponentViewModel
import com.alrivio.base.component.RootMVVMComponent
import app.common3.AppGlobals
import app.config8.MarketConfig
import app.session.AuthSession
import app.storage2.StorageManager
import java.lang.ref.WeakReference

class PublicLiveRootComponent : RootMVVMComponent<PublicLiveFragment, Any, PublicLiveRootComponentViewModel>() {


    companion object {
        /**
         * Weak so the static field does not hold the component after its fragment is gone; cleared
         * again in destroyLifecycle.
         */
        private var instanceRef: WeakReference<PublicLiveRootComponent>? = null
        fun getInstance(): PublicLiveRootComponent? {
            return instanceRef?.get()
        }
    }

    override fun createLifecycle() {
        super.createLifecycle()
        // The reference is set before the permission request, so getInstance returns this
        // component from here until destroy.
        instanceRef = WeakReference(this)
        StringBuilder().append("onCreate: this=").append(this)
        requestPostNotificationPermission()
    }

    override fun destroyLifecycle() {
        super.destroyLifecycle()
        instanceRef = null
    }

    val testComponent = TestComponent()
    /**
     * Evaluated once on first access; in a non-default package it stays null for the life of the
     * component.
     */
    private val roomRewardComponentLazy by lazy {
        if (AppGlobals.isDefaultPackage()) {
            RoomRewardComponent()
        } else {
            null
        }
    }
    private val roomRewardComponent: RoomRewardComponent?
        get() = roomRewardComponentLazy

    val captainCardComponentLazy by lazy {
        if (AppGlobals.isDefaultPackage()) {
            CaptainCardComponent()
        } else {
            null
        }
    }
    private val captainCardComponent: CaptainCardComponent?
        get() = captainCardComponentLazy

    override fun onInit() {
        super.onInit()
        addChild(testComponent)
        // Order of addChild calls follows field order; the two optional children are skipped when
        // null.
        roomRewardComponent?.let { addChild(it) }
        captainCardComponent?.let { addChild(it) }
        addChild(gardenGameEntryComponent)
        addChild(weakGuideComponent)
        StringBuilder().append("onBuildChildComponent: this=").append(this)
    }

    override fun onBindView() {
        super.onBindView()
        // These children attach to the whole binding, while the garden entry gets only its notice
        // view and the weak guide gets the fragment itself.
        view?.mBinding?.let { testComponent.attachView(it) }
        view?.mBinding?.let { roomRewardComponent?.attachView(it) }
        view?.mBinding?.let { captainCardComponent?.attachView(it) }
        val miningGameNotifyView = view?.mBinding?.miningGameNotifyView
        miningGameNotifyView?.let { gardenGameEntryComponent.attachView(it) }
        view?.let { weakGuideComponent.attachView(it) }
    }

    override fun onBind() {
        super.onBind()
        val miningNotifyView = view?.mBinding?.miningGameNotifyView
        StringBuilder().append("onCreateView: ").append(miningNotifyView)
        miningNotifyView?.let {
            // Compares the running package name with the configured primary one rather than
            // calling AppGlobals.isDefaultPackage.
            val isDefaultPkgName = AppGlobals.appContext.packageName == MarketConfig.instance.packageConfig.primaryPackage
            var visible = false
            // The channel setting is only consulted for the default package
            if (isDefaultPkgName) {
                val riskSetting = ChannelRiskChecker.getChannelRiskSetting()
                // A missing setting counts as not disabled, so visible becomes true; only a switch
                // equal to true hides the view.
                val gardenDisable = riskSetting?.garden_enable?.switch == true
                visible = !gardenDisable
            }
            it.setVisibleOrGone(visible)
        }
    }

    /**
     * Initialised with the other fields at construction, so it already exists when onInit adds it.
     */
    var gardenGameEntryComponent = LiveGardenGameEntryComponent()
    var weakGuideComponent = LiveWeakGuideComponent()

    /**
     * Only hides the guide; nothing here shows it again.
     */
    fun refreshWeakGuide() {
        weakGuideComponent.hideWeakGuide()
    }

    // Asks once for the notification permission when the user has been in a live room before
    private fun requestPostNotificationPermission() {
        val userId = AuthSession.userId
        val hasEnteredLiveRoom = StorageManager.defaultStorage
            .getBoolean("has_entered_live_room:$userId", false)
        // The prompt needs both API 33 or later and an earlier visit by this user, so the first
        // visit never prompts.
        if ((Build.VERSION.SDK_INT >= 33)
            && hasEnteredLiveRoom) {
            // The lifecycle owner must be a Fragment or this cast throws; a detached fragment
            // gives a null activity and skips the prompt.
            val activity = (componentContext.lifecycleOwner as Fragment).activity
            if (activity != null) {
                val grantStateStatus = ContextCompat.checkSelfPermission(
                    activity,
                    android.Manifest.permission.POST_NOTIFICATIONS
                )
                if (grantStateStatus == PackageManager.PERMISSION_DENIED) {
                    // Kept in storage outside the per-user key, so the prompt is shown at most
                    // once per install, not per user.
                    val didRequested =
                        StorageManager.notClearStorage
                            .getBoolean("REQUEST_POST_NOTIFICATION_PERMISSION_MSG", false)
                    if (didRequested) {
                        // Returning here skips the write below, but on this path the visit flag is
                        // already true.
                        return
                    }
                    ActivityCompat.requestPermissions(
                        activity,
                        arrayOf(android.Manifest.permission.POST_NOTIFICATIONS),
                        100
                    )
                    StorageManager.notClearStorage
                        .put("REQUEST_POST_NOTIFICATION_PERMISSION_MSG", true)
                }
            }
        }
        // Marks this user's visit so the next creation may prompt; reached on every path except
        // the early return.
        StorageManager.defaultStorage.put("has_entered_live_room:$userId", true)
    }

}
