/*
 * Variant of ComponentContext carrying both a global view and a global model, each typed by the
 * caller, next to the registries.
 */
package app.component.context

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.marker.Marker

class ViewModelComponentContext<VIEW, MODEL> constructor(
    context: Context,
    lifecycleOwner: LifecycleOwner,
    rootComponent: Marker,
    val globalView: VIEW,
    val globalModel: MODEL,
    extend: ContextExtras = ContextExtras()
) : ComponentContext(context, lifecycleOwner, rootComponent, extend) {

}
