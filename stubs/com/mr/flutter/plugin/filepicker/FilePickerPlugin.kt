// Stand-in for the Flutter plugin that picks files on the device.
package com.mr.flutter.plugin.filepicker

import io.flutter.embedding.engine.plugins.FlutterPlugin

/**
 * Attaches nothing and answers no calls, unlike the real plugin.
 */
class FilePickerPlugin : FlutterPlugin
