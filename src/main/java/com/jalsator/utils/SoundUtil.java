/*
 * Requests and releases audio focus for the music stream, without a focus-change listener.
 */
package com.jalsator.utils;

import android.content.Context;
import android.media.AudioManager;

public class SoundUtil {

    public static void requestAudioFocus(Context context) {

        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        am.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);

    }

    public static void releaseAudioFocus(Context context) {

        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        // Passing the same null listener pairs this release with the request above.
        am.abandonAudioFocus(null);

    }
}
