// Stand-in for the Flutter plugin that prints through the device's print service.
package net.nfet.flutter.printing

import io.flutter.embedding.engine.plugins.FlutterPlugin

/**
 * Attaches nothing and answers no calls, unlike the real plugin.
 */
class PrintingPlugin : FlutterPlugin
