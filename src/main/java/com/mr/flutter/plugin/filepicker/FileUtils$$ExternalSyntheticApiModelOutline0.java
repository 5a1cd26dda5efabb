/*
 * Creates an AudioFocusRequest.Builder for a given focus-gain value through one static factory
 * method.
 */
package com.mr.flutter.plugin.filepicker;

import android.media.AudioFocusRequest;

public final class FileUtils$$ExternalSyntheticApiModelOutline0 {
    public static AudioFocusRequest.Builder newAudioFocusRequestBuilder(int focusGain) {
        return new AudioFocusRequest.Builder(focusGain);
    }
}
