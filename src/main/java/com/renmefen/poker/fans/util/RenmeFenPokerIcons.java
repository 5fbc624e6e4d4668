/*
 * Defines a second custom icon font for the Iconics library, structured like the chip font but
 * with the svi prefix and its own font resource. The Icon enum ties each icon name to a glyph
 * character, and this class answers the ITypeface queries from it. getIcon resolves names, and
 * getCharacters and getIcons list them. getFormattedName gives the braced form, such as
 * {svi_casino_chip}. The character map and the shared typeface object are built on first request
 * and kept in static fields. The font itself is loaded only when getRawTypeface is called.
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

public class RenmeFenPokerIcons implements ITypeface {

    //random access the icons by it's string name
    @Override
    public IIcon getIcon(String s) {
        // Enum.valueOf looks up the exact constant name, prefix included, and throws
        // IllegalArgumentException for any other string, such as casino_chip without svi_.
        return Icon.valueOf(s);
    }

    /**
     * Static, so it is shared by all instances and filled once by the first getCharacters call.
     */
    private static HashMap<String, Character> mChars; // used to cache the icons

    //retrieve all icons and there unicode character assigned
    @Override
    public HashMap<String, Character> getCharacters() {
        // The map is built in a local variable and assigned only when complete, so a caller never
        // sees a half-filled map.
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
        // Matches the svi_ start of every constant name below.
        return "svi";
    }

    @Override
    public String getFontName() {
        return "Example Studio Poker Icons";
    }

    @Override
    public String getVersion() {
        return "1.0.0";
    }

    @Override
    public int getIconCount() {
        // Equals the number of enum constants, 60, because each enum name is a distinct key in the
        // map.
        return getCharacters().size();
    }

    @Override
    public List<String> getIcons() {
        // Builds a fresh list on every call in declaration order, so callers may modify it without
        // touching the enum or the cached map.
        List<String> icons = new LinkedList<>();
        for (Icon v : Icon.values()) {
            icons.add(v.name());
        }
        return icons;
    }

    @Override
    public String getAuthor() {
        return "Example Studio";
    }

    @Override
    public String getUrl() {
        return "https://www.studio.example/";
    }

    @Override
    public String getDescription() {
        return "Icons for Example Studio Poker";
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
        // The font resource whose glyphs the Icon characters refer to.
        return R.font.renmefen_poker_icons_font;
    }

    @Override
    public Typeface getRawTypeface() {
        // Loads renmefen_poker_icons_font through the Iconics application context. That context must
        // be set before any icon from this font is drawn.
        return ResourcesCompat.getFont(Iconics.getApplicationContext(), getFontRes());
    }

    /**
     * Characters rise by one per constant in declaration order, with no gaps, so each constant
     * points at a distinct glyph. Because getCharacters is keyed by name(), renaming a constant
     * changes both its lookup key and its braced form.
     */
    public enum Icon implements IIcon {
        svi_3d_glasses('\uf100'),
        svi_ancient_sword('\uf101'),
        svi_billiard_ball_number_eight('\uf102'),
        svi_blocks_construction('\uf103'),
        svi_bowling_ball_and_bowls('\uf104'),
        svi_card_symbols('\uf105'),
        svi_casino_chip('\uf106'),
        svi_chess_horse('\uf107'),
        svi_chess_pawn('\uf108'),
        svi_chess_tower('\uf109'),
        svi_computer_joystick('\uf10a'),
        svi_dart_board_with_arrow('\uf10b'),
        svi_dominoes_pieces_falling('\uf10c'),
        svi_dreamcast_console('\uf10d'),
        svi_football_field('\uf10e'),
        svi_full_house('\uf10f'),
        svi_game_aim('\uf110'),
        svi_game_boy_classic('\uf111'),
        svi_game_cd('\uf112'),
        svi_game_console_steering_wheel('\uf113'),
        svi_game_controller_medium_battery('\uf114'),
        svi_game_ghost('\uf115'),
        svi_game_maze('\uf116'),
        svi_game_over('\uf117'),
        svi_game_robot('\uf118'),
        svi_gameboy_advance_console('\uf119'),
        svi_gamer_playing('\uf11a'),
        svi_gun_controller('\uf11b'),
        svi_headphones_and_microphone('\uf11c'),
        svi_horseshoe('\uf11d'),
        svi_luck_four_leaves_trebol('\uf11e'),
        svi_magnet_facing_down('\uf11f'),
        svi_modern_joystick('\uf120'),
        svi_mouse_for_playing('\uf121'),
        svi_mousepad_and_mouse('\uf122'),
        svi_new_gameboy('\uf123'),
        svi_nintendo_64_game_controller('\uf124'),
        svi_old_gameboy('\uf125'),
        svi_old_nintenfo_game_control('\uf126'),
        svi_pacman_game('\uf127'),
        svi_pinball_game('\uf128'),
        svi_play_station_and_television('\uf129'),
        svi_play_station_controller('\uf12a'),
        svi_psp_console('\uf12b'),
        svi_rectangular_abacus('\uf12c'),
        svi_secure_shield('\uf12d'),
        svi_six_pool_balls('\uf12e'),
        svi_slots_machine('\uf12f'),
        svi_supernintendo_controller('\uf130'),
        svi_three_domino_pieces('\uf131'),
        svi_tic_tac_toe_game('\uf132'),
        svi_two_dices('\uf133'),
        svi_two_puzzle_pieces('\uf134'),
        svi_two_trebol_aces('\uf135'),
        svi_video_game('\uf136'),
        svi_video_game_controller('\uf137'),
        svi_vintage_arcade_game('\uf138'),
        svi_wii_controllers('\uf139'),
        svi_winning_video_game('\uf13a'),
        svi_wireless_game_controller('\uf13b');

        /**
         * Package-private so that getCharacters in the outer class can read it without calling
         * getCharacter.
         */
        char character;

        Icon(char character) {
            this.character = character;
        }

        @Override
        public String getFormattedName() {
            // Wraps the constant name in braces, e.g. svi_two_dices becomes {svi_two_dices}.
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
         * One typeface object shared by all constants, created lazily so that no font metadata
         * object exists until an icon asks for it.
         */
        private static ITypeface typeface;

        @Override
        public ITypeface getTypeface() {
            // Created on the first call and returned on every later call from any constant.
            if (typeface == null) {
                typeface = new RenmeFenPokerIcons();
            }
            return typeface;
        }
    }
}
