/*
 * Offers a single shared Encoding whose encode turns a byte array into base64 text.
 */
package codec

import java.util.Base64

object Encodings {
    /** Standard base64 with padding. */
    @JvmField val encoding = Encoding()

    class Encoding {
        fun encode(bytes: ByteArray): String = Base64.getEncoder().encodeToString(bytes)
    }
}
