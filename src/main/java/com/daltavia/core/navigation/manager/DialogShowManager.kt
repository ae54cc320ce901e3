/*
 * Shows DialogFragments passed to addDialog one at a time and queues the rest. isShowing follows
 * the process start and stop events from ProcessLifecycleOwner. currentDialog is the dialog on
 * screen, and mDialogObserver watches its lifecycle so that when it is destroyed the next ready
 * entry comes from mQueueList. enqueueDialog shows a dialog at once when none is current and the
 * process is started. Otherwise interval.shownCount decides how the queue changes, and the queue
 * is then sorted by interval.maxCount, largest first.
 */
package com.daltavia.core.navigation.manager

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import app.dialog2.DialogState
import app.dialog2.ShowInterval
import app.log6.LogFacade
import app.dranolor.dialog.NavigatorHolder
import java.util.Collections
import java.util.LinkedList

object DialogShowManager {

    private val TAG = "DialogShowManager"

    /**
     * Pending dialogs. showNextDialog polls from the head, so the order after sorting decides
     * which dialog shows next.
     */
    private val mQueueList by lazy { LinkedList<DialogState>() }

    /**
     * While this is false, new dialogs only wait in the queue, and a destroyed dialog does not
     * start the next one.
     */
    private var isShowing: Boolean = false

    init {
        ProcessLifecycleOwner.get().lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                super.onStart(owner)
                isShowing = true
                LogFacade.info(TAG, "onStart:: mQueueList.size=${mQueueList.size}")
                // A dialog that was removed while the process was in the background is cleared
                // here, so a stale currentDialog does not block the queue.
                if (currentDialog != null) {
                    val dialog: DialogFragment? = currentDialog?.dialog
                    if (currentDialog == null || dialog == null || !dialog.isAdded) {
                        currentDialog?.dialog?.lifecycle?.removeObserver(mDialogObserver)
                        currentDialog = null
                    }
                }
                // 队列里还有未超时的 dialog 时尝试展示
                if (currentDialog == null && mQueueList.any { it.isReadyToShow() }) {
                    showNextDialog()
                }
            }

            override fun onStop(owner: LifecycleOwner) {
                super.onStop(owner)
                isShowing = false
                LogFacade.info(TAG, "onStart:: mQueueList.size=${mQueueList.size}")
            }
        })
    }

    /**
     * Returns a positive value when rhs has the larger maxCount, so maxCount 5 sorts ahead of 2.
     * Collections.sort is stable, so entries with equal counts keep their insertion order.
     */
    private var comparator: Comparator<DialogState> = Comparator { lhs: DialogState, rhs: DialogState ->
        // Highest priority at beginning of queue so highest priority is considered first.
        rhs.interval.maxCount - lhs.interval.maxCount
    }


    private var currentDialog: DialogState? = null

    /**
     * This observer is attached only to the dialog currently shown.
     */
    private val mDialogObserver = object : LifecycleObserver {

        @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
        fun onCreate(owner: LifecycleOwner) {
            log("mDialogObserver::onCreate")
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy(owner: LifecycleOwner) {
            log("mDialogObserver::onDestroy")
            // The observer must be removed before currentDialog is nulled, because removal reads
            // it through currentDialog.
            currentDialog?.dialog?.lifecycle?.removeObserver(this)
            currentDialog = null
            // 一个 dialog 关闭后，从队列里找到一个能展示的展示出来
            if (isShowing) {
                showNextDialog()
            }
        }
    }

    private fun log(content: String) {
        LogFacade.info(TAG, content)
    }

    // 核心的优先级代码
    private fun enqueueDialog(state: DialogState) {

        if (currentDialog == null && isShowing) {
            showDialogInternal(state)
            return
        }

        // For example, shownCount 2 replaces a queued dialog of the same class, while 4 drops the
        // new dialog without queuing it.
        when (state.interval.shownCount) {
            1 -> {
                mQueueList.clear()
                mQueueList.add(state)
            }
            2 -> {
                // 移除队列里同一类型的 dialog，再加入这次的
                val newList = mQueueList.filterNot {
                    it.dialog?.javaClass?.name == state.dialog?.javaClass?.name
                }
                mQueueList.clear()
                mQueueList.addAll(newList)
                mQueueList.add(state)
            }
            3 -> {
                // 强制展示：清空等待队列，同时 dismiss 掉当前的
                mQueueList.clear()
                mQueueList.add(state)
                // The dismissed dialog's onDestroy later polls the queue head, which is now this
                // state, provided the process is started.
                currentDialog?.dialog?.dismissAllowingStateLoss()
            }
            // 这次就不展示了
            4 -> return
            else -> {
                // 其他类型直接往后加
                mQueueList.add(state)
            }
        }

        log("addDialog add to queue::" + state)
        // 按优先级排序
        Collections.sort(mQueueList, comparator)
    }

    internal fun addDialog(dialog: DialogFragment, fm: FragmentManager?, showType: Int, config: ShowInterval) {
        log("addDialog::" + dialog.javaClass.simpleName)
        val dialogState = DialogState()
        dialogState.dialogId = 0
        dialogState.dialog = dialog
        dialogState.fragmentManager = fm
        dialogState.showTimes = showType
        // This writes a timestamp into the caller's config object when the dialog is queued, not
        // when it is actually shown.
        config.lastShownTime = System.currentTimeMillis()
        dialogState.interval = config
        enqueueDialog(dialogState)
    }

    private fun showDialogInternal(state: DialogState) {
        val dialog = state.dialog
        log("showDialogInternal::" + dialog?.javaClass?.simpleName)
        currentDialog = state
        if (dialog != null) {
            // The observer is attached before showing so that the dialog's destroy event is caught
            // and the queue moves on.
            currentDialog?.dialog?.lifecycle?.addObserver(mDialogObserver)
            NavigatorHolder.showDialog(dialog, state.fragmentManager, state.showTimes ?: 0)
        }
    }

    // Show the next item in the queue
    /**
     * 依次展示队列里的的展示
     */
    private fun showNextDialog() {
        log("showNextDialog")
        while (true) {
            // Entries that are not ready are dropped, not requeued. The loop stops at the first
            // ready entry or when the queue is empty.
            val state = mQueueList.poll() ?: break
            val isTimeout = !state.isReadyToShow()
            log("showNextDialog::isTimeout::" + isTimeout + ",::" + state.dialog?.javaClass?.simpleName)
            // 跳过已超时的，未超时的取出来展示
            if (state.isReadyToShow()) {
                showDialogInternal(state)
                return
            }
        }
    }
}
