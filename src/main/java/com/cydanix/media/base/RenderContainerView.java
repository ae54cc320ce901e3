package com.cydanix.media.base;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.RawRes;

import java.util.Map;

/**
 * The render area a BaseVideoView puts in its surface container: a texture view whose surface goes
 * to the player of the config, the player's source, and the player's state and size reports handed
 * to the video view.
 */
public class RenderContainerView extends FrameLayout {

    private final TextureRenderView renderView;
    private BaseVideoPlayer player;
    private BaseVideoView videoView;
    private Map<String, String> headers;
    /** A source was set since the player last opened one. */
    private boolean newSource;

    public RenderContainerView(Context context) {
        super(context);
        renderView = new TextureRenderView(context);
        addView(renderView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public BaseVideoPlayer getPlayer() {
        return player;
    }

    public RenderView getRenderView() {
        return renderView;
    }

    public void setVideoView(BaseVideoView videoView) {
        this.videoView = videoView;
    }

    /**
     * Takes the config's player when it names one (a config without one keeps the current player)
     * and gives the player the config, the surface and the video view as its listener.
     */
    public void setPlayerConfig(PlayerConfig playerConfig) {
        if (playerConfig.screenTypeProvider != null) {
            player = playerConfig.screenTypeProvider;
        }
        if (player == null) {
            return;
        }
        player.setMediaItem(playerConfig);
        renderView.setPlayer(player);
        if (videoView != null) {
            player.setStateListener(videoView::onStateChange);
            player.setVideoSizeListener(videoView::onVideoSizeChanged);
        }
    }

    public void setVideoUrlPath(String urlPath) {
        if (clearSource()) {
            player.setDataSourceWithHeaders(urlPath, headers);
        }
    }

    public void setVideoAssetPath(String assetPath) {
        if (clearSource()) {
            player.setDataSourcePath(assetPath);
        }
    }

    public void setVideoRawPath(@RawRes int rawId) {
        if (clearSource()) {
            player.setRawResId(rawId);
        }
    }

    /** The url played from startMillisecond to endMillisecond. */
    public void setClippingInfo(String urlPath, Long startMillisecond, Long endMillisecond) {
        if (clearSource()) {
            player.setDataSourceWithPosition(urlPath, startMillisecond, endMillisecond);
        }
    }

    /** Request headers for the next url. */
    public void setVideoHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    /**
     * Plays on where the player was paused; with a new source, or a player that has not started or
     * has finished, opens the source, which plays once ready.
     */
    public void start() {
        if (player == null) {
            return;
        }
        if (player.isActiveState() && !newSource) {
            player.play();
        } else {
            startVideo();
        }
    }

    /** Opens the source from its start and hands the surface to the new player. */
    public void startVideo() {
        if (player == null) {
            return;
        }
        newSource = false;
        player.prepare();
        renderView.setPlayer(player);
    }

    /** Drops the previous item's source, so only the one set next plays; false without a player. */
    private boolean clearSource() {
        if (player == null) {
            return false;
        }
        player.videoUri = null;
        player.rawResId = 0;
        player.dataSource = null;
        player.startPosition = -1L;
        player.endPosition = -1L;
        newSource = true;
        return true;
    }

    /** A texture view that hands its surface to the player and takes the size the video view fits. */
    static class TextureRenderView extends TextureView implements RenderView, TextureView.SurfaceTextureListener {

        private PlayerControl player;
        private Surface surface;

        TextureRenderView(Context context) {
            super(context);
            setSurfaceTextureListener(this);
        }

        @Override
        public View getRenderView() {
            return this;
        }

        @Override
        public void setPlayer(PlayerControl player) {
            this.player = player;
            if (surface != null) {
                player.setSurface(surface);
            }
        }

        @Override
        public void setVideoSize(int videoWidth, int videoHeight) {
            ViewGroup.LayoutParams params = getLayoutParams();
            params.width = videoWidth;
            params.height = videoHeight;
            setLayoutParams(params);
        }

        @Override
        public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surfaceTexture, int width, int height) {
            surface = new Surface(surfaceTexture);
            if (player != null) {
                player.setSurface(surface);
            }
        }

        @Override
        public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surfaceTexture, int width, int height) {
        }

        @Override
        public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surfaceTexture) {
            if (player != null) {
                player.setSurface(null);
            }
            surface.release();
            surface = null;
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surfaceTexture) {
        }
    }
}
