/*
 * Fills a tracking map with the gift package's activity fields, the source and the success flag,
 * each stored as a string.
 */
package com.cydanix.zalvonor

import com.cydanix.feature.common.bean.bean.ActivityCPGiftPackageBean
import java.util.HashMap

internal class CpGiftPackageTrackFiller(
    private val bean: ActivityCPGiftPackageBean?,
    private val from: String?,
    private val success: Boolean?
) : (HashMap<String, String>) -> Unit {

    override fun invoke(track: HashMap<String, String>) {
        // A null bean or activity gives the string "null", because toString on a null receiver
        // returns it; the same holds for from and success.
        track["activate"] = bean?.activity?.activate.toString()
        track["end_at"] = bean?.activity?.end_at.toString()
        track["from"] = from.toString()
        track["success"] = success.toString()
        track["scence"] = "showCpGiftPackageDialog"
    }
}
