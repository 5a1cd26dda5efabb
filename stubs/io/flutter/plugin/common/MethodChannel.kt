// Stand-in for Flutter's MethodChannel: the codec and task queue are taken and not needed.
package io.flutter.plugin.common

/** A named channel on a messenger. */
@Suppress("UNUSED_PARAMETER")
class MethodChannel(
    private val messenger: BinaryMessenger,
    private val name: String,
    codec: StandardMethodCodec = StandardMethodCodec.INSTANCE,
    taskQueue: BinaryMessenger.TaskQueue? = null,
) {
    fun setMethodCallHandler(handler: MethodCallHandler?) = messenger.setMethodCallHandler(name, handler)

    /** Serves the calls sent on a channel. */
    interface MethodCallHandler {
        fun onMethodCall(call: MethodCall, result: Result)
    }

    /** Answers one call. */
    interface Result {
        fun success(result: Any?)

        fun error(errorCode: String, errorMessage: String?, errorDetails: Any?)

        fun notImplemented()
    }
}
