package cn.com.elradex.msg.api.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Declares no view fields and no bind method, so nothing is looked up.
 */
public final class MsgViewTopTeamVideoBinding implements ViewBinding {
}
