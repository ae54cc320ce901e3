/*
 * Supplies a RouteMeta that a router merges into its own when the module is registered.
 */
package app.router2

import app.router.model.RouteMeta

interface RouterModule {

    val meta: RouteMeta
}
