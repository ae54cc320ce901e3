package com.cydanix.core.common.data.ralrirel

/** How two members stand (the relation_ship of AllRelationWrapper), under the name some callers use. */
typealias RelationShip = AllRelation
