/*
 * Attaches the app's Flutter plugins to an engine one by one, each through its own guarded call.
 * If a plugin's construction or attach throws, the error is logged with the plugin's name, that
 * plugin is skipped, and the rest still register. MainActivity calls register when its engine is
 * configured. Plugins are added in the listed order, and the names appear only in log messages.
 * The ONNX runtime entry is DeferredOnnxRuntimePlugin, which puts off creating the real runtime
 * plugin until its first channel call.
 */
package com.zenmetec.zenmetec_dictation

import android.util.Log

import com.baseflow.permissionhandler.PermissionHandlerPlugin
import com.eyedeadevelopment.fluttertts.FlutterTtsPlugin
import com.github.dart_lang.jni.JniPlugin
import com.github.dart_lang.jni_flutter.JniFlutterPlugin
import com.google_mlkit_commons.GoogleMlKitCommonsPlugin
import com.google_mlkit_text_recognition.GoogleMlKitTextRecognitionPlugin
import com.mr.flutter.plugin.filepicker.FilePickerPlugin

import dev.fluttercommunity.plus.packageinfo.PackageInfoPlugin
import dev.fluttercommunity.plus.share.SharePlusPlugin

import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugins.firebase.auth.FlutterFirebaseAuthPlugin
import io.flutter.plugins.firebase.core.FlutterFirebaseCorePlugin
import io.flutter.plugins.flutter_plugin_android_lifecycle.FlutterAndroidLifecyclePlugin
import io.flutter.plugins.googlemobileads.GoogleMobileAdsPlugin
import io.flutter.plugins.imagepicker.ImagePickerPlugin
import io.flutter.plugins.sharedpreferences.SharedPreferencesPlugin
import io.flutter.plugins.webviewflutter.WebViewFlutterPlugin
import io.scer.pdfx.PdfxPlugin

import net.nfet.flutter.printing.PrintingPlugin
import net.zonble.flutter_open_chinese_convert.FlutterOpenccPlugin

import studio.midoridesign.gal.GalPlugin

object ColdStartPluginRegistrant {
    private const val TAG = "ColdStartPlugins"

    /**
     * Each add call is independent, so one failure leaves the following entries unaffected.
     */
    fun register(engine: FlutterEngine) {
        add(engine, "android_file_picker") { FilePickerPlugin() }
        add(engine, "firebase_auth") { FlutterFirebaseAuthPlugin() }
        add(engine, "firebase_core") { FlutterFirebaseCorePlugin() }
        // A wrapper is registered here, so the ONNX runtime is only created on the first call on
        // its channel, and a load failure becomes an error reply rather than a missing plugin.
        add(engine, "flutter_onnxruntime") { DeferredOnnxRuntimePlugin() }
        add(engine, "flutter_open_chinese_convert") { FlutterOpenccPlugin() }
        add(engine, "flutter_plugin_android_lifecycle") { FlutterAndroidLifecyclePlugin() }
        add(engine, "flutter_tts") { FlutterTtsPlugin() }
        add(engine, "gal") { GalPlugin() }
        add(engine, "google_mlkit_commons") { GoogleMlKitCommonsPlugin() }
        add(engine, "google_mlkit_text_recognition") { GoogleMlKitTextRecognitionPlugin() }
        add(engine, "google_mobile_ads") { GoogleMobileAdsPlugin() }
        add(engine, "image_picker_android") { ImagePickerPlugin() }
        add(engine, "jni") { JniPlugin() }
        add(engine, "jni_flutter") { JniFlutterPlugin() }
        add(engine, "package_info_plus") { PackageInfoPlugin() }
        add(engine, "pdfx") { PdfxPlugin() }
        add(engine, "permission_handler_android") { PermissionHandlerPlugin() }
        add(engine, "printing") { PrintingPlugin() }
        add(engine, "share_plus") { SharePlusPlugin() }
        add(engine, "shared_preferences_android") { SharedPreferencesPlugin() }
        add(engine, "webview_flutter_android") { WebViewFlutterPlugin() }
    }

    /**
     * The plugin is built by a lambda so that its constructor runs inside the try; catching
     * Throwable also covers Errors, not only Exceptions.
     */
    private fun add(engine: FlutterEngine, name: String, factory: () -> FlutterPlugin) {
        try {
            engine.plugins.add(factory())
        } catch (throwable: Throwable) {
            Log.e(TAG, "Error registering plugin $name", throwable)
        }
    }
}
