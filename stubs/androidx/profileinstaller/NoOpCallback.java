// Stand-in for profileinstaller's empty DiagnosticsCallback.
package androidx.profileinstaller;


public final class NoOpCallback implements CompressionListener {
    @Override
    public void onCompressedFile() {
    }

    @Override
    public void onResult(int result, Object value) {
    }
}
