// Stand-in for okio's ByteString under the name StringBuffers.kt uses: okio's constructor and its
// cached UTF-8 text are internal. It hands the bytes on to okio's ByteString and keeps the text.
package W3;

import okio.ByteString;

public final class f_2 {
    public final ByteString bytes;
    /** The text the bytes were encoded from, when known. */
    public String f;

    public f_2(byte[] data) {
        this.bytes = ByteString.of(data);
    }
}
