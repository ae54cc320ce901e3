package app.core.base.common.event.relation

/**
 * Relation-change event on the live bus; [update] says whether the relation is to be refreshed.
 */
class UpdateInstaller(val update: Boolean)
