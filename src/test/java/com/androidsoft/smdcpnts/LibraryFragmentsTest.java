/*
 * Calls classes from library code directly under Robolectric, the way their library callers use
 * them. It covers a call dispatcher, pager accessibility actions, emoji metadata, a coroutine
 * actor, transport events and their SQLite store, coroutine step machines, a profile writer, a
 * request builder, a response body, thread-local factories, click adapters and back dispatch.
 * JUnit makes a fresh instance for each test, so the shared log starts empty every time.
 * Callbacks, listeners and logging handlers append to it, and the tests assert on its order.
 */
package com.androidsoft.smdcpnts;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.AssetManager;
import android.database.DatabaseUtils;
import android.graphics.Typeface;
import android.os.*;
import android.view.View;
import android.window.*;
import androidx.activity.BackEventCompat;
import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedCallback;
import androidx.profileinstaller.*;
import app.calc.*;
import app.capacitor.*;
import app.network.*;
import app.smd.SmdValueCalculator;
import app.tables.CodeUtils;
import app.ui.*;
import app.units.*;
import backend.TransportBackend;
import backends.EventBackend;
import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.Event;
import com.google.android.datatransport.Transformer;
import com.my.target.*;
import emoji.EmojiLoader;
import eventbuilder.TransportEventBuilder;
import java.io.*;
import java.nio.*;
import java.nio.file.Files;
import java.text.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.zip.*;
import kotlin.Unit;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.JobKt;
import kotlinx.serialization.descriptors.SerialKind;
import lanlatra.*;
import loading.LoadCallback;
import persistence.*;
import priority.Priority;
import processing.EventProcessor;
import request.HttpRequest;
import scheduler.EventScheduler;
import stream.BufferedSourceReader;
import transport.*;
import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.util.ReflectionHelpers;

/** The first commit's library fragments (JOBS L1-L6), called as their library callers call them. */
@RunWith(RobolectricTestRunner.class)
public class LibraryFragmentsTest {
    /**
     * Gives each test its own temporary files, which are deleted afterwards.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Object> log = new ArrayList<>();
    /**
     * Records profile-writer callbacks. Each result is tagged with the current thread's name, so a
     * test can tell whether dispatchResult ran on the calling thread.
     */
    private final CompressionListener listener = new CompressionListener() {
        public void onCompressedFile() { log.add("compressed"); }
        public void onResult(int result, Object value) { log.add(result + ":" + value + "@" + Thread.currentThread().getName()); }
    };

    /**
     * Copies each event and adds "seq" metadata equal to its transport name, so a stored row can
     * be traced back to the event that produced it.
     */
    private static final EventBackend TAGGING = e -> {
        TransportEventBuilder b = e.toBuilder();
        b.addMetadata("seq", e.transportName);
        return b.build();
    };
    private static final int LEFT = android.R.id.accessibilityActionPageLeft, RIGHT = android.R.id.accessibilityActionPageRight;

    /**
     * Builds the event scheduler over the given store and backends. Assertions follow run()
     * directly, so the tests rely on DirectExecutor(0) running work on the calling thread, which
     * the writer test shows for the listener.
     */
    private EventScheduler scheduler(EventStore store, Map<String, TransportBackend> backends) {
        return new m0.a_2(new DirectExecutor(0), backends, store);
    }

    /**
     * Uses the name both as the transport name and as the proto payload bytes, so a stored payload
     * can be read back as text.
     */
    private static TransportEvent event(String name) {
        return new TransportEvent(name, null, new h0.l_2(new Encoding("proto"), name.getBytes()), 1, 2, new HashMap<>());
    }

    private static List<Long> ids(Object persisted) {
        List<Long> ids = new ArrayList<>();
        for (Object e : (List<?>) persisted) ids.add(((PersistedEvent) e).id);
        return ids;
    }

