// Stand-in for Flutter's StandardMethodCodec: the messenger here encodes nothing, so it only names it.
package io.flutter.plugin.common

/** The codec that channels are built with. */
class StandardMethodCodec private constructor() {
    companion object {
        val INSTANCE = StandardMethodCodec()
    }
}
