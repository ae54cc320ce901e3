package com.velneto.game.mining.component.subcomponent

import o0O0oOo.o0000O0O_2

/**
 * Subclassing fixes Any as the superclass type argument, readable via reflection.
 */
class AnyObjectTypeToken : o0000O0O_2<Any>()
