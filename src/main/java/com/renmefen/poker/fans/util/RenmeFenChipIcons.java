/*
 * Defines a custom icon font for the Iconics library. The Icon enum maps each icon name to a glyph
 * character in the bundled font resource, and this class supplies the lookup tables and metadata
 * that ITypeface requires. Every constant name starts with the svc prefix returned by
 * getMappingPrefix, and getFormattedName wraps the name in braces, as in {svc_dealer}. The
 * character map and the enum's typeface instance are both created on first use and cached in
 * static fields.
 */
package com.renmefen.poker.fans.util;

import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

import com.mikepenz.iconics.Iconics;
import com.mikepenz.iconics.typeface.IIcon;
import com.mikepenz.iconics.typeface.ITypeface;
import com.renmefen.poker.fans.R;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class RenmeFenChipIcons implements ITypeface {

    //random access the icons by it's string name
    @Override
    public IIcon getIcon(String s) {
        // Uses Enum.valueOf, so an unknown name throws IllegalArgumentException instead of
        // returning null.
        return Icon.valueOf(s);
    }

    /**
     * Static, so all instances share one map, which is filled on the first getCharacters call.
     */
    private static HashMap<String, Character> mChars; // used to cache the icons

    //retrieve all icons and there unicode character assigned
    @Override
    public HashMap<String, Character> getCharacters() {
        // The map is filled in a local variable and published only when complete, so the field
        // never holds a partly built map.
        if (mChars == null) {
            HashMap<String, Character> aChars = new HashMap<>();
            for (Icon v : Icon.values()) {
                aChars.put(v.name(), v.character);
            }
            mChars = aChars;
        }
        return mChars;
    }

    //the mapping prefix is used to initialize the icon by it's string value
    @Override
    public String getMappingPrefix() {
        return "svc";
    }

    @Override
    public String getFontName() {
        return "Example Studio Chip Icons";
    }

    @Override
    public String getVersion() {
        return "1.0.0";
    }

    @Override
    public int getIconCount() {
        // Equals the number of enum constants, 20, because enum names are unique map keys.
        return getCharacters().size();
    }

    @Override
    public List<String> getIcons() {
        // Builds a new list on each call, in the enum's declaration order.
        List<String> icons = new LinkedList<>();
        for (Icon v : Icon.values()) {
            icons.add(v.name());
        }
        return icons;
    }

    @Override
    public String getAuthor() {
        return "Example Studio Co., Ltd.";
    }

    @Override
    public String getUrl() {
        return "https://www.studio.example/";
    }

    @Override
    public String getDescription() {
        return "Example Studio Chip Icons";
    }

    @Override
    public String getLicense() {
        return "Free";
    }

    @Override
    public String getLicenseUrl() {
        return "https://www.studio.example/";
    }

    @Override
    public int getFontRes() {
        return R.font.renmefen_chip_icons_font;
    }

    @Override
    public Typeface getRawTypeface() {
        // Reads the font through Iconics' application context, which must be set before this is
        // called.
        return ResourcesCompat.getFont(Iconics.getApplicationContext(), getFontRes());
    }

    /**
     * Character values rise by one per constant in declaration order, with no gaps. Each
     * constant's name is both its map key and the text inside its braces.
     */
    public enum Icon implements IIcon {
        svc_ace_of_club('\uf100'),
        svc_ace_of_diamonds('\uf101'),
        svc_ace_of_hearts('\uf102'),
        svc_ace_of_spades('\uf103'),
        svc_chip_with_club('\uf104'),
        svc_dealer('\uf105'),
        svc_diamond_poker_piece('\uf106'),
        svc_dollar_symbol_on_poker_piece('\uf107'),
        svc_four_aces('\uf108'),
        svc_heart_poker_piece('\uf109'),
        svc_joker_card('\uf10a'),
        svc_pair('\uf10b'),
        svc_poker_cards('\uf10c'),
        svc_poker_full('\uf10d'),
        svc_poker_piece('\uf10e'),
        svc_poker_piece_1('\uf10f'),
        svc_poker_pieces('\uf110'),
        svc_poker_pieces_1('\uf111'),
        svc_spades_poker_piece('\uf112'),
        svc_straight_poker('\uf113');


        /**
         * Package-private so that getCharacters can read it directly.
         */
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
         * Created by the first getTypeface call and then returned to every constant.
         */
        private static ITypeface typeface;

        @Override
        public ITypeface getTypeface() {
            if (typeface == null) {
                typeface = new RenmeFenChipIcons();
            }
            return typeface;
        }
    }
}
