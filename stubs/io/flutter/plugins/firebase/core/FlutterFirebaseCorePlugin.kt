// Stand-in for the Flutter plugin that connects to Firebase.
package io.flutter.plugins.firebase.core

import io.flutter.embedding.engine.plugins.FlutterPlugin

/**
 * Attaches nothing and answers no calls, unlike the real plugin.
 */
class FlutterFirebaseCorePlugin : FlutterPlugin
