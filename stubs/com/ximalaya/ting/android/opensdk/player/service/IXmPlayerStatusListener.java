// Stand-in for the radio content SDK (not served by any registry): what the player tells its listeners.
package com.ximalaya.ting.android.opensdk.player.service;

import com.ximalaya.ting.android.opensdk.model.PlayableModel;

public interface IXmPlayerStatusListener {
    void onPlayStart();

    void onPlayPause();

    void onPlayStop();

    void onSoundPlayComplete();

    void onSoundPrepared();

    void onSoundSwitch(PlayableModel lastModel, PlayableModel curModel);

    void onBufferingStart();

    void onBufferingStop();

    void onBufferProgress(int percent);

    /** Positions in ms; a duration of 0 is a live stream. */
    void onPlayProgress(int currPos, int duration);

    boolean onError(XmPlayerException exception);
}
