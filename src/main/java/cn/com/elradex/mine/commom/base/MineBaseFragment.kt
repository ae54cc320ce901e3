/*
 * Base for data-bound fragments. onCreate reads arguments, and onCreateView builds the binding
 * once, then runs initViews and initData. onActivityCreated decides visibility and calls
 * onFirstVisible or onInvisible, ending every path with onVisibilityCheck. Subclasses supply
 * createBinding and override the hooks they need.
 */
package cn.com.elradex.mine.commom.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

import cn.com.elradex.mine.common.R

import com.daltavia.core.uikit.containers.BaseFragment

import core.app.common.base.navigation.AnalyticsUtil
abstract class MineBaseFragment<T : ViewDataBinding> : BaseFragment() {

    /**
     * Set true only in the visible branch of onActivityCreated; nothing here resets it.
     */
    private var dataLoaded = false
    private var firstVisit = true

    /**
     * The JVM accessor names are changed so they don't clash with getBinding and setBinding below.
     */
    @get:JvmName("bindingValue")
    @set:JvmName("bindingValue")
    var binding: T? = null

    open fun onInvisible() {}
    open fun initArguments() {}
    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): T
    open fun initViews() {}
    open fun initData() {}

    fun getBinding(): T? {
        return binding
    }

    /**
     * Visible means not hidden and userVisibleHint set; onActivityCreated checks both this
     * fragment and its parent.
     */
    open fun isFragmentVisible(fragment: Fragment): Boolean {
        return !fragment.isHidden && fragment.userVisibleHint
    }

    open fun onFirstVisible() {
    }

    open fun onVisibilityCheck() {

    }

    fun isDataLoaded(): Boolean {
        return dataLoaded
    }

    fun refreshData() {
        AnalyticsUtil.refresh()
    }

    fun setBinding(binding: T?) {
        this.binding = binding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (isFragmentVisible(this) && isAdded) {
            // A visible child inside a hidden parent is treated as invisible.
            if (parentFragment != null && !isFragmentVisible(parentFragment!!)) {
                onInvisible()
                onVisibilityCheck()
                return
            }
            // Reached only when this fragment and its parent are visible; marks data as loaded,
            // then runs the visibility check.
            onFirstVisible()
            dataLoaded = true
            if (firstVisit) {
                firstVisit = false
            }
            onVisibilityCheck()
            return
        }
        onInvisible()
        onVisibilityCheck()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initArguments()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding survives view recreation, so initViews and initData run only for the first
        // view, while setupNavigationBar runs every time.
        if (binding == null) {
            binding = createBinding(inflater, container)
            initViews()
            initData()
        }
        setupNavigationBar()
        return binding?.root
    }

    open fun setupNavigationBar() {
        setNavbarColor(ContextCompat.getColor(requireContext(), R.color.uikit_colorNavigationBar))
    }
}
