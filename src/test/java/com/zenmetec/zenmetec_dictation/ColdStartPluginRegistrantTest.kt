/*
 * Gives ColdStartPluginRegistrant.register a mocked engine whose plugin registry throws an
 * IllegalStateException for the OpenCC plugin and a LinkageError for the gallery plugin. It then
 * checks two things: each failure is logged in order under the ColdStartPlugins tag with the
 * plugin's package name and its cause, and all 21 plugins are still offered to add.
 */
package com.zenmetec.zenmetec_dictation

import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugins.webviewflutter.WebViewFlutterPlugin

import net.zonble.flutter_open_chinese_convert.FlutterOpenccPlugin

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.mockito.kotlin.any
import org.mockito.kotlin.doReturn
import org.mockito.kotlin.doThrow
import org.mockito.kotlin.isA
import org.mockito.kotlin.mock
import org.mockito.kotlin.times
import org.mockito.kotlin.verify
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

import studio.midoridesign.gal.GalPlugin

@RunWith(RobolectricTestRunner::class)
class ColdStartPluginRegistrantTest {
    @Test
    fun aPluginThatThrowsIsLoggedAndTheLaterOnesStillRegister() {
        val exception = IllegalStateException("no converter")
        // LinkageError is an Error, not an Exception, so this case shows the registrant catches
        // more than Exception.
        val error = LinkageError("no gallery")
        val plugins = mock<FlutterEngine.Plugins> {
            on { add(isA<FlutterOpenccPlugin>()) } doThrow exception
            on { add(isA<GalPlugin>()) } doThrow error
        }

        ColdStartPluginRegistrant.register(mock { on { this.plugins } doReturn plugins })

        assertEquals(
            listOf(
                "Error registering plugin flutter_open_chinese_convert" to exception,
                "Error registering plugin gal" to error,
            ),
            ShadowLog.getLogsForTag("ColdStartPlugins").map { it.msg to it.throwable },
        )
        verify(plugins, times(21)).add(any())
        verify(plugins).add(isA<WebViewFlutterPlugin>())
    }
}
