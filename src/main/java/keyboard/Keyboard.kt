package keyboard

import android.app.Activity
import android.widget.EditText
import app.util7.KeyboardUtils

/** Clears the focus of [editText] (or of the focused view) and hides the soft keyboard. */
fun Activity.clearAndHideKeyboard(editText: EditText?) = KeyboardUtils.clearAndHideKeyboard(this, editText)
