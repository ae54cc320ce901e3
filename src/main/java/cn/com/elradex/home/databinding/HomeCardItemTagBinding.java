package cn.com.elradex.home.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Declares no view fields, constructor or factory methods of its own.
 */
public final class HomeCardItemTagBinding implements ViewBinding {
}
