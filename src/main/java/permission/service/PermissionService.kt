/*
 * Permission-specific name for the PermissionApi contract, adding no members.
 */
package permission.service

import app.core.log.PermissionApi

public interface PermissionService : PermissionApi
