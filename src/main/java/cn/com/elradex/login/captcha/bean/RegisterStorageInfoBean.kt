/*
 * Keeps profile answers entered before login, one field per step. Every field starts null except
 * progress, which starts at 0. Height, age bounds and region ids are all held as strings, not
 * numbers.
 */
package cn.com.elradex.login.captcha.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * 登录前，临时存储信息
 */
class RegisterStorageInfoBean : BaseBean() {
    //userInfo
    var identity: String? = null
    var avatarUrl: String? = null
    var nickname: String? = null
    var birthday: String? = null
    var sex: String? = null
    /**
     * A plain list of strings, null until pictures are chosen.
     */
    var pictures: List<String>? = null
    var selfIntroduction: String? = null
    var height: String? = null
    //LebelModel
    var school: String? = null
    var profession: String? = null
    var salary: String? = null
    var income: String? = null
    //Education
    var education: String? = null
    //age
    var t_min_age: String? = null
    var t_max_age: String? = null
    //hometown
    var hometown_province_id: String? = null
    var hometown_city_id: String? = null
    //apartment
    var apartment_province_id: String? = null
    var apartment_city_id: String? = null
    //当前进度
    var progress = 0

}
