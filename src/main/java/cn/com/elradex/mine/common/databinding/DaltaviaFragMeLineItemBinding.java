package cn.com.elradex.mine.common.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Declares no views and no bind method, so nothing can be looked up through it.
 */
public final class DaltaviaFragMeLineItemBinding implements ViewBinding {
}
