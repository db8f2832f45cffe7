/*
 * Checks that a request to an unreachable server still reaches the adapter's callback. The test
 * points RequestAdapter's static SERVER_HOST, by reflection, at a local port with no listener,
 * then calls homepage(). It waits for the first message and expects its what to be HOMEPAGE and
 * its obj to be null.
 */
package com.symezo.gml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Message;

import com.symezo.gml.volley.RequestAdapter;

import org.junit.Test;

import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

public class RequestTest extends AppTestCase {

    @Test
    public void aRequestToAPortWhereNothingListensReachesTheCallbackWithItsWhatAndNoReply() throws Exception {
        Field host = RequestAdapter.class.getDeclaredField("SERVER_HOST");
        host.setAccessible(true);
        Object server = host.get(null);
        int port;
        // Binding port 0 lets the system pick a free port; the socket closes at once, so nothing
        // listens there when the request is sent.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        host.set(null, "http://127.0.0.1:" + port + "/");
        try {
            List<Message> got = new ArrayList<>();
            // Message.obtain(msg) keeps a copy, so the asserted what and obj don't depend on the
            // original message after the callback returns.
            RequestAdapter adapter = new RequestAdapter(this, App.get(), msg -> got.add(Message.obtain(msg)));
            adapter.homepage();
            waitFor(() -> !got.isEmpty());
            assertEquals(RequestAdapter.HOMEPAGE, got.get(0).what);
            assertNull(got.get(0).obj);
            adapter.cancelAll();
        } finally {
            // Putting the saved host back in finally keeps later tests off the dead port even when
            // an assertion fails.
            host.set(null, server);
        }
    }
}
