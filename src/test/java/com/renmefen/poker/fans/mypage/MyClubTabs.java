package com.renmefen.poker.fans.mypage;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.renmefen.poker.fans.FansServerRule;
import com.renmefen.poker.fans.MainActivity;
import com.renmefen.poker.fans.R;

import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * Reaches the tabs of the my club page (the first screen after sign-in) as a person does, and
 * reads what the screen and its dialogs show.
 */
public final class MyClubTabs {

    private MyClubTabs() {
    }

    /** The my club page the main screen shows. */
    public static MyClubFragment myClub(MainActivity main) {
        return (MyClubFragment) main.getSupportFragmentManager().findFragmentById(R.id.content_main);
    }

    /** Taps the tab at {@code position} and returns the page it shows. */
    public static <T extends Fragment> T open(MainActivity main, int position, Class<T> type) {
        MyClubFragment club = myClub(main);
        TabLayout tabs = club.requireView().findViewById(R.id.myclub_tabs);
        tabs.getTabAt(position).select();
        shadowOf(Looper.getMainLooper()).idle();
        return page(club, type);
    }

    /** The page of {@code type} the my club page holds now. */
    public static <T extends Fragment> T page(MyClubFragment club, Class<T> type) {
        for (Fragment fragment : club.getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " page");
    }

    /** The dialog shown last, if it is still showing; else null. */
    public static Dialog shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** The showing dialog that shows {@code text}, the latest if several do; else null. */
    public static Dialog shownDialogWith(String text) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing() && texts(dialogs.get(i)).contains(text)) {
                return dialogs.get(i);
            }
        }
        return null;
    }

    /** The texts of the visible text views under {@code root}, in layout order. */
    public static List<String> texts(View root) {
        return FansServerRule.texts(root);
    }

    /** The texts a dialog shows. */
    public static List<String> texts(Dialog dialog) {
        return texts(dialog.getWindow().getDecorView());
    }
}
