/*
 * Pins how Float16Utils converts between float and half. Encoding drops extra mantissa bits
 * instead of rounding, flushes values under the normal half range to signed zero, saturates
 * overflow to signed infinity and maps NaN to one pattern. Decoding gives half subnormals exactly.
 */
package com.ralbetia.flutteronnxruntime

import com.ralbetia.flutteronnxruntime.Float16Utils.Companion.float16ToFloat
import com.ralbetia.flutteronnxruntime.Float16Utils.Companion.floatToFloat16

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class Float16UtilsTest {
    @Test
    fun normalValuesRoundTripWithTheMantissaTruncated() {
        assertEquals(0x3C00.toShort(), floatToFloat16(1.0f))
        assertEquals(1.0f, float16ToFloat(0x3C00), 0f)
        assertEquals(-65504f, float16ToFloat(floatToFloat16(-65504f)), 0f)
        // Just under 1 + 2^-10: nearest would round up to 0x3C01.
        assertEquals(0x3C00.toShort(), floatToFloat16(Float.fromBits(0x3F801FFF)))
    }

    @Test
    fun outOfRangeValuesFlushToSignedZeroOrSaturate() {
        // 6.0e-5 lies under the smallest normal half, 2^-14 ≈ 6.10e-5, so it flushes to zero
        // although a half subnormal could hold it.
        assertEquals(0.toShort(), floatToFloat16(6.0e-5f))
        assertEquals(0x8000.toShort(), floatToFloat16(-2.0e-5f))
        assertEquals(0x7C00.toShort(), floatToFloat16(65536f))
        assertEquals(0xFC00.toShort(), floatToFloat16(Float.NEGATIVE_INFINITY))
        assertEquals(0x7E00.toShort(), floatToFloat16(Float.NaN))
        assertEquals(Float.POSITIVE_INFINITY, float16ToFloat(0x7C00), 0f)
        assertTrue(float16ToFloat(0x7E00).isNaN())
    }

    @Test
    fun halfSubnormalsDecode() {
        assertEquals(Math.scalb(1f, -24), float16ToFloat(0x0001), 0f)
        // 0x8200 has the sign bit and mantissa 0x200 = 2^9, so it decodes to -(2^9 × 2^-24) =
        // -2^-15.
        assertEquals(-Math.scalb(1f, -15), float16ToFloat(0x8200.toShort()), 0f)
    }
}
