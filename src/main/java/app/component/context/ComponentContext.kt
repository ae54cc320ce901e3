/*
 * Per-screen registry that lets components find each other: it carries the Android context and
 * lifecycle, and stores components by caller-chosen tag and by class canonical name. Lookups
 * return null until a matching add or register call has run, and the typed getters cast unchecked
 * to whatever type the caller asks for.
 */
package app.component.context

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import app.error2.ComponentException
import app.marker.Marker
import app.viewmodel.holder.ViewModelHolder

open class ComponentContext constructor(
    val context: Context,
    val lifecycleOwner: LifecycleOwner,
    private val rootComponent: Marker,
    var extend: ContextExtras = ContextExtras()
) {

    val lifecycle: Lifecycle = lifecycleOwner.lifecycle
    /**
     * Tags must be unique: adding a second component under a tag already in use throws instead of
     * replacing.
     */
    private val componentsByTag = mutableMapOf<String, Marker>()
    /**
     * Keyed by canonical class name, so it holds one component per concrete class; a later
     * registerComponent for the same class replaces the earlier one.
     */
    private val componentsByClass = mutableMapOf<String, Marker>()

    fun addComponentWithTag(tag: String, component: Marker) {
        if (componentsByTag[tag] != null) {
            throw ComponentException("repetitive tag error,tag: $tag is used by ${componentsByTag[tag]}")
        }
        componentsByTag[tag] = component
    }

    fun <COM : Marker> getComponent(clazz: Class<COM>): COM? {
        // Local and anonymous classes have no canonical name, so they can neither be registered
        // nor looked up.
        val name = clazz.canonicalName ?: throw IllegalArgumentException("Local and anonymous classes can not be Component")
        return componentsByClass[name] as COM?
    }

    fun <COM : Marker> getComponentByTag(tag: String?): COM? {
        if (tag == null) return null
        return componentsByTag[tag] as COM?
    }

    fun <COM : Marker> getRootComponent(): COM {
        return rootComponent as COM
    }

    /**
     * Succeeds only when the root is a ViewModelHolder with a non-null viewModel; both other cases
     * throw the same ComponentException.
     */
    fun <VM : ViewModel> getRootViewModel(): VM {
        return when (rootComponent) {
            is ViewModelHolder<*> -> {
                rootComponent.viewModel as VM?
                    ?: throw ComponentException("rootComponent is not IRootViewModelComponent or RootMVVMComponent")
            }
            else -> {
                throw ComponentException("rootComponent is not IRootViewModelComponent or RootMVVMComponent")
            }
        }
    }

    fun registerComponent(component: Marker) {
        val name = component::class.java.canonicalName ?: throw IllegalArgumentException("Local and anonymous classes can not be Component")
        componentsByClass[name] = component
    }

    class ContextExtras(
        private val map: Map<String, Any> = mutableMapOf()
    )
}
