/*
 * Turns a member's profile fields into the edit-profile rows' text, finds picker positions for
 * saved values, and deletes a picture through ProfileRepository. Every text method ends in
 * formatValue, so a missing value always shows as UNSELECTED. The find methods fall back to
 * position 0 when nothing matches.
 */
package app.modules.shared.mine.editinfo.presenter

import app.common3.ToastUtils
import app.modules.shared.mine.editinfo.contract.ProfilePresenter
import app.modules.shared.mine.editinfo.contract.ProfileView
import app.modules.shared.mine.editinfo.model.ProfileRepository
import cn.com.elradex.member.bean.Location
import cn.com.elradex.member.bean.MemberDetailBean
import cn.com.elradex.mine.commom.bean.Profession
import cn.com.elradex.mine.commom.bean.Region

/** An empty value shows as the rows' hint "请选择" (the base-info adapter shows that as a hint). */
class ProfilePresenterImpl(private val view: ProfileView, private val repository: ProfileRepository) : ProfilePresenter {

    override fun formatValue(value: String?): String = if (value.isNullOrEmpty()) UNSELECTED else value

    override fun formatApartment(details: MemberDetailBean?): String =
        join(details?.apartment_province, details?.apartment_city)

    override fun formatHometown(hometown: Location?): String = join(hometown?.province, hometown?.city)

    override fun formatHouse(details: MemberDetailBean?): String {
        val status = details?.house_status
        if (status.isNullOrEmpty()) return UNSELECTED
        val place = join(details.house_province, details.house_city)
        // For example, status S with province P and city C gives "S P C". With neither place part,
        // join returns UNSELECTED and the row shows S alone.
        return if (place == UNSELECTED) status else "$status $place"
    }

    private fun join(province: String?, city: String?): String {
        // Empty parts are dropped and equal parts merged: a province and city that are both "X"
        // give "X", and if both are missing the result is UNSELECTED.
        val text = listOf(province, city).filter { !it.isNullOrEmpty() }.distinct().joinToString(" ")
        return formatValue(text)
    }

    override fun findRegionPositions(regions: List<Region>, province: String?, city: String?, callback: (Int, Int) -> Unit) {
        // A province that is not found gives 0, so the cities of the first province are searched.
        // A city that is not found also gives 0, and an empty region list yields (0, 0).
        val provinceIndex = regions.indexOfFirst { it.name == province }.coerceAtLeast(0)
        val cities = regions.getOrNull(provinceIndex)?.childen ?: emptyList<Region>()
        val cityIndex = cities.indexOfFirst { it.name == city }.coerceAtLeast(0)
        callback(provinceIndex, cityIndex)
    }

    override fun findProfessionIndex(professions: List<Profession>, name: String?): Int =
        professions.indexOfFirst { it.name == name }.coerceAtLeast(0)

    override fun deletePicture(memberId: String, pictureId: Int) {
        repository.deletePicture(memberId, pictureId) { success, message ->
            if (success) {
                view.onPictureReplaced()
            } else if (!message.isNullOrEmpty()) {
                ToastUtils.showToast(message)
            }
        }
    }

    companion object {
        private const val UNSELECTED = "请选择"
    }
}
