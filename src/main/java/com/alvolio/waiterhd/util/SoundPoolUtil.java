/*
 * Wraps one SoundPool that plays a single sound on the ring stream: load or loadDefault records
 * the sound id, play fires it once, and release frees the pool.
 */
package com.alvolio.waiterhd.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.alvolio.waiterhd.R;

/**
 * 音频播放帮助类
 */

public class SoundPoolUtil {

    private SoundPool mSoundPool;
    private int mSoundId = -1;

    public SoundPoolUtil() {
        mSoundPool = new SoundPool(1, AudioManager.STREAM_RING, 0);
    }

    public void loadDefault(Context context) {
        load(context, R.raw.voice_correct);
    }

    public void load(Context context, int resId) {
        mSoundId = mSoundPool.load(context, resId, 1);
    }

    public void play() {
        // -1 means no sound has been loaded yet, so play does nothing.
        if (mSoundId == -1) {
            return;
        }
        mSoundPool.play(mSoundId, 1, 1, 1, 0, 1);
    }

    public void release() {
        if (mSoundPool != null) {
            mSoundPool.release();
        }
    }
}
