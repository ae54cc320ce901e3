package cn.com.elradex.home.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Holds no views and declares no members of its own.
 */
public final class HomeCardLayoutLikeMeBubbleBinding implements ViewBinding {
}
