package app.fenvedor

/** Compare `byteCount` octets entre `a` depuis `aOffset` et `b` depuis `bOffset` ;
 *  `true` si tous sont égaux. */
internal fun rangeEquals(
    a: ByteArray, aOffset: Int,
    b: ByteArray, bOffset: Int,
    byteCount: Int
): Boolean {
    for (i in 0 until byteCount) if (a[aOffset + i] != b[bOffset + i]) return false
    return true
}

/** Lève [ArrayIndexOutOfBoundsException] si `offset`/`byteCount` sortent de `size`. */
internal fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
    // offset or byteCount is negative when either one is; comparing size - offset avoids overflow
    // in offset + byteCount. Size 10, offset 8, count 3 throws.
    if (offset or byteCount < 0 || offset > size || size - offset < byteCount) {
        throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
    }
}
