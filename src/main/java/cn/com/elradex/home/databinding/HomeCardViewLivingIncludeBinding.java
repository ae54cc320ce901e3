package cn.com.elradex.home.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Holds no view references and declares no members of its own.
 */
public final class HomeCardViewLivingIncludeBinding implements ViewBinding {
}
