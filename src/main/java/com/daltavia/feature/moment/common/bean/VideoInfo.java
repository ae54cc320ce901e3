package com.daltavia.feature.moment.common.bean;

import java.io.Serializable;

/**
 * A moment video's playback state handed from the list to the full-screen preview and back: the
 * url and cover, the position in milliseconds, the music id and whether it was playing.
 */
public class VideoInfo implements Serializable {

    private int videoProgress;

    private String videoUrl;

    private String videoThumb;

    private String musicId;

    private boolean isPlaying;

    public int getVideoProgress() {
        return videoProgress;
    }

    public void setVideoProgress(int videoProgress) {
        this.videoProgress = videoProgress;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoThumb() {
        return videoThumb;
    }

    public void setVideoThumb(String videoThumb) {
        this.videoThumb = videoThumb;
    }

    public String getMusicId() {
        return musicId;
    }

    public void setMusicId(String musicId) {
        this.musicId = musicId;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }
}