    @Test
    public void calcHelperDispatcherPagerEmojiMetadataActorAndTransport() throws Exception {
        CalcHelper dispatcher = new CalcHelper();
        Z2.i_2 call = new Z2.i_2();
        ((ArrayDeque<Object>) dispatcher.host).add(call);
        ((ArrayDeque<Object>) dispatcher.secondary).add(new Object());
        // runningCount adds the entries of both queues: one call plus one other object gives 2.
        assertEquals(2, dispatcher.runningCount());
        // finished removes the call from the host queue, leaving only the secondary entry.
        dispatcher.finished(call);
        assertEquals(1, dispatcher.runningCount());
        // The executor is created lazily; the second call must keep the same pool, and its threads
        // carry the OkHttp Dispatcher name.
        dispatcher.ensureExecutor();
        ExecutorService pool = (ExecutorService) dispatcher.source;
        dispatcher.ensureExecutor();
        assertSame(pool, dispatcher.source);
        assertEquals("OkHttp Dispatcher", pool.submit(() -> Thread.currentThread().getName()).get());
        pool.shutdown();

        a0.p_2 pager = new a0.p_2(app);
        // Three pages: page 0 offers only page-right, the middle page offers both directions, and
        // the last page offers only page-left.
        pager.setAdapter(() -> 3);
        CalcHelper pagerHelper = new CalcHelper(pager);
        pagerHelper.setupAccessibilityActions();
        assertEquals(List.of(RIGHT), actions(pager));
        assertTrue(pager.performAccessibilityAction(RIGHT, null));
        assertEquals(1, pager.e);
        assertEquals(List.of(RIGHT, LEFT), actions(pager));
        pager.performAccessibilityAction(RIGHT, null);
        assertEquals(List.of(LEFT), actions(pager));
        // RTL applies only when the application declares RTL support. Then, on page 0, moving
        // forward becomes page-left.
        app.getApplicationInfo().flags |= ApplicationInfo.FLAG_SUPPORTS_RTL;
        pager.h.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        pager.e = 0;
        pagerHelper.setupAccessibilityActions();
        assertEquals(List.of(LEFT), actions(pager));
        // Orientation 1 switches to the page-down and page-up actions.
        pager.orientation = 1;
        pager.e = 1;
        pagerHelper.setupAccessibilityActions();
        assertEquals(List.of(android.R.id.accessibilityActionPageDown, android.R.id.accessibilityActionPageUp), actions(pager));

        // items: id, code points...
        CalcHelper repo = new CalcHelper(Typeface.DEFAULT, new M.b_2(metadata(new int[][] {{0x1F600, 0x1F600}, {0x1F44D, 0x1F44D, 0x1F3FB}})));
        // repo.primary is expected to hold the first code point of each item, in item order.
        assertEquals(new String(Character.toChars(0x1F600)) + new String(Character.toChars(0x1F44D)), new String((char[]) repo.primary));
        androidx.emoji2.text.r_2 root = (androidx.emoji2.text.r_2) repo.secondary;
        // The trie keys items by code point. The one-point item sits at 0x1F600 with index 0,
        // while 0x1F44D is only an inner node whose 0x1F3FB child holds index 1.
        assertEquals(0, root.child(0x1F600).item.index);
        assertNull(root.child(0x1F44D).item);
        assertEquals(1, root.child(0x1F44D).child(0x1F3FB).item.index);

        // offer succeeds while the job is active. Completing the job exceptionally passes its
        // cause to the handler exactly once, and later offers fail.
        CompletableJob job = JobKt.Job(null);
        CalcHelper actor = new CalcHelper(CoroutineScopeKt.CoroutineScope(job),
                cause -> { log.add(cause); return Unit.INSTANCE; }, (MessageConsumer) (m, c) -> null);
        assertTrue(((com.google.android.gms.internal.play_billing.J_2.a) actor.secondary).offer("m"));
        Throwable cause = new CancellationException();
        job.completeExceptionally(cause);
        assertEquals(List.of(cause), log);
        assertFalse(((com.google.android.gms.internal.play_billing.J_2.a) actor.secondary).offer("n"));

        // The send goes through the runtime, whose two clocks return 1000 and 20, into the store.
        // The query joins the metadata row whose value equals the transport name, which is
        // TAGGING's seq tag. The extras byte 7 appears in Base64 as Bw==, and HIGHEST is stored as
        // priority 0.
        EventStore store = new EventStore(app, null, new EventStoreConfig(10));
        h0.p_2 runtime = new h0.p_2(() -> 1000L, () -> 20L, scheduler(store, Map.of("cct", TAGGING)));
        Transformer transformer = p -> ((String) p).getBytes();
        new CalcHelper(new h0.i_2("cct", Priority.HIGHEST, new byte[] {7}), new Encoding("proto"), transformer, runtime, 0)
                .send(new Event("hello"));
        assertEquals("cct 0 Bw== PLAY_BILLING_LIBRARY proto hello 1000 20 seq", DatabaseUtils.stringForQuery(store.getDatabase(),
                "SELECT printf('%s %d %s %s %s %s %d %d %s', backend_name, priority, extras, transport_name, payload_encoding,"
                + " CAST(payload AS TEXT), timestamp_ms, uptime_ms, name) FROM events JOIN event_metadata ON event_id = events._id"
                + " WHERE value = transport_name", null));
    }

