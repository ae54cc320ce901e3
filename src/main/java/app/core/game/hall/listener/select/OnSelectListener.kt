package app.core.game.hall.listener.select

/**
 * The selection listener that a game hall list adapter takes (IGameHallListStyleAdapter
 * .setOnSelectListener); no caller invokes it yet, so it declares nothing.
 */
interface OnSelectListener
