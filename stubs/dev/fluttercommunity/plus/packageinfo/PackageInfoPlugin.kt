// Stand-in for the Flutter plugin that reads the installed package's info.
package dev.fluttercommunity.plus.packageinfo

import io.flutter.embedding.engine.plugins.FlutterPlugin

/**
 * Attaches nothing and answers no calls, unlike the real plugin.
 */
class PackageInfoPlugin : FlutterPlugin
