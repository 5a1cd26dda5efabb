// Stand-in for Flutter's BinaryMessenger: calls pass as objects, unencoded, on the sender's thread.
package io.flutter.plugin.common

/** Routes what the UI side sends on a channel to the handler last set on it. */
class BinaryMessenger {
    private val handlers = HashMap<String, MethodChannel.MethodCallHandler>()

    /** A queue's calls run on the sender's thread here. */
    interface TaskQueue

    fun makeBackgroundTaskQueue(): TaskQueue = object : TaskQueue {}

    internal fun setMethodCallHandler(channel: String, handler: MethodChannel.MethodCallHandler?) {
        if (handler == null) handlers.remove(channel) else handlers[channel] = handler
    }

    /** Sends as the UI side does; with no handler the answer is notImplemented. */
    fun send(channel: String, call: MethodCall, result: MethodChannel.Result) {
        // A handler's exception reaches the sender here, whereas Flutter's channel catches it and
        // answers an error.
        handlers[channel]?.onMethodCall(call, result) ?: result.notImplemented()
    }
}
