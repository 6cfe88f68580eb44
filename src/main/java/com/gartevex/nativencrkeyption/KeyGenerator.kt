/*
 * Supplies a key from the native-keygen library and caches it in the companion object, so every
 * instance shares one key and one hex string per process. Reading key calls the native generate
 * only while the cache is null. If generation returns null, the getter asks getError for a code to
 * choose an EncryptionException subclass and uses getErrorString for its message. getHexKey reads
 * key and caches its lowercase hex form.
 */
package com.gartevex.nativencrkeyption

class KeyGenerator {
    /**
     * This is the shared base of every native key failure and is unchecked, and the else branch
     * throws it for any code not listed.
     */
    open class EncryptionException(message: String) : RuntimeException(message)
    class EncryptionJniReflectionException(message: String):EncryptionException(message)
    class EncryptionNativeMemoryException(message: String):EncryptionException(message)
    class EncryptionNativeFileOperationException(message: String):EncryptionException(message)
    class EncryptionDataException(message: String):EncryptionException(message)
    class EncryptionKeyDataException(message: String):EncryptionException(message)
    class EncryptionSqlStoreException(message: String):EncryptionException(message)

    /**
     * Get the key. Try to create one when not present
     * @return the key in byte array format
     */
    val key: ByteArray
        @Throws(EncryptionException::class)
        get() {
            if (Companion.key == null)
                // A failed generation leaves the cache null, so the next read tries generate
                // again.
                Companion.key = generate()

            return Companion.key?:when (getError()) {
                // Codes 1 to 7 share one exception type, and 9 and 10 share another.
                1, 2, 3, 4, 5, 6, 7 -> throw EncryptionJniReflectionException(getErrorString())
                8 -> throw EncryptionNativeMemoryException(getErrorString())
                9,10->throw EncryptionNativeFileOperationException(getErrorString())
                11 -> throw EncryptionDataException(getErrorString())
                12 -> throw EncryptionKeyDataException(getErrorString())
                13 -> throw EncryptionSqlStoreException(getErrorString())
                else -> throw EncryptionException(getErrorString())
            }
        }

    // Same key in HEX format.
    @Throws(EncryptionException::class)
    fun getHexKey(): String {
        if (hexKey == null) {
            val sb = StringBuilder()
            val key = this.key

            for (i in key.indices) {
                // Masking with 0xFF maps negative bytes to 0–255, and a single hex digit gets a
                // leading zero so each byte gives two characters, for example byte 10 becomes
                // "0a".
                if (Integer.toHexString(0xFF and key[i].toInt()).length == 1)
                    sb.append("0").append(Integer.toHexString(0xFF and key[i].toInt()))
                else
                    sb.append(Integer.toHexString(0xFF and key[i].toInt()))
            }

            hexKey = sb.toString()
        }

        return hexKey!!
    }

    private external fun getErrorString(): String
    private external fun getError(): Int
    private external fun generate(): ByteArray

    private companion object {
        private var key: ByteArray? = null
        private var hexKey: String? = null

        init {
            System.loadLibrary("native-keygen")
        }
    }
}
