/*
 * Declares the presenter call that handles a join application. Both ids may be null.
 */
package app.family.view

/**
 * 申请加入处理Presenter接口
 */
interface ApplyJoinHandlePresenter {

    fun onHandleApplyJoin(familyId: String?, userId: String?, reject: Boolean, isAutoJoin: Boolean)
}
