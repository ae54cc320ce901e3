/*
 * Hands back a result of type T with its related View.
 */
package app.moment.listener

import android.view.View

interface ViewResultCallback<T> {
    fun onResult(view: View, result: T)
}
