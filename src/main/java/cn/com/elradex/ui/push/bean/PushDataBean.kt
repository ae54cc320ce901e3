/*
 * Holds push display fields with non-null defaults, so readers get a string before real values are
 * set.
 */
package cn.com.elradex.ui.push.bean

import f.a.a.o.d.d.a

import com.daltavia.core.common.bean.BaseBean

class PushDataBean : BaseBean() {
    var title: String = "title"

    var content: String = "3713a29d1c59299229e32fbab1101aea"

    var desc: String = "难忘，今宵，难忘今宵！"

    var logourl: String = ""

    var type: String = "ty"

    /**
     * The default comes from calling a.q.g() each time an instance is built.
     */
    var intentType: String = a.q.g()

    var top: Boolean = false
}
