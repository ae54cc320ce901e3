package app.family2

object FamilyServiceProvider {
    /**
     * Built when this object is first accessed, then shared by every caller.
     */
    val familyService: FamilyService = SelvoFenImpl()
}
