// Stand-in for the Flutter plugin that lets Dart call Java through JNI.
package com.github.dart_lang.jni

import io.flutter.embedding.engine.plugins.FlutterPlugin

class JniPlugin : FlutterPlugin
