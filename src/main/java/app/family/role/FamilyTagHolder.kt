package app.family.role

object FamilyTagHolder {
    /**
     * One mutable set shared by every caller for the life of the process. Entries stay until they
     * are removed.
     */
    val tags: HashSet<String> = HashSet()
}
