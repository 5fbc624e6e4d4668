/*
 * Stand-in for the unserved ionicons typeface of iconics (com.mikepenz:ionicons-typeface): the
 * Ionicons 2.0.1 font (R.font.ionicons, copied by the build from the npm package ionicons@2.0.1)
 * with the icons the app draws, at their ionicons 2.0.1 code points.
 */
package com.mikepenz.iconics.typeface.library.ionicons;

import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

import com.mikepenz.iconics.Iconics;
import com.mikepenz.iconics.typeface.IIcon;
import com.mikepenz.iconics.typeface.ITypeface;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * Maps Ionicons icon names to font characters and hands out the Ionicons font for drawing them;
 * unlike the published typeface, which lists the whole icon set, only the 33 icons the app draws
 * are listed here, and the icon count and name list shrink to match.
 */
public class Ionicons implements ITypeface {

    /**
     * Icon name to character, built on the first getCharacters call.
     */
    private static HashMap<String, Character> mChars;

    @Override
    public IIcon getIcon(String key) {
        // Enum valueOf throws IllegalArgumentException for any name outside the 33 constants
        // below, including names the published typeface knows.
        return Icon.valueOf(key);
    }

    @Override
    public HashMap<String, Character> getCharacters() {
        if (mChars == null) {
            HashMap<String, Character> aChars = new HashMap<>();
            for (Icon v : Icon.values()) {
                aChars.put(v.name(), v.character);
            }
            mChars = aChars;
        }
        return mChars;
    }

    @Override
    public String getMappingPrefix() {
        return "ion";
    }

    @Override
    public String getFontName() {
        return "Ionicons";
    }

    @Override
    public String getVersion() {
        return "2.0.1";
    }

    @Override
    public int getIconCount() {
        return getCharacters().size();
    }

    @Override
    public List<String> getIcons() {
        List<String> icons = new LinkedList<>();
        for (Icon v : Icon.values()) {
            icons.add(v.name());
        }
        return icons;
    }

    @Override
    public String getAuthor() {
        return "Ben Sperry";
    }

    @Override
    public String getUrl() {
        return "https://github.com/driftyco/ionicons";
    }

    @Override
    public String getDescription() {
        return "Ionicons - free and beautiful icons from the creators of Ionic Framework";
    }

    @Override
    public String getLicense() {
        return "MIT License";
    }

    @Override
    public String getLicenseUrl() {
        return "https://github.com/driftyco/ionicons/blob/master/LICENSE";
    }

    @Override
    public int getFontRes() {
        return R.font.ionicons;
    }

    @Override
    public Typeface getRawTypeface() {
        // Needs the Iconics application context (Iconics.init) before the first icon is drawn.
        return ResourcesCompat.getFont(Iconics.getApplicationContext(), getFontRes());
    }

    public enum Icon implements IIcon {
        ion_arrow_swap('\uf268'),
        ion_briefcase('\uf26c'),
        ion_calendar('\uf117'),
        ion_chevron_down('\uf123'),
        ion_chevron_right('\uf125'),
        ion_close_circled('\uf128'),
        ion_heart('\uf141'),
        ion_heart_broken('\uf31d'),
        ion_help_circled('\uf142'),
        ion_home('\uf144'),
        ion_ios_bell('\uf3e2'),
        ion_ios_cart_outline('\uf3f7'),
        ion_ios_checkmark_outline('\uf3fe'),
        ion_ios_email('\uf423'),
        ion_ios_home('\uf448'),
        ion_ios_location('\uf456'),
        ion_ios_time('\uf4bf'),
        ion_log_out('\uf29f'),
        ion_map('\uf203'),
        ion_person('\uf213'),
        ion_plus_round('\uf217'),
        ion_podium('\uf344'),
        ion_pricetag('\uf2aa'),
        ion_refresh('\uf21c'),
        ion_sad_outline('\uf4d7'),
        ion_settings('\uf2ad'),
        ion_social_euro_outline('\uf4e0'),
        ion_social_usd_outline('\uf352'),
        ion_social_yen_outline('\uf4f1'),
        ion_speakerphone('\uf2b2'),
        ion_trophy('\uf356'),
        ion_university('\uf357'),
        ion_waterdrop('\uf25b');

        char character;

        Icon(char character) {
            this.character = character;
        }

        @Override
        public String getFormattedName() {
            return "{" + name() + "}";
        }

        @Override
        public char getCharacter() {
            return character;
        }

        @Override
        public String getName() {
            return name();
        }

        /**
         * The one typeface instance shared by every constant.
         */
        private static ITypeface typeface;

        @Override
        public ITypeface getTypeface() {
            if (typeface == null) {
                typeface = new Ionicons();
            }
            return typeface;
        }
    }
}
