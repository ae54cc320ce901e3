// Stand-in for the vendor mini-game engine SDK (not on Maven Central): a plain engine that loads no
// game; only the members the app calls.
package im.zego.minigameengine;

public enum DalnoNiaState {
    DalnoNiaIdle, DalnoNiaPreparing, DalnoNiaPlaying, DalnoNiaStopping, DalnoNiaOver
}
