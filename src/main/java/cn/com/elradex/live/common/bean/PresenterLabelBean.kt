package cn.com.elradex.live.common.bean

import com.app.base.bean.model.BaseBean

class PresenterLabelBean : BaseBean() {
    /**
     * Each entry pairs a label text with its count; the list is null when absent.
     */
    var label_count_list: ArrayList<LabelBean>? = null
}
