/*
 * Arranges components in a tree of Marker children and passes each lifecycle call down it. Calls
 * that bring a node up (createTree, startTree, resumeTree, attach and initTree) handle the node
 * first and then its children in list order. Calls that bring a node down (pauseTree, stopTree and
 * destroyTree) reach the children first and the node last, so a parent is active whenever its
 * children are. A child that does not implement the interface a call needs is skipped by that
 * call.
 */
package com.alrivio.base.component

import app.component.BaseComponent
import app.component.context.ComponentContext
import app.lifecycle3.LifecycleComponent
import app.marker.Marker

/**
 * @description  树形结构的组件
 */
abstract class TreeNodeComponent : CommonComponent(), LifecycleComponent {

    /**
     * Only addChild sets this, and only for TreeNodeComponent children; nothing here clears it.
     */
    var parent: Marker? = null

    /**
     * Adding to this list directly skips the parent link that addChild sets.
     */
    val children: MutableList<Marker> = mutableListOf()

    final override fun startTree() {
        onDetach()

        children.forEach { marker ->
            if (marker is LifecycleComponent) {
                marker.startTree()
            }
        }
    }

    final override fun stopTree() {

        children.forEach { marker ->
            if (marker is LifecycleComponent) {
                marker.stopTree()
            }
        }
        onRefresh()
    }

    final override fun resumeTree() {
        onExit()

        children.forEach { marker ->
            if (marker is LifecycleComponent) {
                marker.resumeTree()
            }
        }
    }

    final override fun pauseTree() {

        children.forEach { marker ->
            if (marker is LifecycleComponent) {
                marker.pauseTree()
            }
        }

        onEnter()
    }

    open fun onInit() {}

    final override fun attach(componentContext: ComponentContext) {
        super.attach(componentContext)
        onAttached(componentContext)

        children.forEach { marker ->
            if (marker is BaseComponent) {
                marker.attach(componentContext)
            }
        }
    }

    final override fun createTree() {
        createLifecycle()

        children.forEach { marker ->
            if (marker is LifecycleComponent) {
                marker.createTree()
            }
        }
    }

    final override fun destroyTree() {

        children.forEach { marker ->
            if (marker is LifecycleComponent) {
                marker.destroyTree()
            }
        }

        // This runs last, so every child's view models and scope are gone before this node's are.
        destroyLifecycle()
    }

    fun addChild(component: Marker) {
        if (component is TreeNodeComponent) {
            component.parent = this
        }
        // Duplicates are not checked, so adding the same child twice makes every tree call reach
        // it twice.
        children.add(component)
    }

    /**
     * 先初始化自身，再依次初始化子组件树
     */
    fun initTree() {
        onInit()

        children.forEach { marker ->
            if (marker is TreeNodeComponent) {
                marker.initTree()
            }
        }
    }
}
