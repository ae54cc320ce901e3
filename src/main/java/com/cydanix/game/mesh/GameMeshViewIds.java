/*
 * Exposes the three child view ids, read from the R class, that FragmentGameMeshH5Binding.bind
 * looks up.
 */
package com.cydanix.game.mesh;

/**
 * ViewId引用工具类
 *
 */
public final class GameMeshViewIds {
    public static final int maskViewId = R.id.maskView;
    public static final int loadingViewId = R.id.loadingView;
    public static final int webViewId = R.id.webView;
}
