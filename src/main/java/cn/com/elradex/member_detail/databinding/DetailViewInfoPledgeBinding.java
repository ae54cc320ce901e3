package cn.com.elradex.member_detail.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Declares no views or methods of its own.
 */
public final class DetailViewInfoPledgeBinding implements ViewBinding {
}
