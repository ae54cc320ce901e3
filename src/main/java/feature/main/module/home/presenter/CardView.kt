package feature.main.module.home.presenter

/** A home card that shows one member's profile (what [CardInfoFormatter] formats for). */
interface CardView
