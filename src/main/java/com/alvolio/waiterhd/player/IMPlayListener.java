/*
 * Callbacks a player fires as playback starts, pauses, resumes and completes.
 */
package com.alvolio.waiterhd.player;

public interface IMPlayListener {
    void onStart(IMPlayer player);

    void onPause(IMPlayer player);

    void onResume(IMPlayer player);

    void onComplete(IMPlayer player);
}
