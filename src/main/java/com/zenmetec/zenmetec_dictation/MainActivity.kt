/*
 * Registers engine plugins through ColdStartPluginRegistrant and skips super, so the default
 * generated registration does not run.
 */
package com.zenmetec.zenmetec_dictation

import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine

class MainActivity : FlutterActivity() {
    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        ColdStartPluginRegistrant.register(flutterEngine)
    }
}
