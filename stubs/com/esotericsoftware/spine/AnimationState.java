// Stand-in for the Spine runtime for Android (spine-android, not on Maven Central): only the members
// the app calls. It parses no atlas or skeleton: a drawable holds the files it was made from and
// draws nothing.
package com.esotericsoftware.spine;

import java.util.ArrayList;
import java.util.List;

/**
 * Tracks of queued animations. Setting an animation on a track replaces it and tells the listeners
 * it started; nothing advances in time, so no animation completes.
 */
public class AnimationState {
    /** Told when an entry starts, is interrupted, ends, completes a loop, is disposed or fires an event. */
    public interface AnimationStateListener {
        void start(TrackEntry entry);

        void interrupt(TrackEntry entry);

        void end(TrackEntry entry);

        void dispose(TrackEntry entry);

        void complete(TrackEntry entry);

        void event(TrackEntry entry, Event event);
    }

    /** One animation placed on a track. */
    public static class TrackEntry {
        private final int trackIndex;
        private final Animation animation;
        private final boolean loop;
        private final float delay;

        TrackEntry(int trackIndex, Animation animation, boolean loop, float delay) {
            this.trackIndex = trackIndex;
            this.animation = animation;
            this.loop = loop;
            this.delay = delay;
        }

        public int getTrackIndex() {
            return trackIndex;
        }

        public Animation getAnimation() {
            return animation;
        }

        public boolean getLoop() {
            return loop;
        }

        public float getDelay() {
            return delay;
        }
    }

    private final AnimationStateData data;
    private final List<AnimationStateListener> listeners = new ArrayList<>();
    private final List<List<TrackEntry>> tracks = new ArrayList<>();

    public AnimationState(AnimationStateData data) {
        this.data = data;
    }

    public AnimationStateData getData() {
        return data;
    }

    private Animation find(String name) {
        SkeletonData skeletonData = data == null ? null : data.getSkeletonData();
        Animation animation = skeletonData == null ? null : skeletonData.findAnimation(name);
        if (animation == null) throw new IllegalArgumentException("Animation not found: " + name);
        return animation;
    }

    private List<TrackEntry> track(int index) {
        while (tracks.size() <= index) tracks.add(new ArrayList<>());
        return tracks.get(index);
    }

    public TrackEntry setAnimation(int trackIndex, String animationName, boolean loop) {
        TrackEntry entry = new TrackEntry(trackIndex, find(animationName), loop, 0f);
        List<TrackEntry> track = track(trackIndex);
        for (TrackEntry old : track) {
            for (AnimationStateListener l : new ArrayList<>(listeners)) l.interrupt(old);
        }
        track.clear();
        track.add(entry);
        for (AnimationStateListener l : new ArrayList<>(listeners)) l.start(entry);
        return entry;
    }

    public TrackEntry addAnimation(int trackIndex, String animationName, boolean loop, float delay) {
        TrackEntry entry = new TrackEntry(trackIndex, find(animationName), loop, delay);
        List<TrackEntry> track = track(trackIndex);
        track.add(entry);
        if (track.size() == 1) {
            for (AnimationStateListener l : new ArrayList<>(listeners)) l.start(entry);
        }
        return entry;
    }

    public void clearTracks() {
        for (List<TrackEntry> track : tracks) {
            for (TrackEntry entry : track) {
                for (AnimationStateListener l : new ArrayList<>(listeners)) {
                    l.end(entry);
                    l.dispose(entry);
                }
            }
        }
        tracks.clear();
    }

    public void addListener(AnimationStateListener listener) {
        if (listener != null) listeners.add(listener);
    }

    public void clearListeners() {
        listeners.clear();
    }
}
