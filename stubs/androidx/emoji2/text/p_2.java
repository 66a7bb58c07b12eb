// Stand-in for FontRequestEmojiCompatConfig.FontRequestMetadataLoader (fetches the font through the platform FontsContract).
package androidx.emoji2.text;

import android.content.Context;
import android.graphics.Typeface;
import android.provider.FontRequest;
import android.provider.FontsContract;
import java.util.concurrent.Executor;
import loading.LoadCallback;

public final class p_2 {
    public final Object d = new Object();
    public Executor f;
    public final Context a;
    public final FontRequest b;

    public p_2(Context context, FontRequest request) {
        this.a = context;
        this.b = request;
    }

    public void a(LoadCallback callback) {
        Executor executor;
        synchronized (d) { executor = f; }
        if (executor == null) executor = r -> new Thread(r, "emojiCompat").start();
        executor.execute(() -> {
            try {
                FontsContract.FontFamilyResult result = FontsContract.fetchFonts(a, null, b);
                if (result.getStatusCode() != FontsContract.FontFamilyResult.STATUS_OK || result.getFonts().length == 0)
                    throw new RuntimeException("fetchFonts failed (" + result.getStatusCode() + ")");
                Typeface typeface = FontsContract.buildTypeface(a, null, result.getFonts());
                if (typeface == null) throw new RuntimeException("Failed to load font");
                callback.onLoaded(typeface);
            } catch (Throwable t) {
                callback.onFailed(t);
            }
        });
    }
}
