package com.renmefen.poker.fans.restful;

import static org.junit.Assert.assertEquals;

import com.renmefen.poker.fans.R;
import com.renmefen.poker.fans.domain.PokerUser;

import org.junit.After;
import org.junit.Test;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * The local guard of ServiceCaller: calls for a signed-in user are refused before any request
 * when nobody is signed in, and calls closed to the demo account are refused for it. Also how a
 * refusal reaches the listener.
 */
public class ServiceCallerGuardTest {

    private final ServiceCaller caller = ServiceCaller.getInstance();

    @After
    public void signOut() {
        caller.setCurrentUser(null);
    }

    @Test
    public void refusesSignedInCallWithoutUser() {
        caller.setCurrentUser(null);
        Failure<List<?>> listener = new Failure<>();
        caller.loadMyClubs((ServiceListener) listener);
        assertEquals(-999, listener.error.getStatus());
        assertEquals(R.string.service_error_notAuthenticated, listener.error.getErrorResId());
    }

    @Test
    public void refusesNoDemoCallForDemoAccount() {
        PokerUser demo = new PokerUser();
        demo.setUsername("demo@vendor.example");
        caller.setCurrentUser(demo);
        Failure<PokerUser> listener = new Failure<>();
        caller.refreshGameUserInfo(listener);
        assertEquals(-999, listener.error.getStatus());
        assertEquals(R.string.service_error_demoDenied, listener.error.getErrorResId());
    }

    @Test
    public void refusalWhoseBodyIsNoJsonObjectStillFails() {
        Failure<PokerUser> listener = new Failure<>();
        new ServiceCallback<>(listener).onResponse(null, Response.error(400,
                ResponseBody.create(MediaType.parse("text/plain"), "400 Bad Request")));
        assertEquals(-999, listener.error.getStatus());
        assertEquals(R.string.service_error_responseUnknown, listener.error.getErrorResId());
    }

    /**
     * Keeps the error a refusal hands over; the guard calls it at once, on this thread.
     */
    private static class Failure<T> implements ServiceListener<T> {
        ServiceError error;

        @Override
        public void onSuccess(T t) {
            throw new AssertionError("no request may go out");
        }

        @Override
        public void onFailure(ServiceError error) {
            this.error = error;
        }
    }
}
