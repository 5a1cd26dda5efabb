// Stand-in for the Flutter plugin for Google's ML Kit text recognition.
package com.google_mlkit_text_recognition

import io.flutter.embedding.engine.plugins.FlutterPlugin

/**
 * Attaches nothing and answers no calls, unlike the real plugin.
 */
class GoogleMlKitTextRecognitionPlugin : FlutterPlugin
