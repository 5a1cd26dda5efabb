// Stand-in for the flutter_onnxruntime plugin's Android side, served through ONNX Runtime.
package com.ralbetia.flutteronnxruntime

import ai.onnxruntime.OnnxJavaType
import ai.onnxruntime.OnnxTensor
import ai.onnxruntime.OrtEnvironment
import ai.onnxruntime.OrtSession
import ai.onnxruntime.TensorInfo

import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

import java.nio.FloatBuffer
import java.nio.ShortBuffer

/**
 * Runs models for the UI side: createSession, runInference and closeSession. Float16 tensors go
 * through Float16Utils; all others are float.
 */
class FlutterOnnxruntimePlugin : FlutterPlugin, MethodChannel.MethodCallHandler {
    private lateinit var environment: OrtEnvironment
    private val sessions = HashMap<String, OrtSession>()
    private var nextSessionId = 0

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        // Throws here when the native library fails to load, before taking over the channel.
        environment = OrtEnvironment.getEnvironment()
        MethodChannel(binding.binaryMessenger, "flutter_onnxruntime").setMethodCallHandler(this)
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        sessions.values.forEach { it.close() }
        sessions.clear()
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        try {
            when (call.method) {
                "createSession" -> {
                    val session = environment.createSession(call.argument<String>("modelPath"))
                    val id = "session${nextSessionId++}"
                    sessions[id] = session
                    result.success(id)
                }
                "runInference" -> result.success(run(session(call), call.argument("inputs")!!))
                "closeSession" -> {
                    session(call).close()
                    sessions.remove(call.argument("sessionId"))
                    result.success(null)
                }
                else -> result.notImplemented()
            }
        } catch (exception: Exception) {
            result.error("ONNX_ERROR", exception.message, null)
        }
    }

    private fun session(call: MethodCall): OrtSession {
        val id = call.argument<String>("sessionId")
        return sessions[id] ?: throw IllegalArgumentException("Unknown session $id")
    }

    private fun run(session: OrtSession, inputs: Map<String, Map<String, List<Number>>>): Map<String, Any> {
        val tensors = inputs.mapValues { (name, input) -> tensor(session, name, input) }
        try {
            session.run(tensors).use { outputs ->
                return outputs.associate { (name, value) -> name to read(value as OnnxTensor) }
            }
        } finally {
            tensors.values.forEach { it.close() }
        }
    }

    private fun tensor(session: OrtSession, name: String, input: Map<String, List<Number>>): OnnxTensor {
        val data = input.getValue("data").map { it.toFloat() }
        val shape = input.getValue("shape").map { it.toLong() }.toLongArray()
        // Every input not declared float16 is built as a float tensor here, unlike the real
        // plugin, which also builds integer tensors.
        if ((session.inputInfo.getValue(name).info as TensorInfo).type != OnnxJavaType.FLOAT16) {
            return OnnxTensor.createTensor(environment, FloatBuffer.wrap(data.toFloatArray()), shape)
        }
        val halves = ShortBuffer.wrap(data.map { Float16Utils.floatToFloat16(it) }.toShortArray())
        return OnnxTensor.createTensor(environment, halves, shape, OnnxJavaType.FLOAT16)
    }

    private fun read(tensor: OnnxTensor): Map<String, Any> {
        val data = if (tensor.info.type == OnnxJavaType.FLOAT16) {
            tensor.shortBuffer.array().map { Float16Utils.float16ToFloat(it) }
        } else {
            tensor.floatBuffer.array().toList()
        }
        return mapOf("data" to data, "shape" to tensor.info.shape.toList())
    }
}
