/*
 * Queues guide popups by priority and shows each one after a delay, all on one main-thread scope.
 * produce drops a guide whose class is already pending, showing or queued, then wraps it in a
 * PrioritizedTask whose startAction calls show and whose endAction dismisses that guide type. show
 * binds the popup, waits showDelay, displays it and starts a timeout that dismisses it and
 * produces it again. The coroutines share pendingView, showingView, showDelay and hideJob.
 */
package app.garden.guide

import android.view.ViewGroup
import com.daltavia.core.common.kotlin_ext.launchSafe
import java.lang.ref.WeakReference
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import popup.PopupView

internal object HomeWeakGuideController {
    private val queue = TaskPriorityQueue()

    private val scope = CoroutineScope(Job() + Dispatchers.Main)
    private var hideJob: Job? = null

    private var pendingView: WeakReference<PopupView>? = null
    private var showingView: WeakReference<PopupView>? = null
    private var showDelay: Long = 0L

    /**
     * Compares runtime classes, not equality, so another instance of the same guide type counts as
     * a duplicate; returns true only when no check matches.
     */
    private fun isNotDuplicate(info: GuideBase): Boolean {
        val isPendingDuplicate = pendingView?.get()?.info?.javaClass == info.javaClass
        if (isPendingDuplicate) {
            "filter: 准备展示，不要再展示了 info=$info"
            return false
        }

        val isShowingDuplicate = showingView?.get()?.info?.javaClass == info.javaClass
        if (isShowingDuplicate) {
            "filter: 正在展示中，不要再展示了 info=$info"
            return false
        }

        val isQueRepeated = queue.queue.any { it.extra.javaClass == info.javaClass }
        if (isQueRepeated) {
            "filter: 队列中已存在 info=$info"
            return false
        }
        return true
    }

    fun produce(info: GuideBase) {
        scope.launchSafe {
            // 避免不必要的生产
            if (!isNotDuplicate(info)) return@launchSafe

            "加入队列 info=$info"
            // The guide is kept as extra so later duplicate checks can read queued classes.
            val task = PrioritizedTask(priority = info.data.priority, tag = info.data.desc, extra = info)
            task.startAction = {
                "-当前展示-准备展示: showDelay=${showDelay},info=$info"
                show(info, task)
            }
            task.endAction = {
                dismissByType(info::class)
            }
            queue.produce(task)

            "---当前队列size=${queue.queue.size}: [${queue.queue.joinToString { it.tag ?: "" }}]---"
        }
    }

    // 终止当前类型的弹窗展示
    fun dismissByType(type: KClass<out GuideBase>) {
        val showing = showingView?.get()
        // Compares KClass only; when nothing is showing or the type differs, nothing is dismissed
        // and hideJob keeps running.
        val isShowing = showing?.info?.let { it::class == type } == true
        if (isShowing) {
            showing?.dismiss()
            hideJob?.cancel()
            showingView = null
        }
    }

    private fun show(info: GuideBase, task: PrioritizedTask) {
        scope.launchSafe(Dispatchers.IO) {
            val popup = bindGuide(info)
            // A null binding or canShow false invokes cancelAction, so the task ends without
            // showing.
            if (popup?.canShow() == true) {
                // Set while waiting, so producing the same guide type in that window is filtered.
                pendingView = popup.let(::WeakReference)
                delay(showDelay)
                pendingView = null
                "-当前展示-开始展示: showDelay=${showDelay},info=$info"
                // The first show waits 0 ms; each later show waits 3000 ms unless a timeout
                // lowered it.
                showDelay = 3000L
                scope.launchSafe(Dispatchers.IO) {
                    popup.show(this, info) { task.cancelAction.invoke() }
                }

                showingView = popup.let(::WeakReference)
                hideWhenTimeout(WeakReference(popup), info)
            } else {
                task.cancelAction.invoke()
            }
        }
    }

    // 超时后隐藏弹窗，并重新加入队列
    private fun hideWhenTimeout(popupRef: WeakReference<PopupView>, currentInfo: GuideBase) {
        hideJob = scope.launchSafe(Dispatchers.IO) {
            delay(currentInfo.data.duration)
            val popup = popupRef.get()
            if (popup?.isShowing == true) {
                // After a timeout, the next show waits 1000 ms, then show sets 3000 again.
                showDelay = 1000
                popup.dismiss()
                showingView = null

                delay(1000L)

                "重新加入队列: info=$currentInfo"
                // showingView was cleared above, so this re-queue passes the duplicate check.
                produce(currentInfo)
            }
        }
    }

    private fun bindGuide(info: GuideBase): PopupView? {
        val container = info.targets.container.get()

        // Sets info on the bound popup so duplicate checks and dismissByType can read its type.
        return when (info) {
            is GuideBase.GameGuide -> info.targets.target.get()?.also { it.info = info }
        }
    }
}
