package cn.com.elradex.msg.api.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Declares no views and no members.
 */
public final class MsgViewFloatHintBinding implements ViewBinding {
}
