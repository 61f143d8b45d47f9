package com.solvavia.freemovieapp.livecricketsports;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

/**
 * The tests' own feed on the feed setting's port: each test puts the JSON it needs under a path;
 * any other path answers 404. Also the helpers that let the main looper run the app's callbacks.
 */
public class Feed implements AutoCloseable {
    public final Map<String, String> files = new ConcurrentHashMap<>();
    public final Map<String, Integer> hits = new ConcurrentHashMap<>();
    /** How long each answer waits, in milliseconds. */
    public volatile long delay;
    private final HttpServer server;

    public Feed() throws Exception {
        // The port comes from the feed.port system property, default 8765; a backlog of 0 leaves
        // the queue length to the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.getInteger("feed.port", 8765)), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // The count is taken before the delay and before the lookup, so a path counts as hit
            // even when it gets a 404.
            hits.merge(path, 1, Integer::sum);
            try {
                // delay starts at 0, which returns at once; an interrupt is rethrown as
                // IOException, the only checked type the handler may throw.
                Thread.sleep(delay);
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            String body = files.get(path);
            byte[] bytes = (body == null ? "not found" : body).getBytes(StandardCharsets.UTF_8);
            // The length sent is the byte count, not the character count, so non-ASCII text
            // arrives whole.
            exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
    }

    public Feed put(String path, String json) {
        // The same quote swap as the tests' parse, so JSON can be written with single quotes;
        // returning this lets puts be chained.
        files.put(path, json.replace('\'', '"'));
        return this;
    }

    @Override
    public void close() {
        server.stop(0);
    }

    /** Runs the main looper until done holds, for at most ten seconds. */
    public static void idleUntil(BooleanSupplier done) {
        // Idles first and checks after, so even a condition already true gets one idle; the 20 ms
        // sleep gives other threads, such as the server's, time to progress between rounds.
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out");
    }

    /** Each row of a list as the user sees it: the texts of its visible views, joined by "|". */
    public static List<String> rows(RecyclerView list) {
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // A fresh holder is created and bound for every position instead of reading the list's
            // attached children, so rows that are off screen are included too.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            rows.add(texts(holder.itemView));
        }
        return rows;
    }

    static String texts(View view) {
        // Hidden or gone views give an empty string, and empty strings are skipped when joining,
        // so children EAS, a hidden view and 161/7 give EAS|161/7 with no doubled separator.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder texts = new StringBuilder();
        // A view that is neither a TextView nor a ViewGroup fails the loop condition at once and
        // yields an empty string.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String text = texts(((ViewGroup) view).getChildAt(i));
            if (!text.isEmpty()) {
                texts.append(texts.length() > 0 ? "|" : "").append(text);
            }
        }
        return texts.toString();
    }

    /** Starts the activity that from asked for, as Android would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        // The failure message names the class actually started; the activity is then built from
        // that same intent so its extras reach it.
        if (!intent.getComponent().getClassName().equals(expected.getName())) {
            fail("started " + intent.getComponent().getClassName());
        }
        return Robolectric.buildActivity(expected, intent).setup().get();
    }
}
