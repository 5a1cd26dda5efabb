package com.ralbetia.flutteronnxruntime

/**
 * Bit-level conversions between Float and IEEE 754 half precision held in a Short. floatToFloat16
 * truncates the mantissa and never produces half subnormals.
 */
class Float16Utils {
    companion object {
        // Converts a Float to IEEE 754 Half-Precision (16-bit) float.
        // 1 bit  : sign
        // 5 bits : exponent
        // 10 bits: mantissa
        fun floatToFloat16(value: Float): Short {
            val bits = value.toBits()
            val sign = (bits ushr 31) and 0x1
            val exponent = (bits ushr 23) and 0xFF
            val mantissa = bits and 0x7FFFFF

            // Rebias exponent
            // Float32 bias = 127, Float16 bias = 15
            val newExponent = exponent - FLOAT32_EXPONENT_BIAS + FLOAT16_EXPONENT_BIAS

            // Float32 exponents up to 112 (magnitude below 2^-14) land here. Values a half
            // subnormal could hold are also flushed to signed zero.
            if (newExponent <= 0) {
                // Zero, de-normalized or underflow: flushes to signed zero
                return (sign shl 15).toShort()

            } else if (newExponent >= 31) {
                // Overflow / Inf / NaN
                if (exponent == 255) {
                    // It was already Inf/NaN -> pass through as F16 Inf/NaN
                    // F16 Inf = 0x7C00 | sign
                    // F16 NaN = 0x7E00 | sign (quiet NaN)
                    return if (mantissa != 0) {
                        ((sign shl 15) or 0x7E00).toShort()
                    } else {
                        ((sign shl 15) or FLOAT16_EXPONENT_MASK).toShort()
                    }
                }
                // Too big -> Map to Infinity (preserve sign)
                return ((sign shl 15) or FLOAT16_EXPONENT_MASK).toShort()
            }

            // Normalized Case

            // Shift mantissa from 23 bits (F32) to 10 bits (F16) -> Shift right by 13
            // Mantissa: 0x7FFFFF (23 bits)
            // Target: 0x3FF (10 bits)

            // Note: Simple Truncation (Round towards zero)
            val mantissa10 = (mantissa ushr 13) and FLOAT16_MANTISSA_MASK

            // Combine: Sign (1) | Exponent (5) | Mantissa (10)
            // Sign needs shifting by 15
            // Exp needs shifting by 10
            return ((sign shl 15) or (newExponent shl 10) or mantissa10).toShort()
        }

        // Converts a float16 (using 16-bit representation) back to a standard 32-bit Float.
        fun float16ToFloat(value: Short): Float {
            // Masking drops the sign extension from toInt, so 0x8000 stays 32768 instead of
            // becoming negative.
            val f16Bits = value.toInt() and 0xFFFF

            // Moves the half sign bit from position 15 to float bit 31.
            val sign = (f16Bits and FLOAT16_SIGN_MASK) shl 16
            val exponent = (f16Bits and FLOAT16_EXPONENT_MASK) ushr 10
            var mantissa = f16Bits and FLOAT16_MANTISSA_MASK

            if (exponent == 0) {
                if (mantissa == 0) {
                    // Signed Zero
                    return Float.fromBits(sign)
                } else {
                    // Denormalized
                    var shift = 0
                    // Terminates because mantissa is nonzero here. It shifts left until the
                    // hidden-bit position just above the 10 stored bits is set; for 0x0001 the
                    // shift is 10.
                    while ((mantissa and 0x0400) == 0) {
                        mantissa = mantissa shl 1
                        shift++
                    }
                    // Remove the leading 1 (hidden bit)
                    mantissa = mantissa and FLOAT16_MANTISSA_MASK

                    // New exponent in float32 format
                    val newExp = FLOAT32_EXPONENT_BIAS - FLOAT16_EXPONENT_BIAS - shift + 1
                    // For 0x0001, newExp = 127 - 15 - 10 + 1 = 103, which gives 2^-24, the
                    // smallest half subnormal.
                    return Float.fromBits(sign or (newExp shl 23) or (mantissa shl 13))
                }
            } else if (exponent == 0x1F) { // 31
                // Infinity or NaN
                if (mantissa == 0) {
                    // Infinity
                    return Float.fromBits(sign or 0x7F800000)
                } else {
                    // NaN
                    return Float.fromBits(sign or 0x7FC00000)
                }
            } else {
                // Normalized
                val newExp = exponent + (FLOAT32_EXPONENT_BIAS - FLOAT16_EXPONENT_BIAS)
                // Example: 0x3C00 has exponent 15, which becomes 127 with a zero mantissa, giving
                // 1.0f. floatToFloat16 maps 1.0f back to 0x3C00.
                return Float.fromBits(sign or (newExp shl 23) or (mantissa shl 13))
            }
        }
        
        // Constants
        private const val FLOAT16_SIGN_MASK = 0x8000
        private const val FLOAT16_EXPONENT_MASK = 0x7C00
        private const val FLOAT16_MANTISSA_MASK = 0x03FF
        private const val FLOAT16_EXPONENT_BIAS = 15
        
        private const val FLOAT32_EXPONENT_BIAS = 127
    }
}
