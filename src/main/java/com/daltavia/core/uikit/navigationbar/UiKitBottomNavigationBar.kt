/*
 * A bottom navigation bar that lays tabs out in a row and swaps the fragment shown in a host
 * container when a tab is selected. Callers add tabs with addItem and then call setup, which
 * stores the FragmentManager and container id. Setup also posts createTabs to size the tabs, wire
 * their clicks and select the starting tab. Every selection goes through selectTab, which posts
 * selectTabInternal to update the current and last positions, toggle tab looks, notify the
 * OnSelectListener and run doChangeTab to hide the old fragment and add or show the new one. The
 * selected position is saved in UiKitBottomNavigationState and restored only while no tab has been
 * chosen yet.
 */
package com.daltavia.core.uikit.navigationbar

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
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import uikit.R
import uikit.UiKit
import app.util7.ScreenUtils
import java.util.ArrayList

class UiKitBottomNavigationBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
  : FrameLayout(context, attrs, defStyle) {

  private val TAG = UiKitBottomNavigationBar::class.java.simpleName

  private var mContainerId: Int = 0
    private var mFragmentManager: FragmentManager? = null
    private var mTabList: ArrayList<UiKitBottomNavigationTab> = arrayListOf()

    /**
     * Index of the selected tab; it stays -1 until setup or setInitialPosition sets it.
     */
    private var currentSelectPosition: Int = -1
    /**
     * Stays -1 until the first selectTabInternal runs, which is how that method tells the first
     * selection apart from later ones.
     */
    private var lastSelectPosition: Int = -1

  private var mSelectListener: OnSelectListener? = null
  private var mOnPlaceHolderSelectListener: OnPlaceHolderSelectListener? = null

  /**
   * Checked on each tab click; returning false drops the click so the selection stays, though the
   * click is still reported to analytics.
   */
  var enableClickFun: (() -> Boolean) = { true }

  private var view: View? = null
  private var layoutOverlay: FrameLayout? = null
  private var tabContainer: LinearLayout? = null

  init {
    UiKit.logger.d(TAG, "init()")
    // Lets onSaveInstanceState and onRestoreInstanceState take part in state saving, so the
    // selected position can survive recreation.
    setSaveEnabled(true)
    view = LayoutInflater.from(context).inflate(R.layout.uikit_bottom_navigation_bar, this, true)
    view?.apply {
      layoutOverlay = findViewById(R.id.layoutOverlay)
      tabContainer = findViewById(R.id.tabContainer)
    }
  }

  private fun createTabs() {
    UiKit.logger.i(TAG, "createTabs ::")
    if (mTabList.size == 0) {
      return
    }
    tabContainer?.removeAllViews()
    // Before layout the container width is 0, so the screen width is used instead; the width is
    // split with integer division, e.g. 1080 px over 4 tabs gives 270 px each, and any remainder
    // is left unused.
    val containerWidth = tabContainer?.width ?: 0
    val crossWidth = if (containerWidth == 0) ScreenUtils.screenWidth else containerWidth
    val tabItemWidth = crossWidth / mTabList.size
    mTabList.forEach { tab ->
      UiKit.logger.v(TAG, "createTabs :: position = ${tab.position} tab = ${tab.tag}")
      val layoutParams = ViewGroup.LayoutParams(tabItemWidth, ViewGroup.LayoutParams.MATCH_PARENT)
      layoutParams.width = tabItemWidth
      tab.layoutParams = layoutParams
      // Positions follow list order; indexOf returns the first match, so a tab added twice gets
      // its first index.
      tab.position = mTabList.indexOf(tab)
      tab.setOnClickListener { view ->
        val status = enableClickFun.invoke()
        if (!status) {
          SensorsDataAutoTrackHelper.trackViewOnClick(view)
          return@setOnClickListener
        }

        val uiKitTab = view as? UiKitBottomNavigationTab
        if (uiKitTab == null) {
          SensorsDataAutoTrackHelper.trackViewOnClick(view)
          return@setOnClickListener
        }


        val position = uiKitTab.position
        selectTab(position)

        SensorsDataAutoTrackHelper.trackViewOnClick(view)
      }
      tabContainer?.addView(tab)
      // Every tab starts unselected; the selectTab call after the loop marks the current one.
      tab.onUnSelect()
    }
    selectTab(currentSelectPosition)
  }

  /**
   * 添加一个【导航事件】，多个使用 addItem 链式连接
   */
  fun addItem(tab: UiKitBottomNavigationTab): UiKitBottomNavigationBar {
    UiKit.logger.i(TAG, "addItem :: tab = $tab")
    mTabList.add(tab)
    return this
  }

  /**
   * Only clears the list; views already in tabContainer stay until createTabs runs again.
   */
  fun cleanItems(): UiKitBottomNavigationBar {
    mTabList.clear()
    return this
  }

  fun findTabByTag(tag: String): UiKitBottomNavigationTab? {
    // Tabs with a null tag never match.
    return mTabList.firstOrNull { it.tag != null && it.tag == tag }
  }

  /**
   * 设置初始位置
   */
  fun setInitialPosition(pos: Int): UiKitBottomNavigationBar {
    // Setup later overwrites this value with its own initialPosition argument.
    currentSelectPosition = pos
    return this
  }


  fun setOnSelectListener(listener: OnSelectListener?): UiKitBottomNavigationBar {
    mSelectListener = listener
    return this
  }

  fun setOnPlaceHolderSelectListener(listener: OnPlaceHolderSelectListener?): UiKitBottomNavigationBar {

    return this
  }
  /**
   * Get current position
   */
  fun getCurrentPosition(): Int {
    return currentSelectPosition
  }

  /**
   * Get tab at position
   */
  fun getTabAt(pos: Int): UiKitBottomNavigationTab? {
    return mTabList.getOrNull(pos)
  }

  /**
   * Get current item
   */
  fun getCurrentTab(): UiKitBottomNavigationTab? {
    val size = mTabList.size
    // For an empty list the range 0..-1 is empty, so null is returned.
    if (currentSelectPosition in 0..(size - 1)) {
      return mTabList[currentSelectPosition]
    }
    return null
  }


  override fun onSaveInstanceState(): Parcelable {
    val superState = super.onSaveInstanceState()
    return UiKitBottomNavigationState(currentSelectPosition, superState)
  }

  override fun onRestoreInstanceState(parcelable: Parcelable?) {
    val newState = parcelable as? UiKitBottomNavigationState
    // Only a UiKitBottomNavigationState arriving while no tab has been chosen (position -1) is
    // applied; otherwise the state goes to the superclass as is, and any exception from that is
    // logged and ignored.
    if (newState == null || currentSelectPosition != -1) {
      try {
        super.onRestoreInstanceState(parcelable)
      } catch (e: Exception) {
        UiKit.logger.e(TAG, "onRestoreInstanceState :: catch exception = $e")
      }
      return
    }
    val savedPosition = newState.selectedPosition
    UiKit.logger.d(TAG, "onRestoreInstanceState :: before : savedPosition = $savedPosition, currentPosition = $currentSelectPosition")
    super.onRestoreInstanceState(newState.superState)
    UiKit.logger.d(TAG, "onRestoreInstanceState :: restore : savedPosition = $savedPosition, currentPosition = $currentSelectPosition")
    // A negative saved position means nothing was selected, so no selection is made.
    if (savedPosition >= 0) {
      UiKit.logger.i(TAG, "onRestoreInstanceState :: restore select to $savedPosition")
      selectTab(savedPosition)
    }
  }

  fun setup(fragmentManager: FragmentManager, @IdRes containerId: Int, @IntRange(from = 0) initialPosition: Int = 0): UiKitBottomNavigationBar {
    UiKit.logger.i(TAG, "setup :: fragmentManager = $fragmentManager, containerId = $containerId, initialPosition =$initialPosition")
    mFragmentManager = fragmentManager
    mContainerId = containerId
    // Call this after the addItem calls, since the range check uses the current list size: with 5
    // tabs, an initialPosition of 7 falls back to 0.
    currentSelectPosition = if (initialPosition < 0 || initialPosition >= mTabList.size) 0 else initialPosition
    // Posted so createTabs runs on a later main-thread pass, when tabContainer may already have a
    // width; createTabs falls back to the screen width if it does not.
    post {
      createTabs()

      // 预初始化 svga
      mTabList.forEach { it.preLoadSvga() }
    }
    return this
  }

  fun selectTab(position: Int) {
    // Deferred with post, so calls run later on the main thread in the order they were made.
    post {
      selectTabInternal(position)
    }
  }

  private fun selectTabInternal(position: Int) {
    if (position < 0 || position >= mTabList.size) {
      UiKit.logger.e(TAG, "selectTab :: invalid position $position")
      return
    }

    // Placeholder tabs never become selected; the request is dropped without touching positions or
    // listeners.
    val placeholder = requireTab(position).justPlaceHolder
    if (placeholder) {
      return
    }

    // After setup with initialPosition 2, selectTab(2) sees lastSelectPosition -1, so it sets last
    // and current both to 2, takes the INITIAL branch, and doChangeTab(2, 2) creates tab 2's
    // fragment. A later click on tab 0 sets last to 2 and current to 0, and takes the second
    // branch.
    val isInitial = lastSelectPosition == -1
    lastSelectPosition = currentSelectPosition
    currentSelectPosition = position
    val lastTab = requireTab(lastSelectPosition)
    val selectedTab = requireTab(currentSelectPosition)

    when {
      isInitial -> {
        selectedTab.onSelect()
        mSelectListener?.onTabSelected(position, selectedTab.tag)
        doChangeTab(lastSelectPosition, currentSelectPosition)
        UiKit.logger.i(TAG, "selectTab :: INITIAL : position = $currentSelectPosition, fragment = ${selectedTab.fragmentClass?.name}, instance = ${selectedTab.fragmentInstance?.hashCode()}")
      }

      // The selected callback fires before the unselected one.
      lastSelectPosition != currentSelectPosition -> {
        selectedTab.onSelect()
        lastTab.onUnSelect()
        mSelectListener?.onTabSelected(currentSelectPosition, selectedTab.tag)
        mSelectListener?.onTabUnselected(lastSelectPosition, lastTab.tag)
        doChangeTab(lastSelectPosition, position)

        UiKit.logger.i(TAG, "selectTab :: SELECT : position = $currentSelectPosition, fragment = ${selectedTab.fragmentClass?.name}, instance = ${selectedTab.fragmentInstance?.hashCode()}")
      }

      else -> {
        // Tapping the current tab only reports a reselect; fragments are not touched.
        mSelectListener?.onTabReselected(currentSelectPosition, selectedTab.tag)

        UiKit.logger.i(TAG, "selectTab :: RE-SELECT : position = $currentSelectPosition, fragment = ${selectedTab.fragmentClass?.name}, instance = ${selectedTab.fragmentInstance?.hashCode()}")
      }
    }
  }

  private fun requireTab(position: Int): UiKitBottomNavigationTab {
    // Throws for any index outside the list, including -1.
    return mTabList.getOrNull(position) ?: throw RuntimeException("tab not found at $position")
  }

  fun requireFragmentManager(): FragmentManager {
    // The manager is non-null only after setup has run.
    return mFragmentManager ?: throw RuntimeException("FragmentManager must not be null")
  }

  private fun doChangeTab(lastPosition: Int, selectPosition: Int) {
    val tab = requireTab(selectPosition)
    val fragmentManager = requireFragmentManager()
    // After state is saved, commit() throws IllegalStateException, so the fragment swap is
    // skipped; the caller has already updated the positions and tab looks.
    if (fragmentManager.isStateSaved) {
      return
    }
    val transaction = fragmentManager.beginTransaction()
    if (lastPosition != -1) {
      // Fragments are hidden rather than removed, so each keeps its instance and view state when
      // its tab is chosen again.
      requireTab(lastPosition).fragmentInstance?.let {
        transaction.hide(it)
      }
    }
    if (tab.fragmentInstance == null) {
      // On a tab's first visit its fragment is built by the FragmentManager's FragmentFactory from
      // fragmentClass and cached on the tab. It is then added to mContainerId with the tab's tag
      // as the fragment tag.
      val sss = fragmentManager.fragmentFactory.instantiate(context.classLoader, tab.fragmentClass?.name ?: throw RuntimeException("fragment classname must not be null"))
      tab.fragmentInstance = sss
      tab.fragmentInstance?.let {
        transaction.add(mContainerId, it, tab.tag)
      }
    } else {
      tab.fragmentInstance?.let {
        transaction.show(it)
      }
    }
    transaction.commit()
  }

  /**
   * Called from selectTabInternal on the main thread after a posted selection; tag is the tab's
   * tag.
   */
  interface OnSelectListener {

    fun onTabSelected(position: Int, tag: String?)

    fun onTabUnselected(position: Int, tag: String?)

    fun onTabReselected(position: Int, tag: String?)
  }

  interface OnPlaceHolderSelectListener {

  }

  /**
   * Holds the selected position next to the superclass state for onSaveInstanceState and
   * onRestoreInstanceState.
   */
  class UiKitBottomNavigationState(
      var selectedPosition: Int = -1,
      val parcelable: Parcelable?)
    : BaseSavedState(parcelable)

}
