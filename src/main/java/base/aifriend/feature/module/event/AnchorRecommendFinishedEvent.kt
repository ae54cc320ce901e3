package base.aifriend.feature.module.event

/** The anchor recommendation of an AI task ended; data goes back to the H5 page as it is. */
class AnchorRecommendFinishedEvent(val data: String?)
