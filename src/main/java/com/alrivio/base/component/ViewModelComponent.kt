/*
 * Holds an optional view and adds show and hide passes to the tree. onShow binds this node before
 * showing its ComponentListener children, and onHide hides the children before unbinding this
 * node.
 */
package com.alrivio.base.component

import app.lifecycle3.ComponentListener

abstract class ViewModelComponent<VIEW, MODEL> : TreeNodeComponent(), ComponentListener {

    /**
     * This is null until attachView is called, and onUnbind does not reset it.
     */
    open var view: VIEW? = null

    open fun onBind() {
        onBindView()
    }

    open fun onBindView() {}

    open fun onUnbind() {}

    fun attachView(view: VIEW) {
        this.view = view
    }

    final override fun onShow() {
        onBind()

        children.forEach { marker ->
            if (marker is ComponentListener) {
                marker.onShow()
            }
        }
    }

    final override fun onHide() {

        children.forEach { marker ->
            if (marker is ComponentListener) {
                marker.onHide()
            }
        }

        onUnbind()
    }
}
