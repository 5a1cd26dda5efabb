/*
 * Answers the flutter_onnxruntime method channel as soon as it is attached, but builds
 * FlutterOnnxruntimePlugin only when a call arrives. It attaches that plugin with the binding
 * saved in onAttachedToEngine and forwards each call to it. Load failures and throws from the real
 * plugin both reach Dart as ONNX_UNAVAILABLE errors. Detaching first passes the binding on to the
 * real plugin, then drops the channel, binding and instance.
 */
package com.zenmetec.zenmetec_dictation

import android.util.Log

import com.ralbetia.flutteronnxruntime.FlutterOnnxruntimePlugin

import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.StandardMethodCodec

class DeferredOnnxRuntimePlugin : FlutterPlugin, MethodChannel.MethodCallHandler {
    private var channel: MethodChannel? = null
    private var binding: FlutterPlugin.FlutterPluginBinding? = null
    private var real: FlutterOnnxruntimePlugin? = null
    private var failed: Throwable? = null

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        this.binding = binding
        // Calls run one at a time on a background task queue, off the UI thread.
        val taskQueue = binding.binaryMessenger.makeBackgroundTaskQueue()
        channel =
            MethodChannel(
                binding.binaryMessenger,
                CHANNEL,
                StandardMethodCodec.INSTANCE,
                taskQueue,
            ).also { it.setMethodCallHandler(this) }
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        real?.onDetachedFromEngine(binding)
        channel?.setMethodCallHandler(null)
        channel = null
        this.binding = null
        // failed is not cleared here, so after a load failure this instance stays unavailable even
        // if attached again.
        real = null
    }

    override fun onMethodCall(
        call: MethodCall,
        result: MethodChannel.Result,
    ) {
        // Null means either a remembered load failure or no binding because the plugin is
        // detached.
        val delegate = ensureReal()
        if (delegate == null) {
            result.error(
                "ONNX_UNAVAILABLE",
                failed?.message ?: "ONNX Runtime failed to load",
                null,
            )
            return
        }

        try {
            delegate.onMethodCall(call, result)
        } catch (throwable: Throwable) {
            Log.e(TAG, "ONNX call failed", throwable)
            result.error("ONNX_UNAVAILABLE", throwable.message, null)
        }
    }

    // Creates the real plugin on first use; a failed load is remembered and not retried.
    private fun ensureReal(): FlutterOnnxruntimePlugin? {
        real?.let { return it }
        if (failed != null) return null
        val attachedBinding = binding ?: return null
        return try {
            // real is assigned only after onAttachedToEngine returns, so a plugin whose attach
            // throws is never cached.
            FlutterOnnxruntimePlugin().also { plugin ->
                plugin.onAttachedToEngine(attachedBinding)
                real = plugin
            }
        } catch (throwable: Throwable) {
            failed = throwable
            // Sets this object back as the channel's handler after the failed attach, so later
            // calls reach onMethodCall and get the stored error.
            channel?.setMethodCallHandler(this)
            Log.e(TAG, "ONNX init failed; erase stays unavailable", throwable)
            null
        }
    }

    private companion object {
        const val TAG = "DeferredOnnx"
        const val CHANNEL = "flutter_onnxruntime"
    }
}
