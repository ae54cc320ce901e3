package com.daltavia.business.moment.tourist.ui.fragment

import o0O0oOo.o0000O0O_2

/**
 * Typed Boolean. Its OooO0o() result accompanies the "scroll_to_title_position" lookup.
 */
class ScrollToTitlePositionType : o0000O0O_2<Boolean>()
