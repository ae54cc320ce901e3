package app.login.captcha.module.search.mvp.model

import app.android.module.mine.edit.repository.SchoolSearchRepository
import cn.com.elradex.login.captcha.bean.SearchBean

/** Sign-up's school and profession search, through the profile editor's search requests. */
class SearchRepository {
    private val search = SchoolSearchRepository()

    fun searchSchool(keyword: String, callback: (Boolean, List<SearchBean>?) -> Unit) {
        search.searchSchool(keyword) { list, _ -> callback(list != null, list?.map { SearchBean(it.id, it.name) }) }
    }

    /** The professions found, then the companies. */
    fun searchProfession(keyword: String, callback: (Boolean, List<SearchBean>?) -> Unit) {
        search.searchProfession(keyword) { bean, _ ->
            val found = (bean?.professions.orEmpty() + bean?.companys.orEmpty()).map { SearchBean(it.id, it.name) }
            callback(bean != null, found)
        }
    }
}
