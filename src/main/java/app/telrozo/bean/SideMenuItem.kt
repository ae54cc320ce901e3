package app.telrozo.bean

/** A side-menu entry of the CP nest page (the same item as CpTelroZoSideMenuItem). */
typealias SideMenuItem = CpTelroZoSideMenuItem
