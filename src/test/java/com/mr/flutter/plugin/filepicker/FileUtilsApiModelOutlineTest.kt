/*
 * Checks that newAudioFocusRequestBuilder builds with the focus gain it is given, by building a
 * request and reading back its focusGain.
 */
package com.mr.flutter.plugin.filepicker

import android.media.AudioManager

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FileUtilsApiModelOutlineTest {
    @Test
    fun builderKeepsTheFocusGain() {
        val gain = AudioManager.AUDIOFOCUS_GAIN_TRANSIENT
        val builder = `FileUtils$$ExternalSyntheticApiModelOutline0`.newAudioFocusRequestBuilder(gain)
        assertEquals(gain, builder.build().focusGain)
    }
}
