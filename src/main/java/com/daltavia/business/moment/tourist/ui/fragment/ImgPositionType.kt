package com.daltavia.business.moment.tourist.ui.fragment

import o0O0oOo.o0000O0O_2

/**
 * Typed Int. Its OooO0o() result accompanies the "img_position" lookup.
 */
class ImgPositionType : o0000O0O_2<Int>()
