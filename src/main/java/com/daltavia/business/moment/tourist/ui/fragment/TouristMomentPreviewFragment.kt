package com.daltavia.business.moment.tourist.ui.fragment

import com.daltavia.business.moment.ui.fragment.MomentPreviewFragment

/**
 * The guest's media preview (route /tourist/media/previewNew): the same pages as
 * [MomentPreviewFragment], filled by [TouristMomentPreviewFragmentInjection].
 */
class TouristMomentPreviewFragment : MomentPreviewFragment()
