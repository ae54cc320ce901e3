/*
 * Shows a one-time full-screen guide for a given guide type over an anchor view. It stores in
 * persistent storage, per member, that each type was shown and later clicked. show passes through
 * a chain of gates before displaying anything: the enabled checks, the guideShowing flag, the
 * player's grade, the account's creation value, any guide already on screen, and a remembered
 * click. The current view is held weakly and is cleared together with currentType when the view is
 * dismissed.
 */
package app.jalverix

import android.content.Context
import android.view.View
import app.session.AuthSession
import app.storage2.StorageManager
import com.velneto.game.mining.view.MiningGameJalveRixFullScreenView
import java.lang.ref.WeakReference

/**
 * 每个功能只执行一次，且一定是先展示后点击
 */
object JalveRixManager {
    /**
     * Each id is a different power of ten and is appended to the storage keys, so every type gets
     * its own shown and clicked flags.
     */
    enum class GuideType(val id: Int, val typeName: String) {
        CLAIM(1, ""),
        UPGRADE(10, ""),
        PLANT_1(100, ""),
        PLANT_2(1000, ""),
        WITHDRAW(10000, "");
    }

    /**
     * Held weakly so this singleton does not keep the view alive; show reads it to avoid stacking
     * a second guide on screen.
     */
    private var guideView: WeakReference<MiningGameJalveRixFullScreenView>? = null
    private var currentType: GuideType? = null

    /**
     * show returns early while this is false, so callers must call setShowing(true) before any
     * guide can appear.
     */
    var guideShowing = false

    fun setShowing(isShowing: Boolean) {
        guideShowing = isShowing
    }
    fun resetShowing() {
        guideShowing = false
    }

    @get:JvmName("guideViewWeakRef")
    val guideViewRef: WeakReference<MiningGameJalveRixFullScreenView>?
        get() = guideView

    fun getGuideViewRef(): WeakReference<MiningGameJalveRixFullScreenView>? = guideView

    fun isCurrentType(type: GuideType): Boolean {
        return currentType == type
    }

    fun clearGuideRefs() {
        guideView = null
        currentType = null
    }

    fun isEnabled(): Boolean {
        return if (isDisabled() || isNotSupported()) {
            false
        } else {
            true
        }
    }

    fun isGuideDisabled(): Boolean {
        return isDisabled()
    }

    fun isDisabled(): Boolean {
        return false
    }

    /**
     * A click is stored only after a show was stored for the same type, which keeps the order of
     * show before click.
     */
    fun markClickIfShown(type: GuideType) {
        if (isShowRemembered(type)) {
            rememberClick(type)
        }
    }

    fun rememberClick(type: GuideType) {
        StorageManager.notClearStorage.putBoolean(getRememberClickKey(type), true)
    }

    fun isClickRemembered(key: GuideType): Boolean {
        return StorageManager.notClearStorage.getBoolean(getRememberClickKey(key), false)
    }


    private fun rememberShow(type: GuideType) {
        StorageManager.notClearStorage.putBoolean(getRememberShowKey(type), true)
    }

    fun isShowRemembered(type: GuideType): Boolean {
        return StorageManager.notClearStorage.getBoolean(getRememberShowKey(type), false)
    }

    fun onShown(type: GuideType) {
    }

    fun show(
        context: Context,
        guideAnchorView: View,
        type: GuideType,
        extend: Int = MiningGameJalveRixFullScreenView.getDefaultExtend(),
        listener: View.OnClickListener?
    ) {
        if (!isEnabled()) return
        if (!guideShowing) return
        if (isHighGrade()) return
        if (!isNewMember()) return

        guideView?.get()?.let {
            if (it.isShowing) {
                return
            }
        }
        // Once a click is stored for this type and member, the guide is not shown again.
        if (isClickRemembered(type)) return

        val guideView = MiningGameJalveRixFullScreenView.show(
            context,
            guideAnchorView,
            extend
        )
        this.guideView = WeakReference(guideView)
        guideView?.onClickGuideAreaListener = listener
        // Dismissal drops both the view reference and currentType, so isCurrentType returns false
        // afterward.
        guideView?.onDismissListener = MiningGameJalveRixFullScreenView.OnDismissListener {
            clearGuideRefs()
        }

        // The show flag and currentType are set only when the view actually came up; a null or
        // hidden view records nothing.
        if (guideView?.isShowing == true) {
            currentType = type
            onShown(type)
            rememberShow(type)
        }
    }

    /**
     * show with a click action that receives the clicked guide area.
     */
    fun showGuide(context: Context, guideAnchorView: View, type: GuideType, onClick: (View) -> Unit) {
        show(context, guideAnchorView, type, listener = View.OnClickListener { onClick(it) })
    }

    /**
     * The key joins the prefix, the member id and the type id directly, so the flags are kept
     * separately for each member.
     */
    fun getRememberClickKey(type: GuideType) =
        "key_strong_guide_remember_click_" + AuthSession.store.userInfo.member_id + type.id

    fun getRememberShowKey(type: GuideType) =
        "key_strong_guide_remember_show_" + AuthSession.store.userInfo.member_id + type.id

    fun isNotSupported(): Boolean {
        return false
    }

    /**
     * 新用户 只有新用户显示
     */
    fun isNewMember(): Boolean {
        return try {
            // A missing created_at counts as 0, and a non-numeric one throws and is caught; both
            // give false. Only values above the fixed threshold pass.
            val created_at = AuthSession.store.userInfo.created_at
            (created_at?.toLong() ?: 0) > 1750306007
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * 等级达到 3 及以上的玩家不展示
     */
    private fun isHighGrade(): Boolean {
        return GardenGameDataRepository.getGardenInfo().currentGrade() >= 3
    }

}
