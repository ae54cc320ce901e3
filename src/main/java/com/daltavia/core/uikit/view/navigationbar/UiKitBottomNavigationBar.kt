/*
 * A bottom bar that lays out UiKitBottomNavigationTab views at equal widths and shows one Fragment
 * per tab in a container. Callers chain addItem, setContainerId, setFragmentManager,
 * setCurrentPosition and setListener, then call initialize2 to add the tabs and select the
 * starting one. selectTab updates tab visuals and notifies the listener. It then calls
 * switchFragment, which in one transaction hides the previous fragment and shows or creates the
 * new one. currentPosition is kept across saved instance state.
 */
package com.daltavia.core.uikit.view.navigationbar

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import com.daltavia.core.uikit.R
import com.daltavia.core.uikit.navigationbar.UiKitBottomNavigationTab

import app.util7.ScreenUtils as ScreenMetrics
import app.resources3.LogHolder
internal class UiKitBottomNavigationBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs) {
    private val logTag = UiKitBottomNavigationBar::class.java.simpleName

    private var rootView: View? = null
    private var itemContainer: LinearLayout? = null
    private val tabs = arrayListOf<UiKitBottomNavigationTab>()
    /**
     * -1 means no tab is selected yet.
     */
    private var currentPosition = -1
    /**
     * Stays -1 until the first selectTab that gets past its range check; while it is -1, selectTab
     * takes its first-selection branch.
     */
    private var lastPosition = -1
    private var fragmentManager: FragmentManager? = null
    private var containerId = 0
    private var listener: OnTabChangeListener? = null

    init {
        initView()
    }

    fun addItem(tab: UiKitBottomNavigationTab, clss: Class<*>, tag: String?): UiKitBottomNavigationBar {
        LogHolder.logger.i(logTag, "addItem :: class = ${clss.name}")
        tab.tag = tag
        @Suppress("UNCHECKED_CAST")
        tab.fragmentClass = clss as Class<out Fragment>
        tabs.add(tab)
        return this
    }

    fun setContainerId(containerId: Int): UiKitBottomNavigationBar {
        this.containerId = containerId
        return this
    }

    private fun switchFragment(lastPos: Int, currentPos: Int) {
        val currentTab = getTab(currentPos)
        val tx: FragmentTransaction? = fragmentManager?.beginTransaction()

        // -1 means no previous tab, so nothing is hidden.
        if (lastPos != -1) {
            getTab(lastPos)?.fragmentInstance?.let { f ->
                tx?.hide(f)
            }
        }

        if (null == currentTab?.fragmentInstance) {
            // Looks up a fragment already held by the manager under the tab's tag, so a recreated
            // manager does not get a duplicate; a null tag skips the lookup.
            currentTab?.fragmentInstance = currentTab?.tag?.let { fragmentManager?.findFragmentByTag(it) }
        }
        if (null == currentTab?.fragmentInstance) {
            // A tab with no class passes an empty class name.
            currentTab?.fragmentInstance = fragmentManager?.fragmentFactory?.instantiate(
                context.classLoader,
                currentTab?.fragmentClass?.name ?: ""
            )
            currentTab?.let { tab ->
                tab.fragmentInstance?.let { desTag ->
                    tx?.add(containerId, desTag, tab.tag)
                }
            }
        } else {
            currentTab?.let { tab ->
                tab.fragmentInstance?.let { fragment ->
                    tx?.show(fragment)
                }
            }
        }
        // Commit is asynchronous, so the fragment change applies after this method returns; with
        // no manager, tx is null and nothing happens.
        tx?.commit()
    }

    fun setCurrentPosition(position: Int): UiKitBottomNavigationBar {
        currentPosition = position
        return this
    }

    fun setFragmentManager(fragmentManager: FragmentManager?): UiKitBottomNavigationBar {
        this.fragmentManager = fragmentManager
        return this
    }

    fun getTab(position: Int?) = when {
        // A null or out-of-range position gives null, so the !! below only runs on a valid index.
        position !in 0 until tabs.size -> null
        else -> tabs[position!!]
    }

    private fun initView() {
        LogHolder.logger.d(logTag, "init()")
        // Lets the framework call onSaveInstanceState and onRestoreInstanceState for this view.
        isSaveEnabled = true
        rootView = LayoutInflater.from(context).inflate(
            R.layout.uikit_view_bottom_navigation_bar, this, true
        ) ?: return

        rootView?.findViewById<FrameLayout>(R.id.bottom_navigation_bar_overLay)

        itemContainer =
            rootView?.findViewById<LinearLayout>(R.id.bottom_navigation_bar_item_container)
    }

    fun getCurrentTab(): UiKitBottomNavigationTab? {
        val tabs = tabs
        if (currentPosition < 0 || tabs.size <= currentPosition) {
            return null
        }
        return tabs[currentPosition]
    }