    private static List<Integer> actions(View view) {
        List<Integer> ids = new ArrayList<>();
        for (E.e_2 action : D.Y_2.actions(view)) ids.add(action.id);
        return ids;
    }

    /** A MetadataList flatbuffer: list (vtable slot 6) of items with id (slot 4) and code points (slot 16). */
    private static ByteBuffer metadata(int[][] items) {
        // The root offset and the root table's vtable fill the first 16 bytes. The list vector
        // starts at 20 with its length, and the items' shared vtable follows the vector at vt.
        // Each item then takes 12 + 4 × its length bytes: a vtable offset, the id, a vector
        // offset, a count and the code points. For example, items of lengths 2 and 3 give vt = 32,
        // items at 52 and 72, and an end at 96. The 512 bytes cap the total.
        ByteBuffer bb = ByteBuffer.allocate(512).order(ByteOrder.LITTLE_ENDIAN);
        bb.putInt(0, 12).putShort(4, (short) 8).putShort(6, (short) 8).putShort(10, (short) 4);
        bb.putInt(12, 8).putInt(16, 4).putInt(20, items.length);
        int vt = 24 + 4 * items.length;
        bb.putShort(vt, (short) 18).putShort(vt + 2, (short) 12).putShort(vt + 4, (short) 4).putShort(vt + 16, (short) 8);
        int p = vt + 20;
        for (int k = 0; k < items.length; k++) {
            bb.putInt(24 + 4 * k, p - (24 + 4 * k)).putInt(p, p - vt).putInt(p + 4, items[k][0]).putInt(p + 8, 4);
            bb.putInt(p + 12, items[k].length - 1);
            for (int i = 1; i < items[k].length; i++) bb.putInt(p + 12 + 4 * i, items[k][i]);
            p += 12 + 4 * items[k].length;
        }
        return bb;
    }

