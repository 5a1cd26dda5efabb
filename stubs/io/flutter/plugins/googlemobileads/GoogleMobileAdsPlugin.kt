// Stand-in for the Flutter plugin that shows Google's mobile ads.
package io.flutter.plugins.googlemobileads

import io.flutter.embedding.engine.plugins.FlutterPlugin

/**
 * Attaches nothing and answers no calls, unlike the real plugin.
 */
class GoogleMobileAdsPlugin : FlutterPlugin
