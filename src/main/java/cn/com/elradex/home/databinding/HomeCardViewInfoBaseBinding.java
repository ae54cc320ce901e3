package cn.com.elradex.home.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Declares no view fields, constructor or binding methods of its own.
 */
public final class HomeCardViewInfoBaseBinding implements ViewBinding {
}
