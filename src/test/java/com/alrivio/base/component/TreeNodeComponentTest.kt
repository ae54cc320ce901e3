/*
 * Builds a two-node TreeNodeComponent tree and records each onInit call and lifecycle event in
 * log. Going up through create, start and resume must reach each parent before its child, and
 * going down through pause, stop and destroy must reach each child before its parent. The child
 * also serves as a ViewModelStoreOwner, and destroying the tree must clear its models.
 */
package com.alrivio.base.component

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The component tree the garden game's root component and its subcomponents are built on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TreeNodeComponentTest {

    private val log = mutableListOf<String>()

    private inner class Node(val name: String) : TreeNodeComponent() {
        init {
            // The observer is added during construction, so every event from the first create on
            // is logged as name:EVENT with the ON_ prefix removed.
            lifecycle.addObserver(LifecycleEventObserver { _, e -> log += "$name:${e.name.removePrefix("ON_")}" })
        }
        override fun onInit() { log += "$name:init" }
    }

    class Model : ViewModel() {
        var cleared = false
        override fun onCleared() { cleared = true }
    }

    @Test
    fun theRootGoesUpBeforeItsChildrenAndDownAfterThem() {
        val root = Node("root")
        val farm = Node("farm").also { root.addChild(it) }
        // initTree runs onInit on both nodes, root first, before any lifecycle event is sent.
        root.initTree()
        root.createTree(); root.startTree(); root.resumeTree()
        assertEquals(Lifecycle.State.RESUMED, farm.lifecycle.currentState)
        assertEquals(
            listOf("root:init", "farm:init", "root:CREATE", "farm:CREATE", "root:START", "farm:START", "root:RESUME", "farm:RESUME"),
            log
        )
        // addChild also sets the child's parent to the node it was added to.
        assertEquals(root, farm.parent)

        // The model lives in farm's own ViewModelStore, which is possible only because
        // TreeNodeComponent is a ViewModelStoreOwner.
        val model = ViewModelProvider(farm)[Model::class.java]
        log.clear()
        root.pauseTree(); root.stopTree(); root.destroyTree()
        assertEquals(
            listOf("farm:PAUSE", "root:PAUSE", "farm:STOP", "root:STOP", "farm:DESTROY", "root:DESTROY"),
            log
        )
        // destroyTree cleared farm's store, so the model's onCleared ran.
        assertTrue(model.cleared)
    }
}
