package com.daltavia.business.moment.tourist.ui.fragment

import o0O0oOo.o0000O0O_2

/**
 * Typed String. Its OooO0o() result accompanies the detail "moment_id" lookup.
 */
class MomentIdType : o0000O0O_2<String>()
