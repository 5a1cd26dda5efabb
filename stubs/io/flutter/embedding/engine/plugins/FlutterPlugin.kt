// Stand-in for Flutter's FlutterPlugin: what the engine attaches and detaches.
package io.flutter.embedding.engine.plugins

import io.flutter.plugin.common.BinaryMessenger

/** Both callbacks do nothing by default, so the stand-ins of device and service plugins stay empty. */
interface FlutterPlugin {
    /**
     * Flutter's own interface gives these callbacks no default bodies.
     */
    fun onAttachedToEngine(binding: FlutterPluginBinding) {}

    fun onDetachedFromEngine(binding: FlutterPluginBinding) {}

    /** What a plugin gets from the engine. */
    class FlutterPluginBinding(val binaryMessenger: BinaryMessenger)
}
