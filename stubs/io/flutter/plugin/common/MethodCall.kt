// Stand-in for Flutter's MethodCall: a method name and its arguments, a map when they are named.
package io.flutter.plugin.common

/** One call from the UI side. */
class MethodCall(val method: String, val arguments: Any?) {
    /**
     * Non-map arguments give null here, whereas Flutter's throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> argument(key: String): T? = (arguments as? Map<*, *>)?.get(key) as T?
}
