// Stand-in for the Flutter plugin for Firebase sign-in.
package io.flutter.plugins.firebase.auth

import io.flutter.embedding.engine.plugins.FlutterPlugin

/**
 * Attaches nothing and answers no calls, unlike the real plugin.
 */
class FlutterFirebaseAuthPlugin : FlutterPlugin
