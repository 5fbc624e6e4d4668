package com.renmefen.poker.fans.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.material.navigation.NavigationView;
import com.renmefen.poker.fans.FansServerRule;
import com.renmefen.poker.fans.MainActivity;
import com.renmefen.poker.fans.R;
import com.renmefen.poker.fans.SimpleActivity;
import com.renmefen.poker.fans.domain.PokerSpot;
import com.renmefen.poker.fans.mypage.MyClubTabs;
import com.squareup.picasso.Picasso;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The map tab of the my club page: the spots around the device as markers, whose info window
 * opens the spot.
 */
@RunWith(RobolectricTestRunner.class)
public class PokerMapFragmentTest {

    @Rule
    public final FansServerRule server = new FansServerRule();

    /**
     * Each test starts the app anew, as a new process on a device would, but Picasso's singleton
     * outlives the test that made it while its dispatcher thread ends with that test; so the
     * next Picasso.get() makes a new one.
     */
    @Before
    public void startPicassoAnew() throws ReflectiveOperationException {
        Field singleton = Picasso.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        singleton.set(null, null);
    }

    @Test
    public void mapMarksTheSpotsInViewAndTheInfoWindowOpensTheSpot() {
        // The device stands at the Asakusa Poker Room and lets the app know where it is.
        shadowOf(standAtTheAsakusaPokerRoom()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);

        MainActivity main = FansServerRule.signIn("alice@fans.example", "alice123");
        PokerMapFragment fragment = MyClubTabs.open(main, 2, PokerMapFragment.class);
        passUntil(() -> !markers(fragment).isEmpty());
        assertEquals(List.of("Asakusa Poker Room"), titles(markers(fragment)));

        // Panning to Ueno adds the spot there and keeps the one shown.
        map(fragment).moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(35.7138, 139.7773), 15));
        passUntil(() -> markers(fragment).size() == 2);
        assertEquals(List.of("Asakusa Poker Room", "Ueno Card Room"), titles(markers(fragment)));

        // A tap on the marker shows its info window; a tap on the window opens the spot.
        markers(fragment).get(1).showInfoWindow();
        MapView mapView = fragment.requireView().findViewById(R.id.poker_map);
        assertEquals("Ueno Card Room", ((TextView) mapView.findViewById(R.id.title)).getText().toString());
        mapView.getChildAt(mapView.getChildCount() - 1).performClick();
        Intent spot = shadowOf(main).getNextStartedActivity();
        assertEquals(SimpleActivity.class.getName(), spot.getComponent().getClassName());
        assertEquals("spot", spot.getStringExtra("type"));
        assertEquals("Ueno Card Room", ((PokerSpot) spot.getSerializableExtra("object")).getName());
    }

    @Test
    public void grantingTheLocationAskedForMovesTheMapToTheDevice() {
        Application app = standAtTheAsakusaPokerRoom();
        MainActivity main = FansServerRule.signIn("alice@fans.example", "alice123");
        PokerMapFragment fragment = MyClubTabs.open(main, 2, PokerMapFragment.class);
        passUntil(() -> map(fragment) != null);

        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertEquals(List.of(Manifest.permission.ACCESS_FINE_LOCATION), List.of(asked.requestedPermissions));
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        LatLng target = map(fragment).getCameraPosition().target;
        assertEquals(35.7148, target.latitude, 1e-9);
        assertEquals(139.7967, target.longitude, 1e-9);
    }

    @Test
    public void leavingTheMapWhileMarkerPicturesLoadKeepsTheAppRunning() {
        shadowOf(standAtTheAsakusaPokerRoom()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity main = FansServerRule.signIn("alice@fans.example", "alice123");
        PokerMapFragment fragment = MyClubTabs.open(main, 2, PokerMapFragment.class);
        passUntil(() -> !pictureTargets(fragment).isEmpty());

        // The wallet takes the my club page's place before the pictures come.
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_wallet, 0);
        passUntil(() -> pictureTargets(fragment).isEmpty());
    }

    /** Puts the device at the Asakusa Poker Room, where the app may ask for its location. */
    private static Application standAtTheAsakusaPokerRoom() {
        Application app = RuntimeEnvironment.getApplication();
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(35.7148);
        here.setLongitude(139.7967);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        return app;
    }

    /**
     * Lets time pass on the main looper until the condition holds (thirty seconds at most): the
     * markers wait for their pictures, which Picasso hands over in batches after a short delay.
     */
    private static void passUntil(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for the markers", System.currentTimeMillis() < deadline);
            // A device collects garbage meanwhile: a marker must not hang on a collected image target.
            System.gc();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static List<String> titles(List<Marker> markers) {
        List<String> titles = new ArrayList<>();
        for (Marker marker : markers) {
            titles.add(marker.getTitle());
        }
        return titles;
    }

    /** The map the fragment drew on (null until it is ready). */
    private static GoogleMap map(PokerMapFragment fragment) {
        return (GoogleMap) field(fragment, "mMap");
    }

    /** The markers on the map, which a device draws over it, in the order they were added. */
    @SuppressWarnings("unchecked")
    private static List<Marker> markers(PokerMapFragment fragment) {
        GoogleMap map = map(fragment);
        return map == null ? new ArrayList<>() : (List<Marker>) field(map, "markers");
    }

    /** The marker pictures that Picasso has not handed over yet. */
    @SuppressWarnings("unchecked")
    private static List<Object> pictureTargets(PokerMapFragment fragment) {
        return (List<Object>) field(fragment, "mMarkerTargets");
    }

    private static Object field(Object owner, String name) {
        try {
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
