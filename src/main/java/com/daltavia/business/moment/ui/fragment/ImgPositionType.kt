package com.daltavia.business.moment.ui.fragment

import o0O0oOo.o0000O0O_2

/**
 * Its OooO0o() result is passed for the "img_position" route key.
 */
class ImgPositionType : o0000O0O_2<Int>()
