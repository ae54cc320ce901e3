/*
 * Marker type for ViewPager page transformers; it declares no members of its own.
 */
package cn.com.elradex.live.businiss.view.scaletablayout;

import androidx.viewpager.widget.ViewPager;

public interface IViewPagerTransformer extends ViewPager.PageTransformer {
}
