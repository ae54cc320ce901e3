/*
 * Keeps the announce-scene dialog in step with the pager by binding the scene at each newly
 * selected page; scroll callbacks are ignored.
 */
package com.cydanix.dranolor.dranolor_api.pretendcp.view

import androidx.viewpager.widget.ViewPager
import com.cydanix.dranolor.dranolor_api.pretendcp.dialog.PublicLivePretendCpAnnounceSceneDialog
import com.cydanix.feature.config.bean.PretendCpSceneBean

class PretendCpAnnounceScenePageChangeListener(
    val list: List<PretendCpSceneBean>?,
    val container: PublicLivePretendCpAnnounceSceneDialog
) : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {

    }

    override fun onPageSelected(position: Int) {
        list?.let { scenes ->
            scenes.getOrNull(position)?.let {
                container.bindScene(it)
            }
        }
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

}
