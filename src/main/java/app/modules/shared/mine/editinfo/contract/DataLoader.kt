package app.modules.shared.mine.editinfo.contract

/** Loads the choices of the edit-profile pickers. */
interface DataLoader {
    fun loadRegions()

    fun loadProfessions()
}
