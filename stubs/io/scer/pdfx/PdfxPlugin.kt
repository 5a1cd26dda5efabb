// Stand-in for the Flutter plugin that renders PDF pages.
package io.scer.pdfx

import io.flutter.embedding.engine.plugins.FlutterPlugin

/**
 * Attaches nothing and answers no calls, unlike the real plugin.
 */
class PdfxPlugin : FlutterPlugin
