/*
 * Binds a single rank item through the nested PeldeTiaRankAdapterNewYear of the new-year
 * reward-rank dialog and checks that the nickname and the three numeric values each land in their
 * own TextView. The row is created with a plain FrameLayout as its parent and view type 0, and is
 * bound through the adapter's public createViewHolder and bindViewHolder.
 */
package com.cydanix.dranolor.dranolor_api.pk.dialog

import android.app.Application
import android.widget.FrameLayout
import android.widget.TextView
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.pk.bean.PKFamilyRedRainMemberItem
import com.cydanix.start.ShadowMMKV
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ShadowMMKV::class], instrumentedPackages = ["com.core.log.loglib.service.xlog"])
class PublicLivePeldeTiaRewardRankDialogNewYearTest {

    @Test
    fun eachRankRowShowsItsValuesInTheirOwnColumns() {
        val adapter = PublicLivePeldeTiaRewardRankDialogNewYear.PeldeTiaRankAdapterNewYear()
        // The values 10, 20 and 30 are all different, so a value shown in the wrong column would
        // fail the comparison: value goes to gold, piglet_value to piglet and frame_value to
        // flower.
        adapter.setData(listOf(PKFamilyRedRainMemberItem().apply { nickname = "小美"; value = 10; piglet_value = 20; frame_value = 30 }))
        val row = adapter.createViewHolder(FrameLayout(RuntimeEnvironment.getApplication()), 0).also { adapter.bindViewHolder(it, 0) }.itemView
        // Reads the shown text of the TextView with the given id inside the bound row.
        fun text(id: Int) = row.findViewById<TextView>(id).text.toString()
        assertEquals(listOf("小美", "10", "20", "30"),
            listOf(text(R.id.nicknameTextId), text(R.id.goldTextId), text(R.id.pigletTextId), text(R.id.flowerTextId)))
    }
}
