/*
 * Shows a row of equal-width tabs and swaps one fragment per tab into a container through a
 * FragmentManager. Callers add tabs with addItem and then call setup, which stores the manager and
 * container id and builds the row via createTabs. Tabs added after that only appear after another
 * setup. Clicks, restores and callers all go through selectTab, which posts selectTabInternal to
 * run later. That method updates currentSelectPosition and lastSelectPosition, notifies listeners
 * and calls doChangeTab to detach the old tab's fragment and attach or create the new one. The
 * selected position is saved with the view state and reapplied on restore.
 */
package com.cydanix.tourist.view

import app.util7.ScreenUtils as ScreenUtil

import app.log6.Logger as AppLogger
import app.log6.LogUtil as LogUtils

import app.login2.TouristLoginCaptcha

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.annotation.IdRes
import androidx.annotation.IntRange
import androidx.fragment.app.FragmentManager

import cn.com.elradex.R

class TouristUiKitBottomNavigationBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val TAG = TouristUiKitBottomNavigationBar::class.java.simpleName
    private val logger: AppLogger = LogUtils.getLogger("cydanix:tourist")
    private var view: View? = null
    private var tabContainer: LinearLayout? = null
    private var layoutOverlay: FrameLayout? = null
    private var mSelectListener: SelectListener? = null
    private var mOnPlaceHolderSelectListener: PlaceHolderSelectListener? = null
    private var mOnTouristSkipLoginListener: TouristSkipLoginListener? = null
    /**
     * Tabs in display order; a tab's index here is its position, used by every selection and
     * fragment lookup.
     */
    private var mTabList: ArrayList<TouristUiKitBottomNavigationTab> = ArrayList()
    private var mFragmentManager: FragmentManager? = null
    /**
     * Container view id for the fragments; it stays 0 until setup runs.
     */
    private var mContainerId: Int = 0
    /**
     * -1 means no position. setup or setInitialPosition sets currentSelectPosition before any
     * selection runs. lastSelectPosition stays -1 until the first selection gets past the
     * placeholder and skip-login checks.
     */
    private var currentSelectPosition: Int = -1
    private var lastSelectPosition: Int = -1


    init {
        logger.d(TAG,"init()")
        // This is needed for onSaveInstanceState and onRestoreInstanceState to be called; the
        // framework also saves view state only for views that have an id.
        isSaveEnabled = true
        view = LayoutInflater.from(context)
            .inflate(R.layout.uikit_view_bottom_navigation_bar, this, true)
        layoutOverlay = view?.findViewById(R.id.bottom_navigation_bar_overLay)
        tabContainer = view?.findViewById<LinearLayout?>(R.id.bottom_navigation_bar_item_container)
    }

    private fun createTabs() {
        logger.i(TAG, "createTabs ::")

        // With no tabs, the row is left as it is and no default selection happens, which also
        // avoids dividing by zero below.
        if (mTabList.size == 0) {
            return
        }

        tabContainer?.removeAllViews()

        // The screen width is split with integer division, e.g. 1080 px over 4 tabs gives 270 px
        // each; any remainder is left unused.
        val width = ScreenUtil.screenWidth / mTabList.size

        for (tab in mTabList) {
            logger.v(TAG, "createTabs :: position = ${tab.position} tab = ${tab.getTagValue()}")
            val layoutParams = ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT)
            layoutParams.width = width
            tab.layoutParams = layoutParams
            // indexOf returns the first match, so a tab instance added twice gets the same
            // position both times.
            tab.position = mTabList.indexOf(tab)

            //设置点击监听
            tab.setOnClickListener(object : OnClickListener {
                override fun onClick(v: View?) {
                    if (v is TouristUiKitBottomNavigationTab){
                        selectTab(v.position)
                    }
                }

            })
            tabContainer?.addView(tab)

            // Every tab starts unselected; the posted selectTab then marks the chosen one.
            tab.onUnSelect()
        }

        //设置默认选中
        selectTab(currentSelectPosition)
    }

    private fun doChangeTab(from: Int, to: Int) {
        val targetTab = requireTab(to)
        val fragmentManager = requireFragmentManager()

        // Returns without touching the fragments, although selectTabInternal has already updated
        // the positions and fired the listeners.
        if (fragmentManager.isDestroyed) {
            return
        }

        val transaction = fragmentManager.beginTransaction()
        if (from != -1) {
            val fromTab = requireTab(from)
            //将当前页面移除缓存
            val fragmentInstance = fromTab.fragmentInstance
            if (fragmentInstance != null) {
                // Detach removes the fragment's view but keeps the instance in the manager, so the
                // tab can attach it again later.
                transaction.detach(fragmentInstance)
            }
        }
        // On the first visit, the manager's factory builds the fragment from fragmentClass by name
        // and adds it with replace under the tab's tag. Later visits reattach the stored instance.
        if (targetTab.fragmentInstance == null) {
            val fragmentFactory = fragmentManager.fragmentFactory
            val classLoader = context.classLoader
            val simpleClassName = targetTab.fragmentClass?.name ?: throw RuntimeException("fragment classname must not be null")


            targetTab.fragmentInstance  = fragmentFactory.instantiate(classLoader, simpleClassName)
            targetTab.fragmentInstance?.let {
                transaction.replace(mContainerId, it, targetTab.getTagValue())
            }
        } else {
            targetTab.fragmentInstance?.let {
                transaction.attach(it)
            }
        }
        // This allows the commit after the host state is saved, in which case the change may be
        // lost on restore.
        transaction.commitAllowingStateLoss()
    }


    private fun requireTab(position: Int): TouristUiKitBottomNavigationTab {
        return mTabList.getOrNull(position) ?: throw RuntimeException("tab not found at $position")
    }

    private fun selectTabInternal(position: Int) {
        // Out-of-range positions, including -1, are logged and ignored without changing any state.
        if (position < 0 || position >= mTabList.size) {
            logger.e(TAG, "selectTab :: invalid position $position")
            return
        }
        val target: TouristUiKitBottomNavigationTab = requireTab(position)
        //如果是占位符Tab,不选中,直接回调placeholder
        if (target.justPlaceHolder) {
            mOnPlaceHolderSelectListener?.onPlaceHolderSelect(position, target.getTagValue())
            return
        }

        // While a listener is set and TouristLoginCaptcha.isTourist() is true, a tab flagged
        // isTouristSkipLogin is not opened; the listener gets the tab instead and the positions
        // stay unchanged.
        if (mOnTouristSkipLoginListener != null && target.isTouristSkipLogin && TouristLoginCaptcha.isTourist()){
            mOnTouristSkipLoginListener?.onTouristSkipLogin(target)
            return
        }
        //初次赋值
        val isInitial = lastSelectPosition == -1
        // isInitial is read before this overwrite. Trace: after setup(initialPosition = 0),
        // current is 0 and last is -1. Selecting 0 gives last = 0, current = 0 and the initial
        // branch. Selecting 2 then gives last = 0, current = 2 and a switch. Selecting 2 again
        // gives last = current = 2 and a reselect.
        lastSelectPosition = currentSelectPosition
        //点击记录this tab position for next change
        currentSelectPosition = position
        //用于tab窗口切换
        val last = requireTab(lastSelectPosition)
        val current = requireTab(currentSelectPosition)

        // On the first selection, only the target is selected and onSelect fires; no onUnSelect is
        // sent. doChangeTab then detaches the earlier position's fragment only if one exists, and
        // creates or attaches the target's fragment.
        if (isInitial) {
            current.onSelect()
            mSelectListener?.onSelect(position, current.getTagValue())
            doChangeTab(lastSelectPosition, currentSelectPosition)
            //log
            logger.i(
                TAG,
                "selectTab :: INITIAL : position = $currentSelectPosition, fragment = ${current.fragmentClass?.name}, instance = ${current.fragmentInstance?.hashCode()}"
            )
        } else {
            // Reselecting the shown tab fires only onReSelect; no tab state or fragment changes.
            if (lastSelectPosition == currentSelectPosition) {
                mSelectListener?.onReSelect(position, current.getTagValue())
                //log
                logger.i(
                    TAG,
                    "selectTab :: RE-SELECT : position = $currentSelectPosition, fragment = ${current.fragmentClass?.name}, instance = ${current.fragmentInstance?.hashCode()}"
                )
            } else {
                current.onSelect()
                last.onUnSelect()

                // onSelect for the new tab fires before onUnSelect for the old one.
                mSelectListener?.onSelect(currentSelectPosition, current.getTagValue())
                mSelectListener?.onUnSelect(lastSelectPosition, last.getTagValue())
                //通知切换tab
                doChangeTab(lastSelectPosition, position)
                //log
                logger.i(
                    TAG,
                    "selectTab :: SELECT : position = $currentSelectPosition, fragment = ${current.fragmentClass?.name}, instance = ${current.fragmentInstance?.hashCode()}"
                )
            }
        }
    }

    /**
     * 增加一个Tab
     */
    fun addItem(tab: TouristUiKitBottomNavigationTab): TouristUiKitBottomNavigationBar {
        logger.i(TAG, "addItem :: tab = $tab")
        mTabList.add(tab)
        return this
    }


    /**
     * 清除Tabs
     */
    fun cleanItems(): TouristUiKitBottomNavigationBar {
        // Only empties mTabList; views in tabContainer stay until setup runs createTabs again with
        // a non-empty list.
        mTabList.clear()
        return this
    }

    /***
     * 根据tag查找tab
     */
    fun findTabByTag(tag: String): TouristUiKitBottomNavigationTab? {
        // Tabs without a tag never match, and the first matching tab wins.
        return mTabList.firstOrNull {
            it.getTagValue() != null && it.getTagValue() == tag
        }
    }

    /**
     * 获取当前选中的Tab position
     */
    fun getCurrentPosition(): Int {
        // This can return the position given to setup or setInitialPosition before the posted
        // selection has run. It keeps the old value when a placeholder or skip-login tab was
        // tapped.
        return currentSelectPosition
    }

    /**
     * 获取当前选中的Tab
     */
    fun getCurrentTab(): TouristUiKitBottomNavigationTab? {
        val count = mTabList.size
        // Returns null when the stored position is invalid, e.g. -1, or past the end after
        // cleanItems.
        if (currentSelectPosition < 0 || count <= currentSelectPosition) {
            return null
        }

        return mTabList[currentSelectPosition]
    }

    /**
     * 根据索引获取对应的Tab
     */
    fun getTabAt(position: Int): TouristUiKitBottomNavigationTab? {
        return mTabList.getOrNull(position)
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        val savedState = state as? UiKitBottomNavigationState
        // The saved position is applied only if nothing has set currentSelectPosition yet. After
        // setup or setInitialPosition, the whole state goes to super in the else branch instead.
        if (savedState != null && currentSelectPosition == -1) {
            val savedPosition = savedState.selectedPosition
            logger.d(
                TAG,
                "onRestoreInstanceState :: before : savedPosition = $savedPosition, currentPosition = $currentSelectPosition"
            )
            super.onRestoreInstanceState(savedState.superState)
            logger.d(
                TAG,
                "onRestoreInstanceState :: restore : savedPosition = $savedPosition, currentPosition = $currentSelectPosition"
            )
            if (savedPosition >= 0) {
                logger.i(TAG, "onRestoreInstanceState :: restore select to $savedPosition")
                // The selection is posted, so it runs later; selectTabInternal drops it if the tab
                // list is still too short by then.
                selectTab(savedPosition)
            }
        } else {
            try {
                super.onRestoreInstanceState(state)
            } catch (e: Exception) {
                logger.e(TAG, "onRestoreInstanceState :: catch exception = $e")
            }
        }
    }

    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()
        // Stores the current position together with the parent state, so onRestoreInstanceState
        // can read it back.
        return UiKitBottomNavigationState(
            currentSelectPosition,
            superState
        )
    }

    fun requireFragmentManager(): FragmentManager {
        return mFragmentManager ?: throw RuntimeException("FragmentManager must not be null")
    }

    fun selectTab(position: Int) {
        // The selection is deferred to the view's message queue, so callers see no change right
        // away, and several calls run in the order they were made.
        post {
            selectTabInternal(position)
        }
    }

    /**
     * 设置初始化位置
     */
    fun setInitialPosition(position: Int): TouristUiKitBottomNavigationBar {
        // Only stores the value: no tab is selected and no fragment changes. setup assigns its own
        // initialPosition (default 0), which replaces a value set earlier.
        currentSelectPosition = position
        return this
    }

    /**
     * 设置占位符选中监听
     */
    fun setOnPlaceHolderSelectListener(listener: PlaceHolderSelectListener?): TouristUiKitBottomNavigationBar {
        mOnPlaceHolderSelectListener = listener
        return this
    }


    fun setOnSelectListener(listener: SelectListener?): TouristUiKitBottomNavigationBar {
        mSelectListener = listener
        return this
    }

    fun setOnTouristSkipLoginListener(listener: TouristSkipLoginListener?) {
        mOnTouristSkipLoginListener = listener
    }

    fun setup(
        fragmentManager: FragmentManager,
        @IdRes containerId: Int,
        @IntRange(from = 0) initialPosition: Int = 0
    ): TouristUiKitBottomNavigationBar {
        logger.i(
            TAG,
            "setup :: fragmentManager = $fragmentManager, containerId = $containerId, initialPosition =$initialPosition"
        )
        // Call this after adding the tabs, because createTabs reads mTabList now and posts the
        // selection of initialPosition.
        mFragmentManager = fragmentManager
        mContainerId = containerId
        currentSelectPosition = initialPosition
        createTabs()
        return this
    }


    /**
     * Carries selectedPosition alongside the parent view's saved state.
     */
    class UiKitBottomNavigationState(
        var selectedPosition: Int = -1,
        val parcelable: Parcelable?
    ) : BaseSavedState(parcelable)


    /**
     * Receives the position and tag of each tab as selectTabInternal changes it; the tag may be
     * null.
     */
    interface SelectListener {
        fun onSelect(position: Int, tag: String?)

        fun onUnSelect(position: Int, tag: String?)

        fun onReSelect(position: Int, tag: String?)
    }

    interface PlaceHolderSelectListener {
        fun onPlaceHolderSelect(position: Int, tag: String?)
    }

    /**
     * Declared as a fun interface, so Kotlin callers can pass a lambda.
     */
    fun interface TouristSkipLoginListener {
        fun onTouristSkipLogin(tab: TouristUiKitBottomNavigationTab)
    }
}
