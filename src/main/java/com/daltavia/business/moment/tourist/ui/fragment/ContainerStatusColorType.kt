package com.daltavia.business.moment.tourist.ui.fragment

import o0O0oOo.o0000O0O_2

/**
 * Typed Int. Its OooO0o() result accompanies the "container_status_color" lookup.
 */
class ContainerStatusColorType : o0000O0O_2<Int>()
