package cn.com.elradex.msg.api.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Binding type for the like-me unlock dialog layout; it declares no fields or methods.
 */
public final class MsgViewLikemeUnlockDialogBinding implements ViewBinding {
}
