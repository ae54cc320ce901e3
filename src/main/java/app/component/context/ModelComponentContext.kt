/*
 * Variant of ComponentContext that also carries a caller-supplied global model of any type
 * alongside the shared registries.
 */
package app.component.context

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.marker.Marker

class ModelComponentContext<MODEL> constructor(
    context: Context,
    lifecycleOwner: LifecycleOwner,
    rootComponent: Marker,
    val globalModel: MODEL,
    extend: ContextExtras= ContextExtras()
): ComponentContext(context, lifecycleOwner, rootComponent, extend) {
    
}
