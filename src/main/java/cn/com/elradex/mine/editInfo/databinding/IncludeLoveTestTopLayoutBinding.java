package cn.com.elradex.mine.editInfo.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Declares no view fields or methods of its own.
 */
public final class IncludeLoveTestTopLayoutBinding implements ViewBinding {
}
