// Stand-in for the Flutter plugin that saves to the device's gallery.
package studio.midoridesign.gal

import io.flutter.embedding.engine.plugins.FlutterPlugin

/**
 * Attaches nothing and answers no calls, unlike the real plugin.
 */
class GalPlugin : FlutterPlugin
