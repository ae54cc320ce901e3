/*
 * Contract for a presenter that starts loading the base info.
 */
package app.module.profile.mine.edit.contract

interface BaseInfoPresenter {
    fun load()
}
