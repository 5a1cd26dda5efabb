// Stand-in for the Flutter plugin that converts Chinese scripts with OpenCC.
package net.zonble.flutter_open_chinese_convert

import io.flutter.embedding.engine.plugins.FlutterPlugin

/**
 * Attaches nothing and answers no calls, unlike the real plugin.
 */
class FlutterOpenccPlugin : FlutterPlugin
