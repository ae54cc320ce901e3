/*
 * Describes one guide popup: weakly held views, display text, duration, priority and a
 * description, plus a suspend check for whether it may show. GameGuide is the only subclass
 * declared here.
 */
package app.garden.guide

import android.view.View
import android.view.ViewGroup
import java.lang.ref.WeakReference
import popup.PopupView

sealed class GuideBase(
    val targets: GuideTargets,
    val data:Data,
    val functions: GuideCanShow
) {

    /**
     * WeakReference lets the container, anchor and popup be garbage collected while the guide is
     * still held.
     */
    class GuideTargets(
        val container: WeakReference<ViewGroup?>,
        val anchor: WeakReference<View?>,
        val target: WeakReference<PopupView?>
    )
    data class Data(
        val text: String,
        val duration: Long,
        val priority: Int,
        val desc:String
    )
    class GuideCanShow(val canShowFun:suspend ()->Boolean)
    override fun toString(): String {
        return "["+data.desc + ",data=$data" + "}"
    }

    /**
     * Sets only the popup target and leaves container and anchor empty. It shows for 15,000 ms at
     * priority 10000.
     */
    class GameGuide( // 上麦指导
        target: PopupView,
        canShowFun: suspend () -> Boolean
    ): GuideBase(
        targets = GuideTargets(WeakReference(null), WeakReference(null), WeakReference(target)),
        data = Data(text = "", duration = 15_000, priority = 10000, desc = "上麦引导（游戏页）"),
        GuideCanShow(canShowFun)
    ){
    }
    companion object
}
