package cn.com.elradex.home.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Binding type for the living card view layout; it declares no fields or methods.
 */
public final class HomeCardViewLivingBinding implements ViewBinding {
}
