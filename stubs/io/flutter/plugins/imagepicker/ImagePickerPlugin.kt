// Stand-in for the Flutter plugin that takes pictures from the camera or gallery.
package io.flutter.plugins.imagepicker

import io.flutter.embedding.engine.plugins.FlutterPlugin

/**
 * Attaches nothing and answers no calls, unlike the real plugin.
 */
class ImagePickerPlugin : FlutterPlugin
