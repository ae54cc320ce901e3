/*
 * Holds the layout resource id that FragmentGameMeshH5Binding.inflate passes to LayoutInflater.
 */
package com.cydanix.game.mesh;

/**
 * 布局Id引用工具类
 *
 */
public final class FragmentLayoutIds {
    public static final int fragmentGameMeshH5Layout = 2131493600;

}
