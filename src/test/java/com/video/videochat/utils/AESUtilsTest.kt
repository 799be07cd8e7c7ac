/*
 * Checks AESUtils on a JSON request body: encrypt must change the text, decodeBody with the same
 * key must give it back unchanged, and decodeBody with a different key of the same length must
 * give an empty string rather than throw.
 */
package com.video.videochat.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AESUtilsTest {
    private val key = "0123456789abcdef0123456789abcdef"
    private val body = """{"data":{"userId":"1001"},"header":{"accessToken":"t","clientType":"1"}}"""

    @Test
    fun bodyRoundTripsWithTheSameKeyAndNotWithAnother() {
        val sealed = AESUtils.encrypt(body, key)
        assertNotEquals(body, sealed)
        assertEquals(body, AESUtils.decodeBody(sealed, key))
        assertEquals("", AESUtils.decodeBody(sealed, "fedcba9876543210fedcba9876543210"))
    }
}
