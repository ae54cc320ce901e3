package app.module.common.live.core.view

/** The invite sheet as its presenter reports to it: the member counts of the list it shows. */
interface InviteListView {
    fun onLoadFinished()

    /** 1 for the online list, 0 for the apply list. */
    fun getCurrentSourceType(): Int

    fun setFemaleCount(femaleCount: Int)

    fun setMaleCount(maleCount: Int)
}
