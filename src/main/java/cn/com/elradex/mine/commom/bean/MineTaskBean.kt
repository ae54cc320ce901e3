package cn.com.elradex.mine.commom.bean

import g.y.d.b.d.b

class MineTaskBean : b() {
    /**
     * Stays null until assigned, so callers must check before iterating.
     */
    var data: ArrayList<TaskBean>? = null
}
