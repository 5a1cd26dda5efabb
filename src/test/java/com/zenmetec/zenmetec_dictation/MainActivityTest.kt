/*
 * Runs MainActivity through its full Robolectric start and reads the engine's "Attached" log
 * lines. It checks that exactly these 21 plugins were attached, in this order, and that nothing
 * was logged under ColdStartPlugins, where a registration failure would show.
 */
package com.zenmetec.zenmetec_dictation

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/** Starts the app as Android does; the README's start command runs this. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun startAttachesEveryPluginInOrder() {
        Robolectric.buildActivity(MainActivity::class.java).setup()

        // Each add logs "Attached " plus the plugin's simple class name, so stripping the prefix
        // leaves names that compare with the list.
        val attached = ShadowLog.getLogsForTag("FlutterEngine").map { it.msg.removePrefix("Attached ") }
        assertEquals(
            listOf(
                "FilePickerPlugin", "FlutterFirebaseAuthPlugin", "FlutterFirebaseCorePlugin",
                "DeferredOnnxRuntimePlugin", "FlutterOpenccPlugin", "FlutterAndroidLifecyclePlugin",
                "FlutterTtsPlugin", "GalPlugin", "GoogleMlKitCommonsPlugin", "GoogleMlKitTextRecognitionPlugin",
                "GoogleMobileAdsPlugin", "ImagePickerPlugin", "JniPlugin", "JniFlutterPlugin", "PackageInfoPlugin",
                "PdfxPlugin", "PermissionHandlerPlugin", "PrintingPlugin", "SharePlusPlugin",
                "SharedPreferencesPlugin", "WebViewFlutterPlugin",
            ),
            attached,
        )
        assertEquals(emptyList<ShadowLog.LogItem>(), ShadowLog.getLogsForTag("ColdStartPlugins"))
    }
}
