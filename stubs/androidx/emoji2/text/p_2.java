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
    public final Context context;
    public final FontRequest request;

    public p_2(Context context, FontRequest request) {
        this.context = context;
        this.request = request;
    }

    public void a(LoadCallback callback) {
        Executor executor;
        synchronized (d) { executor = f; }
        if (executor == null) executor = r -> new Thread(r, "emojiCompat").start();
        executor.execute(() -> {
            try {
                FontsContract.FontFamilyResult result = FontsContract.fetchFonts(context, null, request);
                if (result.getStatusCode() != FontsContract.FontFamilyResult.STATUS_OK || result.getFonts().length == 0)
                    throw new RuntimeException("fetchFonts failed (" + result.getStatusCode() + ")");
                Typeface typeface = FontsContract.buildTypeface(context, null, result.getFonts());
                if (typeface == null) throw new RuntimeException("Failed to load font");
                // Reports the bare Typeface, whereas the androidx loader builds a MetadataRepo
                // from the font and passes that to onLoaded.
                callback.onLoaded(typeface);
            } catch (Throwable t) {
                callback.onFailed(t);
            }
        });
    }
}
