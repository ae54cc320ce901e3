package com.cydanix.zalvonor

import typeinfo.TypeHolder

/**
 * Supplies the Int type for the page_type variable lookup.
 */
class PageTypeToken : TypeHolder<Int>()
