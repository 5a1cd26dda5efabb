// Stand-in for the Flutter plugin shared by Google's ML Kit plugins.
package com.google_mlkit_commons

import io.flutter.embedding.engine.plugins.FlutterPlugin

class GoogleMlKitCommonsPlugin : FlutterPlugin
