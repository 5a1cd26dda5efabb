// Stand-in for the Flutter plugin that gives JNI calls the Flutter context.
package com.github.dart_lang.jni_flutter

import io.flutter.embedding.engine.plugins.FlutterPlugin

class JniFlutterPlugin : FlutterPlugin
