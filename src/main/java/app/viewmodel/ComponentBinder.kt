/*
 * Attaches a component tree to a context chosen by which of view and model are supplied, then ties
 * the tree to a lifecycle. bind is the entry point: it initializes the tree, attaches the context
 * from createBinding, and registers the tree with the owner's lifecycle, in that order.
 */
package app.viewmodel

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.component.context.ComponentContext
import app.component.context.ModelComponentContext
import app.component.context.ViewComponentContext
import app.component.context.ViewModelComponentContext
import com.alrivio.base.component.TreeNodeComponent
import com.alrivio.base.component.utils.ComponentLifecycleManager

// 将 View/Model 绑定到 Component 并注册生命周期。
object ComponentBinder {

    // 创建绑定后的 ComponentContext。
    fun createBinding(
        context: Context,
        lifecycleOwner: LifecycleOwner,
        rootComponent: TreeNodeComponent,
        view: Any?,
        model: Any?
    ): ComponentContext {
        // Both non-null selects the combined context. With only one present, the matching single
        // context is used. With neither, the plain ComponentContext is used.
        return if (view != null && model != null) {
            ViewModelComponentContext(context, lifecycleOwner, rootComponent, view, model)
        } else if (view != null) {
            ViewComponentContext(context, lifecycleOwner, rootComponent, view)
        } else if (model != null) {
            ModelComponentContext(context, lifecycleOwner, rootComponent, model)
        } else {
            ComponentContext(context, lifecycleOwner, rootComponent)
        }
    }

    // 将 Component 树挂载到 ComponentContext 并注册生命周期。
    fun bind(
        rootComponent: TreeNodeComponent,
        context: Context,
        lifecycleOwner: LifecycleOwner,
        view: Any? = null,
        model: Any? = null
    ) {
        rootComponent.apply {
            // The order is fixed here: the tree is initialized, then given its context, and only
            // then registered with the lifecycle of lifecycleOwner.
            initTree()
            attach(createBinding(context, lifecycleOwner, rootComponent, view, model))
            ComponentLifecycleManager.registerLifecycle(
                lifecycleOwner.lifecycle,
                rootComponent
            )
        }
    }

}
