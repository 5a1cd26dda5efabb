// Stand-in for the Flutter plugin that speaks through the device's text-to-speech.
package com.eyedeadevelopment.fluttertts

import io.flutter.embedding.engine.plugins.FlutterPlugin

/**
 * Attaches nothing and answers no calls, unlike the real plugin.
 */
class FlutterTtsPlugin : FlutterPlugin
