/*
 * Drives the flutter_onnxruntime channel of a started MainActivity. send delivers a MethodCall
 * through the engine's messenger and returns what Answer captured. doubleWith creates a session
 * from a test model resource, runs one 1-D input named x, closes the session and returns the
 * outputs. The tests cover float and float16 models, a missing model followed by a working call,
 * and a plugin whose engine was destroyed.
 */
package com.zenmetec.zenmetec_dictation

import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Sends the UI side's calls on the ONNX channel of the started app. */
@RunWith(RobolectricTestRunner::class)
class OnnxChannelTest {
    /**
     * JUnit makes a new instance per test, so every test starts its own activity and engine.
     */
    private val engine = Robolectric.buildActivity(MainActivity::class.java).setup().get().flutterEngine!!

    /** Keeps what a call answered, an error as "code: message". */
    private class Answer : MethodChannel.Result {
        var value: Any? = null

        override fun success(result: Any?) { value = result }

        override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
            value = "$errorCode: $errorMessage"
        }

        /**
         * An unknown method is kept as "notImplemented: null", since the null message is
         * interpolated as text.
         */
        override fun notImplemented() = error("notImplemented", null, null)
    }

    private fun send(method: String, arguments: Map<String, Any>): Any? {
        val answer = Answer()
        engine.binaryMessenger.send("flutter_onnxruntime", MethodCall(method, arguments), answer)
        // Reading the answer right after send works because the messenger runs the handler on the
        // sender's thread before send returns.
        return answer.value
    }

    private fun doubleWith(model: String, data: List<Number>): Any? {
        val modelPath = javaClass.getResource("/$model")!!.path
        val sessionId = send("createSession", mapOf("modelPath" to modelPath))!!
        val input = mapOf("data" to data, "shape" to listOf(data.size))
        val outputs = send("runInference", mapOf("sessionId" to sessionId, "inputs" to mapOf("x" to input)))
        // closeSession answers null on success, so any other answer fails the test here.
        assertEquals(null, send("closeSession", mapOf("sessionId" to sessionId)))
        return outputs
    }

    @Test
    fun aModelRunsFromCreateToClose() {
        val output = mapOf("data" to listOf(3f, -1f, 0.5f), "shape" to listOf(3L))
        // Doubles go in and floats come back, and the Int shape comes back as Long, so the
        // expected map uses those types.
        assertEquals(mapOf("y" to output), doubleWith("add_float.onnx", listOf(1.5, -0.5, 0.25)))
    }

    @Test
    fun float16TensorsGoThroughFloat16Utils() {
        // 1.0009 is truncated to 1.0 on the way in, where rounding would give 1.00098.
        val output = mapOf("data" to listOf(2f, -7f), "shape" to listOf(2L))
        assertEquals(mapOf("y" to output), doubleWith("add_float16.onnx", listOf(1.0009, -3.5)))
    }

    @Test
    fun aMissingModelAnswersAnErrorAndTheNextCallStillWorks() {
        val answer = send("createSession", mapOf("modelPath" to "/no/such/model.onnx"))
        assertTrue("$answer", "$answer".startsWith("ONNX_ERROR: "))
        val output = mapOf("data" to listOf(2f), "shape" to listOf(1L))
        assertEquals(mapOf("y" to output), doubleWith("add_float.onnx", listOf(1)))
    }

    @Test
    fun aDetachedPluginAnswersUnavailable() {
        val plugin = DeferredOnnxRuntimePlugin()
        FlutterEngine().apply { plugins.add(plugin) }.destroy()
        val answer = Answer()
        plugin.onMethodCall(MethodCall("createSession", null), answer)
        assertEquals("ONNX_UNAVAILABLE: ONNX Runtime failed to load", answer.value)
    }
}
