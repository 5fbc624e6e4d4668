package com.renmefen.poker.fans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;

import com.renmefen.poker.fans.databinding.ListDateEventBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app starts from its manifest: the Application class runs its SDK set-up, and the packed
 * resources load through a committed binding class.
 */
@RunWith(RobolectricTestRunner.class)
public class PokerFansAppTest {

    @Test
    public void startsFromManifestAndInflatesLayouts() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof PokerFansApp);

        ListDateEventBinding binding = ListDateEventBinding.inflate(LayoutInflater.from(app));
        assertEquals(R.id.event_name, binding.eventName.getId());
        assertEquals("Poker Fans", app.getString(R.string.app_name));
    }
}