    @Test
    public void coroutineStepsRunTheirStatesAndFileSinkStaysOpen() throws Exception {
        // Logs each result, or a FailureResult holding whatever the unwrap call throws, so the log
        // shows successes and failures in the order they happen.
        j2.d_2 completion = r -> {
            try {
                f2.a_2.f(r);
                log.add(r);
            } catch (Throwable t) {
                log.add(new FailureResult(t));
            }
        };
        ArrayList<Object> target = new ArrayList<>();
        // With an empty list there is nothing to suspend on, so invoke returns the carried value
        // directly.
        assertEquals("carried", new CollectLoop(List.of(), target, null).invoke("carried", completion));
        // The first resume fails on the null items and is logged as a NullPointerException.
        // Resuming with false and then true moves the state to 1 and then 2, and the second step
        // also adds a SuspendStub to target.
        CollectLoop loop = (CollectLoop) new CollectLoop(Arrays.asList(null, null), target, null).create("carried", completion);
        loop.resumeWith(Unit.INSTANCE);
        assertTrue(((FailureResult) log.get(0)).cause instanceof NullPointerException);
        loop.resumeWith(false);
        assertEquals(1, loop.state);
        loop.resumeWith(true);
        assertEquals(2, loop.state);
        assertTrue(target.get(0) instanceof SuspendStub);
        loop.resumeWith(Unit.INSTANCE);
        assertEquals(Unit.INSTANCE, log.get(3));

        // The stub's first resume fails with a NullPointerException; the second completes with
        // Unit.
        SuspendStub stub = new SuspendStub(1, completion);
        stub.resumeWith(Unit.INSTANCE);
        assertTrue(((FailureResult) log.get(4)).cause instanceof NullPointerException);
        stub.resumeWith(Unit.INSTANCE);
        assertEquals(Unit.INSTANCE, log.get(5));

        File file = tmp.newFile();
        FileOutputStream out = new FileOutputStream(file);
        // Bytes are written as ab, then c, then de (offset 1, length 2 of xdey). Writing ! after
        // sink.close() succeeds, so closing the sink leaves the underlying stream open.
        FileSink sink = new FileSink(out);
        sink.write("ab".getBytes());
        sink.write('c');
        sink.write("xdey".getBytes(), 1, 2);
        sink.close();
        out.write('!');
        out.close();
        assertEquals("abcde!", new String(Files.readAllBytes(file.toPath())));
    }

    @Test
    public void profileWriterStartupChainAndHelpers() throws Exception {
        File out = tmp.newFile();
        // At the test's default SDK level, no version bytes are chosen.
        assertNull(new CapacitorCalculator(null, null, listener, "p", out).letterValues);
        int sdk = Build.VERSION.SDK_INT;
        try {
            byte[][] versions = {ProfileSupport.VERSION_N, ProfileSupport.VERSION_O, ProfileSupport.VERSION_O_MR1,
                ProfileSupport.VERSION_P, ProfileSupport.VERSION_S};
            // The test expects levels 25, 26, 27, 30 and 34 to pick the N, O, O_MR1, P and S
            // versions, compared by identity.
            int[] levels = {25, 26, 27, 30, 34};
            for (int i = 0; i < 5; i++) {
                ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", levels[i]);
                assertSame(versions[i], new CapacitorCalculator(null, null, listener, "p", out).letterValues);
            }
        } finally {
            // SDK_INT is restored in finally, so later code sees the real level even if an
            // assertion fails.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        CapacitorCalculator writer = new CapacitorCalculator(app.getAssets(), new DirectExecutor(0), listener, "p", out);
        // With DirectExecutor(0) the listener runs on the test thread, and RESULT_NOT_WRITABLE
        // appears in the log as 4.
        writer.dispatchResult(ProfileSupport.RESULT_NOT_WRITABLE, "x");
        assertEquals(List.of("4:x@" + Thread.currentThread().getName()), log);
        // With DirectExecutor(1), result 1 is expected to add nothing to the log.
        new CapacitorCalculator(app.getAssets(), new DirectExecutor(1), listener, "p", out).dispatchResult(1, null);
        assertEquals(1, log.size());

        // next frame (FrameRunnableAdapter) runs step 0, which posts step 1 in 5-6 s
        new ProfileInstallerInitializer().create(app);
        // Idling 100 ms lets step 0 run. Because that time has already passed, the next task is
        // due in a little under 5 s, hence the lower bound of 4900.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        long delay = shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis() - SystemClock.uptimeMillis();
        assertTrue("delay " + delay, delay >= 4900 && delay < 6000);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(6000));
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
        // Steps 2 to 5 are run directly, without the looper.
        for (int step : new int[] {2, 3, 4, 5}) new StartupTask(app, step).run();

        assertEquals("ab", CodeUtils.newStringBuilder("a").append('b').toString());
        assertEquals(4, CodeUtils.decrementIndex(5));
        // An index of 0 throws NullPointerException instead of returning -1.
        assertThrows(NullPointerException.class, () -> CodeUtils.decrementIndex(0));
        assertArrayEquals(new int[] {1, 2, 3}, CodeUtils.copyPrefix(3));
    }

