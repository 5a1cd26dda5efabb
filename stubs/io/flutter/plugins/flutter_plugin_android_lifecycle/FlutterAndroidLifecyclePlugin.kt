// Stand-in for the Flutter plugin that hands on Android lifecycles.
package io.flutter.plugins.flutter_plugin_android_lifecycle

import io.flutter.embedding.engine.plugins.FlutterPlugin

class FlutterAndroidLifecyclePlugin : FlutterPlugin
