// Stand-in for the Flutter plugin that shows the device's web views.
package io.flutter.plugins.webviewflutter

import io.flutter.embedding.engine.plugins.FlutterPlugin

/**
 * Attaches nothing and answers no calls, unlike the real plugin.
 */
class WebViewFlutterPlugin : FlutterPlugin
