/*
 * Callback contract for two signals: an asset was found stored compressed, and a coded result
 * carrying a value.
 */
package androidx.profileinstaller;

public interface CompressionListener {
    void onCompressedFile();

    void onResult(int result, Object value);
}
