/*
 * Holds one player's settings, created by build() on a PlayerConfigBuilder or on its empty
 * subclass Builder. The private constructor copies each builder field through the builder's static
 * getters. The first seven settings go into final fields that stay fixed for the life of the
 * config; the rest go into public mutable fields that holders of the config can change without
 * rebuilding it. screenTypeProvider is the only reference-typed setting, so the config and the
 * builder point to the same player object.
 */
package com.cydanix.media.base;

/**
 * =======================================================================
 * <p/>
 * 功能描述: 获取和改变当前播放器状态的通用配置。
 * <p/>
 * ========================================================================
 **/
public class PlayerConfig {

    /** 初始屏幕类型 */
    public final int initialScreenType;
    /** 播放器当前状态 */
    public final int screenType;
    /** 是否支持重力感应 */
    public final boolean supportSensorRotate;
    /** 是否播放时保持屏幕长亮 */
    public final boolean keepScreenOn;
    /** 控制是否决定屏幕旋转 */
    public final BaseVideoPlayer screenTypeProvider;
    /** 是否全屏 */
    public final boolean fullScreen;
    /** 宽高比 */
    public final float aspectRatio;
    /** 是否在后台时暂停播放 */
    public boolean pausedOnBackground;
    /** 是否静音 */
    public boolean muted;
    /** 是否循环播放 */
    public boolean looping;
    /** 是否显示控制按钮 */
    public boolean showControls;
    /** 是否自动旋转 */
    public boolean autoRotate;
    /** 是否隐藏导航栏 */
    public boolean hideNavigation;
    /** 是否不断追踪当前播放进度 */
    public boolean trackPlayback;
    /** 是否使用TextureView绘制视频 */
    public boolean useTextureView;
    /** 是否强制使用软件解码器，即使设备支持硬件解码器 */
    public boolean forceSoftwareDecoder;
    /** 是否不申请音频焦点 */
    public boolean ignoreAudioFocus;

    private PlayerConfig(PlayerConfigBuilder builder) {
        // Each value read from here through aspectRatio goes into a final field and cannot change
        // after construction.
        initialScreenType = PlayerConfigBuilder.getInitialScreenType(builder);
        screenType = PlayerConfigBuilder.getScreenType(builder);
        supportSensorRotate = PlayerConfigBuilder.getSupportSensorRotate(builder);
        keepScreenOn = PlayerConfigBuilder.getKeepScreenOn(builder);
        // This is null when setScreenTypeProvider was never called.
        screenTypeProvider = PlayerConfigBuilder.getScreenTypeProvider(builder);
        fullScreen = PlayerConfigBuilder.getFullScreen(builder);
        aspectRatio = PlayerConfigBuilder.getAspectRatio(builder);

        // Each value read from here on goes into a public non-final field, which callers may later
        // overwrite on the built config.
        pausedOnBackground = PlayerConfigBuilder.getPausedOnBackground(builder);
        muted = PlayerConfigBuilder.getMuted(builder);
        looping = PlayerConfigBuilder.getLooping(builder);
        showControls = PlayerConfigBuilder.getShowControls(builder);
        autoRotate = PlayerConfigBuilder.getAutoRotate(builder);
        hideNavigation = PlayerConfigBuilder.getHideNavigation(builder);
        trackPlayback = PlayerConfigBuilder.getTrackPlayback(builder);
        useTextureView = PlayerConfigBuilder.getUseTextureView(builder);
        // ignoreAudioFocus has no builder counterpart and is not assigned here, so every built
        // config starts with false until a caller sets it.
        forceSoftwareDecoder = PlayerConfigBuilder.getForceSoftwareDecoder(builder);
    }

    /**
     * Only screenTypeProvider, fullScreen and looping have setters. Every other value keeps its field
     * initializer or Java default (0, false, 0f for aspectRatio) in every config this builder
     * produces.
     */
    public static class PlayerConfigBuilder {

