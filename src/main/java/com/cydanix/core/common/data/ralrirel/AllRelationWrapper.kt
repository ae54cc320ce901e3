package com.cydanix.core.common.data.ralrirel

/** The relation between two members as the relation API returns it. */
class AllRelationWrapper {
    var relation_ship: AllRelation? = null
}
