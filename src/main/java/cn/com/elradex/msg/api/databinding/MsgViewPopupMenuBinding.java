package cn.com.elradex.msg.api.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Declares no view fields and no bind method.
 */
public final class MsgViewPopupMenuBinding implements ViewBinding {
}
