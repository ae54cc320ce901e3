package cn.com.elradex.login.captcha.helper

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** A sign-up step's confirm: puts the keyboard away once the answer is taken. */
class CaptchaCallback {
    fun onClick(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
