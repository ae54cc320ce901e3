/*
 * Base class for components that join a ComponentContext. attach stores the context and registers
 * the component. A tag is registered under that context whether it is set before or after
 * attaching.
 */
package app.component

import app.component.context.ComponentContext
import app.error2.ComponentException
import app.lifecycle3.ComponentLifecycle

abstract class BaseComponent : ComponentLifecycle {

    open var tag: String? = null
        get() = field
        set(value) {
            // Null is rejected even though the property type is nullable, so once a tag is set it
            // cannot be cleared.
            if (value == null) {
                throw ComponentException("tag不能为null")
            }
            field = value
            // Before attach the context is not set, so the tag is only stored here and attach
            // registers it later.
            if (this::componentContext.isInitialized) {
                componentContext.addComponentWithTag(value, this)
            }
        }

    lateinit var componentContext: ComponentContext


    open fun attach(componentContext: ComponentContext) {
        this.componentContext = componentContext
        componentContext.registerComponent(this)

        // 有tag时再按tag登记到上下文中
        tag?.let {
            componentContext.addComponentWithTag(it, this)
        }
    }

    open fun onAttached(componentContext: ComponentContext) {

    }
}
