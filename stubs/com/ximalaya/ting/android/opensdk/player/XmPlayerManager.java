// Stand-in for the radio content SDK's player (not served by any registry); audio output is a device and is
// not rebuilt: it plays no sound but keeps the queue, the index, the position and the playing state, and tells
// its listeners (posted to the main looper) as a player would. A new sound loads first, as a stream does:
// the switch, buffering, prepared and start callbacks come BUFFERING_MS later, and progress ticks after them;
// isPlaying() and getCurrSound() answer for the new sound at once.
package com.ximalaya.ting.android.opensdk.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ximalaya.ting.android.opensdk.model.PlayableModel;
import com.ximalaya.ting.android.opensdk.model.live.radio.Radio;
import com.ximalaya.ting.android.opensdk.model.live.schedule.Schedule;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.opensdk.player.service.IXmPlayerStatusListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class XmPlayerManager {
    private static XmPlayerManager instance;
    private static final int BUFFERING_MS = 300;

    private final Context app;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<IXmPlayerStatusListener> listeners = new ArrayList<>();
    private List<PlayableModel> queue = new ArrayList<>();
    private int index = -1;
    private boolean playing;
    private int position;
    private int duration;
    private Runnable loaded;

    private interface Call {
        void on(IXmPlayerStatusListener l);
    }

    // Advances the position once a second while a sound of known length plays; a live radio has none.
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!playing || duration <= 0) {
                return;
            }
            position = Math.min(position + 1000, duration);
            progress();
            if (position < duration) {
                handler.postDelayed(this, 1000);
            } else {
                tell(l -> l.onSoundPlayComplete());
                if (hasNextSound()) {
                    playNext();
                } else {
                    playing = false;
                    tell(l -> l.onPlayStop());
                }
            }
        }
    };

    private XmPlayerManager(Context app) {
        this.app = app;
    }

    /** One player per application (a new application stands for a new process). */
    public static synchronized XmPlayerManager getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.app != app) {
            instance = new XmPlayerManager(app);
        }
        return instance;
    }

    public void addPlayerStatusListener(IXmPlayerStatusListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removePlayerStatusListener(IXmPlayerStatusListener listener) {
        listeners.remove(listener);
    }

    public void playList(List<Track> list, int startIndex) {
        play(list, startIndex);
    }

    public void playSchedule(List<Schedule> list, int startIndex) {
        play(list, startIndex);
    }

    /** Plays the radio live; the two schedule indexes (-1 for live) are not used. */
    public void playLiveRadioForSDK(Radio radio, int yesterdayIndex, int todayIndex) {
        List<Radio> one = new ArrayList<>();
        one.add(radio);
        play(one, 0);
    }

    private void play(List<? extends PlayableModel> list, int startIndex) {
        if (list == null || startIndex < 0 || startIndex >= list.size()) {
            return;
        }
        PlayableModel last = getCurrSound();
        queue = new ArrayList<PlayableModel>(list);
        switchTo(last, startIndex);
    }

    private void switchTo(final PlayableModel last, int i) {
        handler.removeCallbacks(tick);
        handler.removeCallbacks(loaded);
        index = i;
        final PlayableModel cur = getCurrSound();
        position = 0;
        duration = durationOf(cur);
        playing = true;
        loaded = () -> {
            tell(l -> l.onSoundSwitch(last, cur));
            tell(l -> l.onBufferingStart());
            tell(l -> l.onSoundPrepared());
            tell(l -> l.onBufferingStop());
            if (playing) {
                tell(l -> l.onPlayStart());
                progress();
                handler.removeCallbacks(tick);
                handler.postDelayed(tick, 1000);
            }
        };
        handler.postDelayed(loaded, BUFFERING_MS);
    }

    public void play() {
        if (playing || getCurrSound() == null) {
            return;
        }
        if (duration > 0 && position >= duration) {
            position = 0;
        }
        playing = true;
        tell(l -> l.onPlayStart());
        handler.postDelayed(tick, 1000);
    }

    public void pause() {
        if (!playing) {
            return;
        }
        playing = false;
        handler.removeCallbacks(tick);
        tell(l -> l.onPlayPause());
    }

    public void playPre() {
        if (hasPreSound()) {
            switchTo(getCurrSound(), index - 1);
        }
    }

    public void playNext() {
        if (hasNextSound()) {
            switchTo(getCurrSound(), index + 1);
        }
    }

    public boolean hasPreSound() {
        return index > 0 && index < queue.size();
    }

    public boolean hasNextSound() {
        return index >= 0 && index < queue.size() - 1;
    }

    public PlayableModel getCurrSound() {
        return index >= 0 && index < queue.size() ? queue.get(index) : null;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void seekToByPercent(float percent) {
        if (duration > 0) {
            position = (int) (percent * duration);
            progress();
        }
    }

    private void progress() {
        final int pos = position, dur = duration;
        tell(l -> l.onPlayProgress(pos, dur));
    }

    private void tell(final Call call) {
        handler.post(() -> {
            for (IXmPlayerStatusListener l : new ArrayList<>(listeners)) {
                call.on(l);
            }
        });
    }

    /** In ms: a track's length, a programme's slot (end before start runs past midnight), 0 for a live radio. */
    private static int durationOf(PlayableModel m) {
        if (m instanceof Track) {
            return ((Track) m).getDuration() * 1000;
        }
        if (m instanceof Schedule) {
            Schedule s = (Schedule) m;
            SimpleDateFormat f = new SimpleDateFormat("HH:mm");
            try {
                long ms = f.parse(s.getEndTime()).getTime() - f.parse(s.getStartTime()).getTime();
                return (int) (ms > 0 ? ms : ms + 24 * 3600 * 1000L);
            } catch (ParseException e) {
                return 0;
            }
        }
        return 0;
    }
}
