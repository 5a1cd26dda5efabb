// Stand-in for Flutter's FlutterEngine: it runs no Dart; the UI side's calls come in on binaryMessenger.
package io.flutter.embedding.engine

import android.util.Log

import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.BinaryMessenger

/** Holds the plugins, attached to the engine's messenger until destroy. */
class FlutterEngine {
    val binaryMessenger = BinaryMessenger()
    val plugins = Plugins()

    fun destroy() = plugins.detachAll()

    /** Attaches each plugin as it is added, in that order. */
    inner class Plugins {
        private val attached = mutableListOf<FlutterPlugin>()
        private val binding = FlutterPlugin.FlutterPluginBinding(binaryMessenger)

        // A second plugin of the same class is attached again here, whereas Flutter's engine skips
        // it with a warning.
        fun add(plugin: FlutterPlugin) {
            plugin.onAttachedToEngine(binding)
            attached += plugin
            Log.i(TAG, "Attached ${plugin.javaClass.simpleName}")
        }

        internal fun detachAll() {
            attached.forEach { it.onDetachedFromEngine(binding) }
            attached.clear()
        }
    }

    private companion object {
        const val TAG = "FlutterEngine"
    }
}
