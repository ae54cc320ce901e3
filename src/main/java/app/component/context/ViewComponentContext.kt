/*
 * Variant of ComponentContext that additionally hands components a shared global view object of
 * the caller's chosen type.
 */
package app.component.context

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.marker.Marker

class ViewComponentContext<VIEW> constructor(
    context: Context,
    lifecycleOwner: LifecycleOwner,
    rootComponent: Marker,
    val globalView: VIEW,
    extend: ContextExtras = ContextExtras()
) : ComponentContext(context, lifecycleOwner, rootComponent, extend) {

}
