// Stand-in for the Flutter plugin that shares through the device's share sheet.
package dev.fluttercommunity.plus.share

import io.flutter.embedding.engine.plugins.FlutterPlugin

/**
 * Attaches nothing and answers no calls, unlike the real plugin.
 */
class SharePlusPlugin : FlutterPlugin
