/*
 * Event with one flag, true while playback runs.
 */
package com.cytedex.netradio.rxbus;

public class PlayStateEvent {
    private boolean playing;

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }
}
