// Stand-in for the Flutter plugin that keeps the device's shared preferences.
package io.flutter.plugins.sharedpreferences

import io.flutter.embedding.engine.plugins.FlutterPlugin

/**
 * Attaches nothing and answers no calls, unlike the real plugin.
 */
class SharedPreferencesPlugin : FlutterPlugin
