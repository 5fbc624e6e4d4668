package com.renmefen.poker.fans;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.renmefen.poker.fans.restful.ServiceCaller;

import org.junit.rules.ExternalResource;

import java.util.function.BooleanSupplier;

import stubserver.Billing;
import stubserver.FansServer;

/**
 * Starts the REST server replacement (stubs/server) for one test on a free port, with its
 * starting data, and points the app at it; nobody is signed in at the start.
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
