package com.cydanix.zalvonor

import typeinfo.TypeHolder

/**
 * Supplies the Int type for the bind_type variable lookup.
 */
class BindTypeToken : TypeHolder<Int>()
