package com.daltavia.business.moment.ui.fragment

import o0O0oOo.o0000O0O_2

/**
 * Its OooO0o() result is passed for the "width" route key.
 */
class WidthType : o0000O0O_2<Int>()
