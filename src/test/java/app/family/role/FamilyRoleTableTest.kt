/*
 * Checks FamilyRoleTable.hasPermission against fixed argument pairs: one first value passes for
 * each second value from 1 to 12, some pairs must fail, and a null first value must fail.
 */
package app.family.role

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class FamilyRoleTableTest {

    @Test
    fun onlyTheRolesTableGrantsFamilyPermissions() {
        // First value 4 must pass for every second value in 1..12.
        assertTrue((1..12).all { FamilyRoleTable.hasPermission(4, it) })
        assertTrue(FamilyRoleTable.hasPermission(6, 4))
        assertFalse(FamilyRoleTable.hasPermission(6, 1))
        assertFalse(FamilyRoleTable.hasPermission(12, 12))
        assertFalse(FamilyRoleTable.hasPermission(8, 2))
        assertFalse(FamilyRoleTable.hasPermission(null, 2))
    }
}