    fun initialize2() {
        LogHolder.logger.i(logTag, "initialize()")
        val size = tabs.size
        // Returning on zero tabs also avoids dividing by zero below.
        if (size == 0) {
            return
        }
        itemContainer?.removeAllViews()
        // For example, a device width of 1080 with 4 tabs gives 270 per tab; with 7 tabs it gives
        // 154, and the 2-pixel remainder is unused.
        val tabSize = ScreenMetrics.deviceWidth / tabs.size
        for (tab in tabs) {
            val lp = ViewGroup.LayoutParams(tabSize, ViewGroup.LayoutParams.MATCH_PARENT)
            lp.width = tabSize
            tab.layoutParams = lp
            tab.position = tabs.indexOf(tab)
            // Clicks go to selectTab with the position stored on the tab.
            tab.setOnClickListener { view ->
                val tv = view as? UiKitBottomNavigationTab
                tv?.let {
                    selectTab(it.position)
                }
            }
            itemContainer?.addView(tab)
            tab.onUnSelect()
        }
        // Unless setCurrentPosition was called, this is -1, and selectTab returns without
        // selecting anything.
        selectTab(currentPosition)
    }

    fun setListener(listener: OnTabChangeListener?): UiKitBottomNavigationBar {
        this.listener = listener
        return this
    }

    fun selectTab(toPos: Int?) {
        toPos ?: return
        if (toPos !in 0 until tabs.size) {
            return
        }
        // The first selection has no previous tab, so there is no onUnSelect or onTabUnselected
        // call, and switchFragment hides nothing.
        if (lastPosition == -1) {
            tabs[toPos].onSelect()
            listener?.onTabSelected(toPos, tabs[toPos].tag)
            switchFragment(lastPosition, toPos)
        } else {
            // Tapping the current tab keeps it selected and reports onTabReselected. Fragments are
            // left as they are.
            if (toPos != currentPosition) {
                tabs[toPos].onSelect()
                tabs[currentPosition].onUnSelect()
                listener?.onTabSelected(toPos, tabs[toPos].tag)
                listener?.onTabUnselected(currentPosition, tabs[currentPosition].tag)
                switchFragment(currentPosition, toPos)
            } else {
                tabs[toPos].onSelect()
                listener?.onTabReselected(toPos, tabs[toPos].tag)
            }
        }
        // lastPosition takes the position held before this call, or toPos when none was held.
        this.lastPosition = if (currentPosition == -1) toPos else currentPosition
        this.currentPosition = toPos
        LogHolder.logger.i(logTag, "selectTab :: toPos = $toPos, lastPos = $lastPosition, currentPos = $currentPosition")
    }

    override fun onRestoreInstanceState(parcelable: Parcelable?) {
        val state = parcelable as? UiKitBottomNavigationState
        LogHolder.logger.d(logTag, "onRestoreInstanceState :: state type = ${parcelable?.javaClass?.simpleName ?: "null"}")
        if (null != state) {
            LogHolder.logger.d(logTag, "onRestoreInstanceState :: restore state ${state.selectedPosition}")
            super.onRestoreInstanceState(state.superState)
            // If the tabs are not added yet, this position fails selectTab's range check and is
            // not applied.
            selectTab(state.selectedPosition)
        } else {
            super.onRestoreInstanceState(parcelable)
        }
    }

    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()
        // Only the selected position is added to the view's own saved state.
        return UiKitBottomNavigationState(currentPosition, superState)
    }

    class UiKitBottomNavigationState : BaseSavedState {
        var selectedPosition: Int = -1
        private val savedSuperState: Parcelable?

        constructor (selectedPosition: Int, superState: Parcelable?) : super(superState) {
            this.selectedPosition = selectedPosition
            this.savedSuperState = superState
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Fields are written in this order, and createFromParcel reads them back in the same
            // order.
            parcel.writeInt(selectedPosition)
            parcel.writeParcelable(savedSuperState, flags)
        }

        companion object {
            @JvmField
            val CREATOR = StateCreator()
        }

        class StateCreator : Parcelable.Creator<UiKitBottomNavigationState> {
            override fun createFromParcel(parcel: Parcel): UiKitBottomNavigationState {
                return UiKitBottomNavigationState(
                    parcel.readInt(),
                    parcel.readParcelable(UiKitBottomNavigationState::class.java.classLoader)
                )
            }

            override fun newArray(size: Int): Array<UiKitBottomNavigationState?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The index is nullable in the signatures, though selectTab always passes a non-null position.
     */
    interface OnTabChangeListener {
        fun onTabSelected(index: Int?, tag: String?)
        fun onTabUnselected(index: Int?, tag: String?)
        fun onTabReselected(index: Int?, tag: String?)
    }
}
