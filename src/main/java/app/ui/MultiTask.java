/*
 * Each instance carries one deferred call, and the kind chooses which target and argument types it
 * unpacks, so a single class can be posted to executors for many jobs. Most kinds only cast
 * target, arg1 and arg2 and forward them. Kind 10 starts loading emoji font metadata on a given
 * executor, and the default kind hands a transport event to its backend and then stores it. The
 * constructors differ in how they place their arguments into arg1 and arg2, and only the scheduler
 * constructor sets the callback.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import androidx.emoji2.text.q_2;

import backend.TransportBackend;
import backends.EventBackend;
import callback.ScheduleCallback;
import campaign.CampaignCallback;

import com.google.android.gms.internal.play_billing.J_2;
import com.my.target.ab;
import com.my.target.c3_2;
import com.my.target.common.MyTargetConfig;
import com.my.target.g6;
import com.my.target.h0_2;
import com.my.target.h8;
import com.my.target.i7;
import com.my.target.ib;
import com.my.target.l3;
import com.my.target.l_2;
import com.my.target.nativeads.banners.NativeBanner;
import com.my.target.nativeads.banners.NativePromoBanner;
import com.my.target.r7;
import com.my.target.y1;
import com.my.tracker.campaign.CampaignService;

import emoji.EmojiLoader;

import io.appmetrica.analytics.AppMetricaConfig;
import io.appmetrica.analytics.AppMetricaLibraryAdapterConfig;
import io.appmetrica.analytics.impl.G0_2;
import io.appmetrica.analytics.impl.Z_2;
import io.appmetrica.analytics.impl.p1;
import io.appmetrica.analytics.plugins.PluginErrorDetails;

import java.util.concurrent.ThreadPoolExecutor;
import java.util.logging.Logger;

import loading.LoadCallback;
import persistence.EventStore;
import scheduler.EventScheduler;
import sync.GuardedRunner;
import transport.TransportContext;
import transport.TransportEvent;

public final class MultiTask implements Runnable {
    public final Object arg1;
    public final Object arg2;
    public final int kind;
    public final Object target;
    /**
     * Only the default branch reads this field, and only the scheduler constructor sets it; it
     * stays null otherwise.
     */
    public ScheduleCallback callback;

    public MultiTask(int kind, Object target, Object arg1, Object arg2) {
        this.kind = kind;
        this.target = target;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    /**
     * Stores the string in arg1, the banner as target and the context in arg2, which is the layout
     * kinds 3 and 4 read.
     */
    public MultiTask(String arg1, NativeBanner nativeBanner, Context context, int kind) {
        this.kind = kind;
        this.arg1 = arg1;
        this.target = nativeBanner;
        this.arg2 = context;
    }

    /**
     * The second and third arguments are stored crosswise: the second goes to arg2 and the third
     * to arg1. The flag only tells this constructor apart and is not stored.
     */
    public MultiTask(Object target, Object arg2, Object arg1, int kind, boolean unused) {
        this.kind = kind;
        this.target = target;
        this.arg2 = arg2;
        this.arg1 = arg1;
    }

    /**
     * Always kind 16, which falls to the default branch. The callback hears how scheduling ended.
     */
    public MultiTask(EventScheduler scheduler, TransportContext transportContext, ScheduleCallback callback,
            TransportEvent event) {
        this.kind = 16;
        this.target = scheduler;
        this.arg1 = transportContext;
        this.arg2 = event;
        this.callback = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Each case casts the fields to the types its callee needs, so a kind paired with the
        // wrong constructor or objects throws ClassCastException when the task runs.
        switch (this.kind) {
            case 0:
                ((ab) this.target).a((String) arg1, (Context) arg2);
                return;
            case 1:
                ((c3_2) this.target).c((g6) arg1, (Context) arg2);
                return;
            case 2:
                ((h8) this.target).a((r7) arg1, (Context) arg2);
                return;
            case 3:
                i7.a((String) arg1, (NativePromoBanner) this.target, (Context) arg2);
                return;
            case 4:
                i7.a((String) arg1, (NativeBanner) this.target, (Context) arg2);
                return;
            case 5:
                ((ib) this.target).a((Context) arg2, (h0_2) arg1);
                return;
            case 6:
                ((l_2) this.target).a((com.my.target.t_2) arg1, (com.my.target.m_2) arg2);
                return;
            case 7:
                ((l_2) this.target).b((g6) arg1, (Context) arg2);
                return;
            case 8:
                l3.c((l3) this.target, (g6) arg1, (Context) arg2);
                return;
            case 9:
                ((y1) this.target).c((MyTargetConfig) arg1, (Context) arg2);
                return;
            case 10:
                {
                    EmojiLoader loader = (EmojiLoader) this.target;
                    LoadCallback callback = (LoadCallback) arg1;
                    ThreadPoolExecutor executor = (ThreadPoolExecutor) arg2;
                    try {
                        // A null font config from J_2.N is turned into an exception so that it
                        // reaches the same failure path as any other error.
                        q_2 fontConfig = J_2.N(loader.context);
                        if (fontConfig == null) {
                            throw new RuntimeException("EmojiCompat font provider not available on this device.");
                        }
                        androidx.emoji2.text.p_2 metadataLoader = (androidx.emoji2.text.p_2) fontConfig.a;
                        // The executor is written into the loader's field f while holding its lock
                        // d, so other threads that take the same lock see the new value.
                        synchronized (metadataLoader.d) {
                            metadataLoader.f = executor;
                        }
                        // The callback and the executor are handed on together in a k_2 when
                        // loading starts.
                        fontConfig.a.a(new androidx.emoji2.text.k_2(callback, executor));
                    } catch (Throwable error) {
                        callback.onFailed(error);
                        executor.shutdown();
                    }
                    return;
                }
            case 11:
                com.monetization.ads.mediation.banner.d_2.b((com.monetization.ads.mediation.banner.d_2) this.target,
                        (View) arg1, (com.monetization.ads.mediation.banner.d_2.a_2) arg2);
                return;
            case 12:
                CampaignService.a((CampaignService) this.target, (String) arg1, (CampaignCallback) arg2);
                return;
            case 13:
                // Here arg2 is passed before arg1, so arg2 must hold the error details and arg1
                // the string.
                G0_2.a((G0_2) this.target, (PluginErrorDetails) arg2, (String) arg1);
                return;
            case 14:
                // As in the case above, arg2 must hold the context and arg1 the config.
                Z_2.a((Z_2) this.target, (Context) arg2, (AppMetricaLibraryAdapterConfig) arg1);
                return;
            case 15:
                ((p1) this.target).b((Context) arg2, (AppMetricaConfig) arg1);
                return;
            default:
                {
                    EventScheduler scheduler = (EventScheduler) this.target;
                    TransportContext transportContext = (TransportContext) arg1;
                    String backendName = transportContext.backendName;
                    TransportEvent event = (TransportEvent) arg2;
                    Logger logger = EventScheduler.LOGGER;
                    try {
                        // Looks up the backend by the name carried in the transport context.
                        TransportBackend backend = scheduler.backendRegistry.get(backendName);
                        // An unregistered backend is logged and reported to the callback, and the
                        // event is dropped without being stored.
                        if (backend == null) {
                            String message = "Transport backend '" + backendName + "' is not registered";
                            logger.warning(message);
                            callback.onSchedule(new IllegalArgumentException(message));
                        } else {
                            // The event returned by prepareEvent, not the original event, is the
                            // one that gets stored.
                            TransportEvent prepared = ((EventBackend) backend).prepareEvent(event);
                            GuardedRunner guard = scheduler.guard;
                            // The write is wrapped in a PendingTask of kind 3 and run through the
                            // guard, which here must be an EventStore.
                            PendingTask task = new PendingTask(3, scheduler, transportContext, prepared);
                            ((EventStore) guard).runGuarded(task);
                            // Success is reported with a null error only after runGuarded has
                            // returned without throwing.
                            callback.onSchedule(null);
                        }
                    } catch (Exception error) {
                        // Any exception from the lookup, preparation or guarded write is logged
                        // with its message and passed to the callback.
                        logger.warning("Error scheduling event " + error.getMessage());
                        callback.onSchedule(error);
                    }
                    return;
                }
        }
    }
}
