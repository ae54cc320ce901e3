package app.modules.shared.mine.editinfo.contract

import cn.com.elradex.member.bean.Location
import cn.com.elradex.member.bean.MemberDetailBean
import cn.com.elradex.mine.commom.bean.Profession
import cn.com.elradex.mine.commom.bean.Region

/** The edit-profile page's row texts, picker positions and picture deletion. */
interface ProfilePresenter {
    fun formatValue(value: String?): String

    fun formatApartment(details: MemberDetailBean?): String

    fun formatHometown(hometown: Location?): String

    fun formatHouse(details: MemberDetailBean?): String

    /** Gives [callback] the positions of [province] and of [city] in it (0 where not found). */
    fun findRegionPositions(regions: List<Region>, province: String?, city: String?, callback: (Int, Int) -> Unit)

    fun findProfessionIndex(professions: List<Profession>, name: String?): Int

    fun deletePicture(memberId: String, pictureId: Int)
}
