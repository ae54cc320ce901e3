/*
 * Callback taking the selection list; usable as a lambda.
 */
package app.picker.listener

import com.luck.picture.lib.entity.LocalMedia

fun interface SelectionChangeListener {
    fun onSelectionChanged(selectedMedia: MutableList<LocalMedia>?)
}
