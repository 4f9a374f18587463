package com.vallavan.timolib.utils;

import android.content.Context;
import android.media.MediaPlayer;

public class VoiceUtils {

    private MediaPlayer mPlayer = null;

    private static VoiceUtils instance;

    private VoiceUtils() {

    }

    public static VoiceUtils getInstance() {
        if (instance == null) {
            instance = new VoiceUtils();
        }
        return instance;
    }

    public void ring(Context context, int sourse) {
        // Each call creates and starts a new player from the resource; the field keeps only the
        // latest one, and each player is released when it has played.
        mPlayer = MediaPlayer.create(context, sourse);
        mPlayer.setOnCompletionListener(MediaPlayer::release);
        mPlayer.start();
    }


}
