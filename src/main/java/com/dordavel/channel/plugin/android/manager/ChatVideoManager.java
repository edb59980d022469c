/*
 * Lazily created singleton that tracks the ids of chat videos reported as playing. When an
 * activity pauses, it emits one PAUSE signal per tracked id on a serialized subject, which views
 * receive through attachVideoSignal. Ids stay tracked after a pause signal until onVideoStopped
 * removes them.
 */
package com.dordavel.channel.plugin.android.manager;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.dordavel.rx.Observable;
import com.dordavel.rx.subjects.PublishSubject;
import com.dordavel.rx.subjects.SerializedSubject;
import com.dordavel.rx.subjects.Subject;

import java.util.HashSet;
import java.util.Set;

/**
 * Knows which chat videos play; tells the views to pause.
 */
public class ChatVideoManager {

    /**
     * One message on the signal stream: the target video's id, which may be null, and the state to
     * apply.
     */
    public static class VideoSignal {
        @Nullable
        private final String videoId;
        private final VideoState state;

        VideoSignal(@Nullable String videoId, VideoState state) {
            this.videoId = videoId;
            this.state = state;
        }

        @Nullable
        public String getVideoId() {
            return videoId;
        }

        public VideoState getState() {
            return state;
        }
    }

    private static ChatVideoManager instance;

    private final Subject<VideoSignal, VideoSignal> signal = new SerializedSubject<>(PublishSubject.create());
    /**
     * A plain HashSet; get is synchronized, but the methods that touch this set are not.
     */
    private final Set<String> playingVideoIds = new HashSet<>();

    public static synchronized ChatVideoManager get() {
        if (instance == null) {
            instance = new ChatVideoManager();
        }
        return instance;
    }

    public Observable<VideoSignal> attachVideoSignal() {
        return signal.onBackpressureBuffer();
    }

    public void onVideoStarted(Context context, @Nullable String videoId) {
        // A null id is never tracked, so it never receives a pause signal.
        if (videoId != null) {
            playingVideoIds.add(videoId);
        }
    }

    public void onVideoStopped(Context context, @Nullable String videoId) {
        playingVideoIds.remove(videoId);
    }

    /**
     * No view resumes from a kept time (the pop-up players start at 0), so none is kept.
     */
    public void onVideoProgressChanged(@Nullable String videoId, long seconds) {
    }

    public void onActivityPaused(Activity activity) {
        // Iterates a copy, so a listener that calls onVideoStopped while handling a signal does
        // not change the set mid-loop.
        for (String videoId : new HashSet<>(playingVideoIds)) {
            signal.onNext(new VideoSignal(videoId, VideoState.PAUSE));
        }
    }
}
