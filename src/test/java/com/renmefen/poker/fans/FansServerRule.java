package com.renmefen.poker.fans;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.renmefen.poker.fans.restful.ServiceCaller;
import com.squareup.picasso.PicassoProvider;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.util.function.BooleanSupplier;

import stubserver.Billing;
import stubserver.FansServer;

/**
 * Starts the REST server replacement (stubs/server) for one test on a free port, with its
 * starting data, and points the app at it; nobody is signed in at the start. Also signs in
 * through the launcher and waits for the server's answers on the main looper.
 */
public class FansServerRule extends ExternalResource {

    private final Billing billing;
    private FansServer server;

    public FansServerRule() {
        this(new Billing.Declining());
    }

    public FansServerRule(Billing billing) {
        this.billing = billing;
    }

    @Override
    protected void before() throws Throwable {
        // A device creates the manifest's providers at start; Robolectric leaves that out.
        Robolectric.setupContentProvider(PicassoProvider.class);
        server = FansServer.start(0, billing);
        System.setProperty("pokerfans.baseUrl", server.baseUrl());
        ServiceCaller.getInstance().setCurrentUser(null);
        ServiceCaller.getInstance().setRemoteFansConfig(null);
    }

    @Override
    protected void after() {
        ServiceCaller.getInstance().setCurrentUser(null);
        System.clearProperty("pokerfans.baseUrl");
        server.stop();
    }

    /**
     * Signs in through the launcher as a person would (typed username and password, the sign-in
     * button) and returns the main screen it opens, created and resumed.
     */
    public static MainActivity signIn(String username, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.input_email)).setText(username);
        ((EditText) login.findViewById(R.id.input_password)).setText(password);
        login.findViewById(R.id.button_login).performClick();
        ShadowActivity shadow = shadowOf(login);
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadow.getNextStartedActivity()) != null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /**
     * Runs the main looper, as a device would, until the condition holds (answers of the server
     * arrive there); fails after ten seconds.
     */
    public static void idleUntil(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                fail("timed out waiting on the main looper");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
