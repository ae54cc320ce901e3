/*
 * Inflates layoutId() once and returns the same view on later onCreateView calls, tagging it with
 * the "fragment_type" argument. initView runs only on the first onViewCreated. setUserVisibleHint,
 * onHiddenChanged, onResume and onStop all feed the onVisible and onInvisible hooks that
 * subclasses override. These hooks can fire repeatedly, for example onResume and then
 * setUserVisibleHint(true).
 */
package com.cydanix.feature.echo.echo_api.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.daltavia.core.uikit.containers.BaseFragment

abstract class BaseCommonFragment(isEmbed: Boolean = false) : BaseFragment(isEmbed) {

    var createView: View? = null

    var first = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (createView == null) {
            createView = inflater.inflate(layoutId(), container, false)
        }
        // The tag is null without arguments, and 0 when arguments lack the key.
        createView?.tag = arguments?.getInt("fragment_type")
        return createView
    }

    /**
     * 返回布局id
     */
    abstract fun layoutId(): Int

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        if (first) {
            initView()
            first = false
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // A hint can arrive before any view exists, so the hooks wait until onCreateView has run.
        if (createView != null) {
            if (isVisibleToUser) {
                onVisible()
            } else {
                onInvisible()
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            onInvisible()
        } else {
            onVisible()
        }
    }

    override fun onResume() {
        super.onResume()
        onVisible()
    }

    override fun onStop() {
        super.onStop()
        onInvisible()
    }

    protected open fun onVisible() {

    }

    protected open fun initView() {

    }

    protected open fun onInvisible() {

    }
}
