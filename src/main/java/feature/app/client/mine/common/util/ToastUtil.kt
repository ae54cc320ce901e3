package feature.app.client.mine.common.util

import android.view.View
import app.common3.ToastUtils
import app.log6.LogUtil
import cn.com.elradex.member.bean.Tag

/** The mine pages' small helpers: toasts, debug logs, view visibility and tag lookups. */
object ToastUtil {
    private const val TAG = "MineUtil"

    @JvmStatic
    fun show(text: String?) = ToastUtils.showToast(text)

    @JvmStatic
    fun showToast(text: String?) = ToastUtils.showToast(text)

    @JvmStatic
    fun toast(text: String?) = ToastUtils.showToast(text)

    /** Writes [text] to the debug log only. */
    @JvmStatic
    fun log(text: String?) {
        LogUtil.d(TAG, text ?: "")
    }

    /** Writes [text] to the debug log only; nothing is shown to the user. */
    @JvmStatic
    fun showDebug(text: String?) {
        LogUtil.d(TAG, text ?: "")
    }

    @JvmStatic
    fun visible(view: View?) {
        view?.visibility = View.VISIBLE
    }

    @JvmStatic
    fun setVisible(view: View?) = visible(view)

    @JvmStatic
    fun gone(view: View?) {
        view?.visibility = View.GONE
    }

    /** Whether [tags] holds a tag with [tag]'s id. */
    @JvmStatic
    fun containsTag(tags: List<Tag>?, tag: Tag?): Boolean {
        val id = tag?.id ?: return false
        return tags?.any { it.id == id } == true
    }
}
