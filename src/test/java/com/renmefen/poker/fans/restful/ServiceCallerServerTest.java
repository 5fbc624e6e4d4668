package com.renmefen.poker.fans.restful;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.renmefen.poker.fans.R;
import com.renmefen.poker.fans.domain.PokerUser;
import com.renmefen.poker.fans.domain.Tournament;
import com.renmefen.poker.fans.domain.UserAuthForm;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.FansServer;

/**
 * ServiceCaller as the app calls it, against the REST server replacement (stubs/server): each
 * test starts its own server on a free port with the starting data and points the app at it.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceCallerServerTest {

    private final ServiceCaller caller = ServiceCaller.getInstance();
    private FansServer server;

    @Before
    public void startServer() throws Exception {
        server = FansServer.start(0);
        System.setProperty("pokerfans.baseUrl", server.baseUrl());
        caller.setCurrentUser(null);
    }

    @After
    public void stopServer() {
        caller.setCurrentUser(null);
        System.clearProperty("pokerfans.baseUrl");
        server.stop();
    }

    @Test
    public void signInWithRightAndWrongPassword() {
        Answer<PokerUser> right = new Answer<>();
        caller.authUser(new UserAuthForm(), "alice@fans.example", "alice123", right);
        right.await();
        assertEquals("Alice", right.value.getNickname());
        assertEquals("Asakusa Poker Club", right.value.getMyClub().getName());

        Answer<PokerUser> wrong = new Answer<>();
        caller.authUser(new UserAuthForm(), "alice@fans.example", "wrong", wrong);
        wrong.await();
        assertNull(wrong.value);
        assertEquals(R.string.service_error_notAuthenticated, wrong.error.getErrorResId());
    }

    @Test
    public void refusalCarriesServerMessage() {
        signIn();
        // Alice holds a seat in the Main Event (tournament 3) in the starting data.
        Answer<Tournament> entry = new Answer<>();
        caller.freeEntryEvent(3L, null, entry);
        entry.await();
        assertEquals(400, entry.error.getStatus());
        assertEquals("You have already entered Main Event", entry.error.getMessage());
    }

    /**
     * Signs Alice in as the app does: the server's user, kept with the typed password.
     */
    private void signIn() {
        Answer<PokerUser> answer = new Answer<>();
        caller.authUser(new UserAuthForm(), "alice@fans.example", "alice123", answer);
        answer.await();
        answer.value.setPassword("alice123");
        caller.setCurrentUser(answer.value);
    }

    /**
     * Keeps what the listener gets; await idles the main looper until it has run (10 s at most).
     */
    private static class Answer<T> implements ServiceListener<T> {
        T value;
        ServiceError error;
        boolean done;

        @Override
        public void onSuccess(T t) {
            value = t;
            done = true;
        }

        @Override
        public void onFailure(ServiceError error) {
            this.error = error;
            done = true;
        }

        void await() {
            long deadline = System.currentTimeMillis() + 10_000;
            while (!done && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle();
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
            assertTrue("no answer within 10 s", done);
        }
    }
}