        /** 初始屏幕类型 */
        private int initialScreenType;
        /** 播放器当前状态 */
        private int screenType = 0;
        /** 是否支持重力感应 */
        private boolean supportSensorRotate;
        /** 是否播放时保持屏幕长亮 */
        private boolean keepScreenOn;
        /** 控制是否决定屏幕旋转 */
        private BaseVideoPlayer screenTypeProvider;
        /** 是否全屏 */
        private boolean fullScreen;
        /** 宽高比 */
        private float aspectRatio;
        /** 是否在后台时暂停播放 */
        private boolean pausedOnBackground = false;

        ///////////////////////////////////////////////////////////////////////////
        // Player config
        ///////////////////////////////////////////////////////////////////////////
        /** 是否静音 */
        private boolean muted = false;
        /** 是否循环播放 */
        private boolean looping = false;
        /** 是否显示控制按钮 */
        private boolean showControls = false;
        /** 是否自动旋转 */
        private boolean autoRotate;
        /** 是否隐藏导航栏 */
        private boolean hideNavigation;
        /** 是否不断追踪当前播放进度 */
        private boolean trackPlayback;
        /** 是否使用TextureView绘制视频 */
        private boolean useTextureView;
        /** 是否强制使用软件解码器，即使设备支持硬件解码器 */
        private boolean forceSoftwareDecoder;

        /**
         * Stores the player as given, null included, and returns this same builder so calls can be
         * chained.
         */
        public PlayerConfigBuilder setScreenTypeProvider(BaseVideoPlayer screenTypeProvider) {
            this.screenTypeProvider = screenTypeProvider;
            return this;
        }

        /**
         * Returns this same builder for chaining.
         */
        public PlayerConfigBuilder setFullScreen(boolean fullScreen) {
            this.fullScreen = fullScreen;
            return this;
        }

        /**
         * Whether the built config plays in a loop.
         */
        public PlayerConfigBuilder setLooping(boolean looping) {
            // Returns this same builder for chaining; the value is read by build() through
            // getLooping.
            this.looping = looping;
            return this;
        }

        /**
         * Each call makes a new config from the builder's current values, so the builder can be
         * reused. Setter calls made afterwards do not change configs that were already built,
         * except through the shared screenTypeProvider object.
         */
        public PlayerConfig build() {
            return new PlayerConfig(this);
        }

        /**
         * Each static getter below returns the named builder field unchanged, and the PlayerConfig
         * constructor is the only caller of any of them.
         */
        private static boolean getHideNavigation(PlayerConfigBuilder builder) {
            return builder.hideNavigation;
        }

        private static boolean getForceSoftwareDecoder(PlayerConfigBuilder builder) {
            return builder.forceSoftwareDecoder;
        }

        private static float getAspectRatio(PlayerConfigBuilder builder) {
            return builder.aspectRatio;
        }

        private static boolean getMuted(PlayerConfigBuilder builder) {
            return builder.muted;
        }

        private static boolean getShowControls(PlayerConfigBuilder builder) {
            return builder.showControls;
        }

        private static boolean getKeepScreenOn(PlayerConfigBuilder builder) {
            return builder.keepScreenOn;
        }

        private static boolean getSupportSensorRotate(PlayerConfigBuilder builder) {
            return builder.supportSensorRotate;
        }

        private static boolean getUseTextureView(PlayerConfigBuilder builder) {
            return builder.useTextureView;
        }

        private static boolean getTrackPlayback(PlayerConfigBuilder builder) {
            return builder.trackPlayback;
        }

        private static boolean getLooping(PlayerConfigBuilder builder) {
            return builder.looping;
        }

        private static boolean getAutoRotate(PlayerConfigBuilder builder) {
            return builder.autoRotate;
        }

        private static boolean getPausedOnBackground(PlayerConfigBuilder builder) {
            return builder.pausedOnBackground;
        }

        private static BaseVideoPlayer getScreenTypeProvider(PlayerConfigBuilder builder) {
            return builder.screenTypeProvider;
        }

        private static boolean getFullScreen(PlayerConfigBuilder builder) {
            return builder.fullScreen;
        }

        private static int getScreenType(PlayerConfigBuilder builder) {
            return builder.screenType;
        }

        private static int getInitialScreenType(PlayerConfigBuilder builder) {
            return builder.initialScreenType;
        }
    }

    /** The same builder under the name some callers use. */
    public static class Builder extends PlayerConfigBuilder {
    }
}