    @Test
    public void openAssetStreamReportsOnlyCompressedAssets() throws Exception {
        File apk = tmp.newFile("assets.apk");
        byte[] data = "stored bytes".getBytes();
        // A STORED entry needs its size and CRC set before its data is written; the second entry
        // uses the default deflate method.
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            ZipEntry stored = new ZipEntry("assets/stored.prof");
            CRC32 crc = new CRC32();
            crc.update(data);
            stored.setMethod(ZipEntry.STORED);
            stored.setSize(data.length);
            stored.setCrc(crc.getValue());
            zip.putNextEntry(stored);
            zip.write(data);
            zip.putNextEntry(new ZipEntry("assets/packed.prof"));
            zip.write(new byte[4096]);
        }
        // AssetManager's constructor and addAssetPath are hidden, so they are reached through
        // reflection.
        AssetManager assets = AssetManager.class.getDeclaredConstructor().newInstance();
        ReflectionHelpers.callInstanceMethod(assets, "addAssetPath", ReflectionHelpers.ClassParameter.from(String.class, apk.getPath()));
        CapacitorCalculator writer = new CapacitorCalculator(assets, new DirectExecutor(0), listener, "stored.prof", tmp.newFile());
        try (java.io.FileInputStream stored = writer.openAssetStream(assets, "stored.prof")) {
            assertEquals("stored bytes", new String(stored.readNBytes(data.length)));
        }
        // A missing asset returns null without a callback. A compressed asset also returns null,
        // but reports "compressed" first.
        assertNull(writer.openAssetStream(assets, "missing.prof"));
        assertTrue(log.isEmpty());
        assertNull(writer.openAssetStream(assets, "packed.prof"));
        assertEquals(List.of("compressed"), log);
    }

    @Test
    public void requestBuilderResponseBodyAndThreadLocals() throws Exception {
        SmdValueCalculator builder = new SmdValueCalculator();
        // The WSS scheme becomes https, and the host is lowercased.
        builder.setUrl("WSS://Example.com:8443/a/b?q=1");
        builder.saveValue("X-Mode", "one");
        // Header names are matched ignoring case, so the second call replaces the first and leaves
        // one header with the later name and value. A newline in a value is rejected.
        builder.saveValue("x-mode", "two");
        assertThrows(IllegalArgumentException.class, () -> builder.saveValue("X-Mode", "bad\nvalue"));
        RequestBody body = new RequestBody(null, "{}".getBytes());
        builder.setMethod("PUT", body);
        ((Map<Object, Object>) builder.activity).put(String.class, "tag");
        // The tags are copied at build time, so clearing the builder's map afterwards leaves
        // request.tags unchanged.
        HttpRequest request = builder.build();
        ((Map<Object, Object>) builder.activity).clear();
        assertEquals("https://example.com:8443/a/b?q=1", request.url.toString());
        assertEquals("PUT", request.method);
        assertSame(body, request.body);
        assertEquals("1 x-mode=two", request.headers.size() + " " + request.headers.name(0) + "=" + request.header("X-MODE"));
        assertEquals(Map.of(String.class, "tag"), request.tags);
        // ws becomes http. With the tags map cleared, the next request has no tags.
        builder.setUrl("ws://h.example/");
        builder.setMethod("GET", null);
        request = builder.build();
        assertEquals("http://h.example/", request.url.toString());
        assertEquals(Map.of(), request.tags);

        HttpResponse response = new HttpResponse("Text/Plain; charset=\"utf-8\"", 5,
                new BufferedSourceReader(new ByteArrayInputStream("hello".getBytes())));
        // The media type is parsed ignoring case: the subtype comes back as plain, and the quoted
        // charset is unquoted. Text that is not a media type, or null, gives null.
        assertEquals("5 plain utf-8", response.contentLength() + " " + response.parseMediaType().subtype + " "
                + response.parseMediaType().parameter("charset"));
        assertEquals("hello", new String(response.getSource().readByteArray()));
        assertNull(new HttpResponse("no media type", 0, null).parseMediaType());
        assertNull(new HttpResponse(null, 0, null).parseMediaType());

        // Factory 0 gives a GMT HTTP-date format that rejects day 32. Each thread gets its own
        // instance, so the executor thread receives a different object.
        ThreadLocalFactory dates = new ThreadLocalFactory(0);
        DateFormat format = (DateFormat) dates.get();
        assertEquals("Thu, 01 Jan 1970 00:00:10 GMT", format.format(new Date(10_000)));
        assertEquals(86_400_000L, format.parse("Fri, 02 Jan 1970 00:00:00 GMT").getTime());
        assertThrows(ParseException.class, () -> format.parse("Thu, 32 Jan 1970 00:00:00 GMT"));
        ExecutorService other = Executors.newSingleThreadExecutor();
        assertNotSame(format, other.submit(() -> dates.get()).get());
        other.shutdown();
        assertTrue(new ThreadLocalFactory(1).get() instanceof Random);
    }

    @Test
    public void adaptersRouteByKindAndEventStoreWork() throws Exception {
        View v = new View(app);
        c9 c9 = new c9() {
            public void a(View x) { log.add("a"); } public void b(View x) { log.add("b"); } public void c(View x) { log.add("c"); }
        };
        // Kinds 0, 1 and 2 call the listener's first, second and third method in turn.
        for (int k = 0; k < 3; k++) new ActionClickListener(c9, k).onClick(v);
        b3_2 b3 = new b3_2() {
            public void a(v3 r, float f, g3 s, m_2 e) { log.add("b3.a" + f); } public void b(v3 r, g3 s, m_2 e) { log.add("b3.b"); }
        };
        k3 k3 = new k3() {
            public void a(u5 r, float f, o3 s, m_2 e) { log.add("k3.a" + f); } public void b(u5 r, o3 s, m_2 e) { log.add("k3.b"); }
        };
        // ScaledCallback passes its scale to the scaled method. CallbackAdapter kinds 0 and 3
        // reach the unscaled one.
        new ScaledCallback(b3, new v3(), 1.5f, 0).a(new g3(), null);
        new ScaledCallback(k3, new u5(), 2.5f, 1).a(new o3(), null);
        new CallbackAdapter(b3, 0, new v3()).a(new g3(), null);
        new CallbackAdapter(k3, 3, new u5()).a(new o3(), null);
        ab ab = new ab() {
            public void a(String url, Context c) { log.add("ab:" + url); }
            public void a(List l, Map m, o_2 o, int i, Context c) { log.add("ab.o" + i); }
            public void a(List l, Map m, h0_2 h, int i, Context c) { log.add("ab.h" + i); }
        };
        // ArgsTask kinds 0 and 1 pick the overload by argument type. MultiTask kind 0 passes the
        // URL, and PositionTask passes its position.
        new ArgsTask(ab, null, null, new o_2(), 1, app, 0).run();
        new ArgsTask(ab, null, null, new h0_2(), 2, app, 1).run();
        new MultiTask(0, ab, "u", app).run();
        new PositionTask(7, 0, new d5() { public void b(int p) { log.add("d5." + p); } }).run();
        assertEquals(List.of("a", "b", "c", "b3.a1.5", "k3.a2.5", "b3.b", "k3.b", "ab.o1", "ab.h2", "ab:u", "d5.7"), log);

        EventStore store = new EventStore(app, null, new EventStoreConfig(4));
        EventScheduler scheduler = scheduler(store, Map.of("cct", TAGGING));
        TransportContext def = new TransportContext("cct", Priority.DEFAULT, null);
        TransportContext low = new TransportContext("cct", Priority.VERY_LOW, null);
        TransportContext high = new TransportContext("cct", Priority.HIGHEST, null);
        TransportContext[] order = {low, def, high, def, low, def};
        List<Exception> outcomes = new ArrayList<>();
        // Six events are sent in this priority order, so they get ids 1 to 6. Each run reports
        // null to the callback on success.
        for (int i = 0; i < order.length; i++) new MultiTask(scheduler, order[i], outcomes::add, event("e" + (i + 1))).run();
        assertEquals(Collections.nCopies(6, null), outcomes);
        List<?> batch = (List<?>) new CallbackAdapter(store, 0, def).apply(store.getDatabase());
        // A load for the DEFAULT context returns four events: ids 2, 4 and 6 first, then 1.
        assertEquals(List.of(2L, 4L, 6L, 1L), ids(batch));
        // The seq tag equals each row's id, because ids follow the send order e1 to e6.
        for (Object e : batch) assertEquals(Map.of("seq", "e" + ((PersistedEvent) e).id), ((PersistedEvent) e).event.metadata);
        // Kind 9 deletes the given ids, and their metadata rows go with them, leaving four.
        new CallbackAdapter(new EventProcessor(store), 9, List.of(2L, 4L)).execute();
        assertEquals(List.of(6L, 1L, 5L, 3L), ids(new CallbackAdapter(store, 0, def).apply(store.getDatabase())));
        assertEquals(4, DatabaseUtils.queryNumEntries(store.getDatabase(), "event_metadata"));
        HashMap<String, Integer> drops = new HashMap<>(Map.of("log-a", 2));
        // Kind 1 records drop counts under the log name joined to the reason, spelled as shown.
        new CallbackAdapter(new EventProcessor(store), 1, drops).execute();
        assertEquals(Map.of("log-a/INVALID_PAYLOD", 2L), store.dropped);

        CompletableFuture<Throwable> failed = new CompletableFuture<>();
        new EmojiLoader(app).load(new LoadCallback() {
            public void onLoaded(Object repo) { failed.complete(null); }
            public void onFailed(Throwable error) { failed.complete(error); }
        });
        // Robolectric has no font provider, so loading fails. The test waits up to 5 s in case the
        // callback arrives on another thread.
        assertEquals("EmojiCompat font provider not available on this device.", failed.get(5, TimeUnit.SECONDS).getMessage());
    }

    @Test
    public void unitKindsKeepTheirConstants() {
        List<SerialKind> kinds = List.of(ValueScaleLarge.ONE, ValueScaleLarge.TWO, ValueScaleLarge.THREE,
                ValueScaleLarge.FOUR, ValueScaleLarge.FIVE, ValueScaleLarge.SIX, ValueScaleLarge.SEVEN, ValueScaleLarge.EIGHT,
                ValueScaleLarge.NINE, ValueScaleMid.ALPHA, ValueScaleMid.BETA, ValueScaleMid.GAMMA, ValueScaleMid.DELTA,
                ValueScaleMini.EPSILON, ValueScaleMini.ZETA, ValueScaleSmall.FIRST, ValueScaleSmall.SECOND);
        // The set compares by identity, so all 17 kinds must be distinct objects, and each must
        // carry flags 6.
        Set<Object> distinct = Collections.newSetFromMap(new IdentityHashMap<>());
        for (SerialKind kind : kinds) {
            assertEquals(6, kind.flags);
            assertTrue(distinct.add(kind));
        }
        assertEquals("ValueScaleLarge", ValueScaleLarge.NINE.toString());
    }

    @Test
    public void backDispatcherGoesToLastEnabledCallbackElseFallback() {
        OnBackPressedDispatcher dispatcher = new OnBackPressedDispatcher(() -> log.add("fallback"));
        List<BackEventCompat> started = new ArrayList<>();
        OnBackPressedCallback first = new OnBackPressedCallback(true) {
            public void handleOnBackPressed() { log.add("first"); }
            public void handleOnBackStarted(BackEventCompat e) { started.add(e); }
        };
        OnBackPressedCallback second = new OnBackPressedCallback(false) {
            public void handleOnBackPressed() { log.add("second"); }
        };
        // Callbacks are searched from the last one added; the first enabled callback found handles
        // the press, and with none enabled the fallback runs.
        dispatcher.callbacks.add(first);
        dispatcher.callbacks.add(second);
        dispatcher.onBackPressed();
        second.setEnabled(true);
        dispatcher.onBackPressed();
        first.setEnabled(false);
        second.setEnabled(false);
        dispatcher.onBackPressed();
        assertEquals(List.of("first", "second", "fallback"), log);

        first.setEnabled(true);
        OnBackAnimationCallback system = (OnBackAnimationCallback) dispatcher.systemCallback;
        // Starting a gesture fixes the handler as the enabled callback at that moment. The event
        // is copied with EDGE_RIGHT shown as swipeEdge=1.
        system.onBackStarted(new BackEvent(12f, 34f, 0.25f, BackEvent.EDGE_RIGHT));
        assertSame(first, dispatcher.inProgress);
        BackEventCompat copy = started.get(0);
        assertEquals("BackEventCompat{touchX=12.0, touchY=34.0, progress=0.25, swipeEdge=1}", copy.toString());
        second.setEnabled(true);
        // Even though second is now enabled, the invoke goes to the in-progress callback, first,
        // and then clears inProgress.
        system.onBackInvoked();
        assertEquals("first", log.get(3));
        assertNull(dispatcher.inProgress);
    }

    @Test
    public void finishedWithAnUnknownCallRaisesAssertionError() {
        CalcHelper dispatcher = new CalcHelper();
        ((ArrayDeque<Object>) dispatcher.host).add(new Z2.i_2());
        // A call that was never queued fails and leaves the queue as it was.
        AssertionError error = assertThrows(AssertionError.class, () -> dispatcher.finished(new Z2.i_2()));
        assertEquals("Call wasn't in-flight!", error.getMessage());
        assertEquals(1, dispatcher.runningCount());
    }

    @Test
    public void buildWithoutUrlFails() {
        assertEquals("url == null", assertThrows(IllegalStateException.class, () -> new SmdValueCalculator().build()).getMessage());
        // The flagged builder still defaults to GET, and building twice gives the same method and
        // URL.
        SmdValueCalculator flagged = new SmdValueCalculator(false);
        flagged.setUrl("http://h.example/");
        assertEquals("GET http://h.example/", flagged.build().method + " " + flagged.build().url);
    }

    @Test
    public void setMethodChecksTheBodyRules() {
        SmdValueCalculator builder = new SmdValueCalculator();
        // POST needs a body and HEAD forbids one. The failed calls leave the method as GET and
        // values null.
        assertEquals("method POST must have a request body.",
                assertThrows(IllegalArgumentException.class, () -> builder.setMethod("POST", null)).getMessage());
        assertEquals("method HEAD must not have a request body.", assertThrows(IllegalArgumentException.class,
                () -> builder.setMethod("HEAD", new RequestBody(null, new byte[0]))).getMessage());
        assertEquals("GET", builder.method);
        assertNull(builder.values);
    }

    @Test
    public void unknownBackendIsOnlyLogged() {
        EventStore store = new EventStore(app, null, new EventStoreConfig(10));
        Handler handler = new Handler() {
            public void publish(LogRecord r) { log.add(r.getMessage()); } public void flush() { } public void close() { }
        };
        EventScheduler.LOGGER.addHandler(handler);
        try {
            // An unregistered backend name is both logged and passed to the callback with the same
            // message. Nothing is stored.
            new MultiTask(scheduler(store, Map.of("cct", TAGGING)), new TransportContext("nope", Priority.DEFAULT, null),
                    error -> log.add(error.getMessage()), event("e")).run();
        } finally {
            EventScheduler.LOGGER.removeHandler(handler);
        }
        assertEquals(Collections.nCopies(2, "Transport backend 'nope' is not registered"), log);
        assertEquals(0, DatabaseUtils.queryNumEntries(store.getDatabase(), "events"));
    }
}
