/*
 * Supplies the album grid pages for a ViewPager2, creating every fragment once in init and handing
 * back those same instances by position.
 */
package com.daltavia.photo.album.adapter

import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.daltavia.photo.album.PhotoAlbumGridListFragment
import app.picker.listener.PictureSelectionManager

class PaViewPagerAdapter(fragmentActivity: FragmentActivity, defaultSingleType: Int) : FragmentStateAdapter(fragmentActivity) {
    val fragments = SparseArray<PhotoAlbumGridListFragment>()

    init {
        fragments.put(0, PhotoAlbumGridListFragment.newInstance(defaultSingleType))
        // The pages for types 1 and 2 exist only when isNotifyOnChange() is false, so the count is
        // 1 or 3.
        if (!PictureSelectionManager.instance.isNotifyOnChange()) {
            fragments.put(1, PhotoAlbumGridListFragment.newInstance(1))
            fragments.put(2, PhotoAlbumGridListFragment.newInstance(2))
        }
    }

    /**
     * Returns the instance built in init rather than creating a new one.
     */
    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size()
    }
}
