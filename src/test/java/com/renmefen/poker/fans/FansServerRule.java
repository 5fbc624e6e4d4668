package com.renmefen.poker.fans;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renmefen.poker.fans.restful.ServiceCaller;
import com.squareup.picasso.PicassoProvider;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import stubserver.Billing;
import stubserver.FansServer;

/**
 * Starts the REST server replacement (stubs/server) for one test on a free port, with its
 * starting data, and points the app at it; nobody is signed in at the start. Also signs in
 * through the launcher and waits for the server's answers on the main looper.
 */
public class FansServerRule extends ExternalResource {

    private final Billing billing;
    private final Consumer<JsonObject> dataChange;
    private FansServer server;

    public FansServerRule() {
        this(new Billing.Declining());
    }

    public FansServerRule(Billing billing) {
        this(billing, null);
    }

    /** Starts the server on a copy of its starting data changed by {@code dataChange}. */
    public FansServerRule(Consumer<JsonObject> dataChange) {
        this(new Billing.Declining(), dataChange);
    }

    private FansServerRule(Billing billing, Consumer<JsonObject> dataChange) {
        this.billing = billing;
        this.dataChange = dataChange;
    }

    @Override
    protected void before() throws Throwable {
        // A device creates the manifest's providers at start; Robolectric leaves that out.
        Robolectric.setupContentProvider(PicassoProvider.class);
        start(dataChange);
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
     * Starts the server anew on a copy of its starting data changed by {@code dataChange}, for a
     * test that needs other data than the rest of its class; call it before signing in.
     */
    public void restart(Consumer<JsonObject> dataChange) throws IOException {
        server.stop();
        start(dataChange);
    }

    /** Starts the server, on the starting data or (with a change) on a changed copy of it. */
    private void start(Consumer<JsonObject> change) throws IOException {
        if (change == null) {
            server = FansServer.start(0, billing);
        } else {
            JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(
                    Paths.get(FansServer.DATA_FILE)), StandardCharsets.UTF_8)).getAsJsonObject();
            change.accept(data);
            // The server reads the file once, at its start.
            Path file = Files.createTempFile("fans-data", ".json");
            try {
                Files.write(file, data.toString().getBytes(StandardCharsets.UTF_8));
                server = FansServer.start(0, file, billing);
            } finally {
                Files.delete(file);
            }
        }
        System.setProperty("pokerfans.baseUrl", server.baseUrl());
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
        return awaitMain(login);
    }

    /**
     * Waits until the sign-in screen starts the main screen and returns that, created and resumed.
     */
    public static MainActivity awaitMain(LoginActivity login) {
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

    /** Taps the shown toolbar action with this title, as a person does. */
    public static void tapAction(Activity activity, String title) {
        shadowOf(Looper.getMainLooper()).idle();
        Menu menu = toolbar(activity.getWindow().getDecorView()).getMenu();
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).isVisible() && title.contentEquals(menu.getItem(i).getTitle())) {
                menu.performIdentifierAction(menu.getItem(i).getItemId(), 0);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        fail("no action " + title + " shown");
    }

    private static Toolbar toolbar(View view) {
        if (view instanceof Toolbar) {
            return (Toolbar) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Toolbar found = toolbar(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts of the visible text views under {@code root}, in layout order. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** The texts row i of the list shows, joined with " | ". */
    public static String rowText(ListView list, int i) {
        return String.join(" | ", texts(list.getAdapter().getView(i, null, list)));
    }

    /** The row at the position once the list has loaded it, scrolled into view. */
    public static View row(RecyclerView rows, int position) {
        idleUntil(() -> rows.getAdapter().getItemCount() > position);
        rows.scrollToPosition(position);
        idleUntil(() -> rows.findViewHolderForAdapterPosition(position) != null);
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }
}
