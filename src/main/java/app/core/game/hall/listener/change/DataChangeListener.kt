package app.core.game.hall.listener.change

/**
 * The data-change listener that a game hall list adapter takes (IGameHallListStyleAdapter
 * .setDataChangeListener); no caller invokes it yet, so it declares nothing.
 */
interface DataChangeListener
