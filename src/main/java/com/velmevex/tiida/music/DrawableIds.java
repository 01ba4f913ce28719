/*
 * Gives 116 names to int constants from 2130837504 to 2130837860. The names appear in character
 * order and the values rise strictly with them. Many numbers are skipped, e.g. from 2130837514
 * straight to 2130837522, so neighbouring names differ by one only inside runs. The names come in
 * families: an unprefixed set, a brown_ set reusing many of the same endings, and _s variants next
 * to plain ones. As static final literals, the values are copied into the classes that read them
 * at compile time.
 */
package com.velmevex.tiida.music;

public final class DrawableIds
{

    public static final int album_unknown_large = 2130837504;
    public static final int album_unknown_small = 2130837505;
    /**
     * The eight numbered anim_spectrum_ entries rise by one from 2130837507 to 2130837514. The
     * digit in each name therefore equals its value minus 2130837506, e.g. anim_spectrum_5 is
     * 2130837511.
     */
    public static final int anim_music_spectrum = 2130837506;
    public static final int anim_spectrum_1 = 2130837507;
    public static final int anim_spectrum_2 = 2130837508;
    public static final int anim_spectrum_3 = 2130837509;
    public static final int anim_spectrum_4 = 2130837510;
    public static final int anim_spectrum_5 = 2130837511;
    public static final int anim_spectrum_6 = 2130837512;
    public static final int anim_spectrum_7 = 2130837513;
    public static final int anim_spectrum_8 = 2130837514;
    /**
     * The unprefixed bg_ entries run from 2130837522 to 2130837542 with gaps. bg_listseparator is
     * the only one of them with no brown_ counterpart in this class.
     */
    public static final int bg_frameset = 2130837522;
    public static final int bg_list_item_normal = 2130837525;
    public static final int bg_list_item_pressed = 2130837526;
    public static final int bg_listseparator = 2130837527;
    public static final int bg_main = 2130837529;
    public static final int bg_music = 2130837531;
    public static final int bg_tabs = 2130837542;
    /**
     * Stripping the brown_ prefix from any name in the brown_ block gives an existing field, e.g.
     * brown_corners_bg at 2130837565 and corners_bg at 2130837672. The reverse doesn't hold, since
     * ic_exit, ic_home and selector_text have no brown_ form.
     */
    public static final int brown_bg_frameset = 2130837550;
    public static final int brown_bg_list_item_normal = 2130837551;
    public static final int brown_bg_list_item_pressed = 2130837552;
    public static final int brown_bg_main = 2130837554;
    public static final int brown_bg_music = 2130837556;
    public static final int brown_bg_tabs = 2130837558;
    public static final int brown_corners_bg = 2130837565;
    public static final int brown_corners_bg_process = 2130837566;
    public static final int brown_corners_bg_sec_process = 2130837567;
    public static final int brown_ic_fast_scroll = 2130837592;
    /**
     * The brown_ playback icons exist only in _s forms; there is no brown_ic_music_play or
     * brown_ic_music_next without the suffix.
     */
    public static final int brown_ic_music_next_s = 2130837601;
    public static final int brown_ic_music_pause_s = 2130837602;
    public static final int brown_ic_music_play_s = 2130837603;
    public static final int brown_ic_music_playmode_circle_s = 2130837604;
    public static final int brown_ic_music_playmode_seq_s = 2130837605;
    public static final int brown_ic_music_playmode_shuffle_s = 2130837606;
    public static final int brown_ic_music_playmode_single_s = 2130837607;
    public static final int brown_ic_music_prev_s = 2130837608;
    public static final int brown_ic_tab_back_pressed = 2130837609;
    public static final int brown_ic_tab_home_pressed = 2130837614;
    public static final int brown_progress_horizontal = 2130837619;
    public static final int brown_selector_bg_music_next = 2130837621;
    public static final int brown_selector_bg_music_prev = 2130837622;
    public static final int brown_selector_bg_tab_album = 2130837623;
    public static final int brown_selector_bg_tab_artist = 2130837624;
    public static final int brown_selector_bg_tab_playlist = 2130837625;
    public static final int brown_selector_bg_tab_song = 2130837626;
    public static final int brown_selector_list_item = 2130837649;
    public static final int brown_selector_tab_back = 2130837651;
    public static final int brown_selector_tab_home = 2130837655;
    public static final int brown_tab_ic_album1_s = 2130837660;
    public static final int brown_tab_ic_artist1_s = 2130837661;
    public static final int brown_tab_ic_playlist_s = 2130837662;
    public static final int brown_tab_ic_song1_s = 2130837663;
    public static final int corners_bg = 2130837672;
    public static final int corners_bg_process = 2130837673;
    public static final int corners_bg_sec_process = 2130837674;
    public static final int ic_bg_album = 2130837675;
    public static final int ic_contacts = 2130837691;
    public static final int ic_exit = 2130837722;
    public static final int ic_fast_scroll = 2130837723;
    public static final int ic_home = 2130837724;
    public static final int ic_launcher = 2130837734;
    public static final int ic_music = 2130837735;
    /**
     * From here to ic_music_prev_s each icon comes as a plain entry followed by an _s entry one
     * higher, e.g. ic_music_play at 2130837740 and ic_music_play_s at 2130837741.
     * ic_music_playlist at 2130837742 is the only unpaired one in that run.
     */
    public static final int ic_music_next = 2130837736;
    public static final int ic_music_next_s = 2130837737;
    public static final int ic_music_pause = 2130837738;
    public static final int ic_music_pause_s = 2130837739;
    public static final int ic_music_play = 2130837740;
    public static final int ic_music_play_s = 2130837741;
    public static final int ic_music_playlist = 2130837742;
    public static final int ic_music_playmode_circle = 2130837743;
    public static final int ic_music_playmode_circle_s = 2130837744;
    public static final int ic_music_playmode_seq = 2130837745;
    public static final int ic_music_playmode_seq_s = 2130837746;
    public static final int ic_music_playmode_shuffle = 2130837747;
    public static final int ic_music_playmode_shuffle_s = 2130837748;
    public static final int ic_music_playmode_single = 2130837749;
    public static final int ic_music_playmode_single_s = 2130837750;
    public static final int ic_music_prev = 2130837751;
    public static final int ic_music_prev_s = 2130837752;
    public static final int ic_navigation = 2130837753;
    public static final int ic_page_indicator_noselected = 2130837754;
    public static final int ic_page_indicator_selected = 2130837755;
    public static final int ic_playback_artist = 2130837756;
    public static final int ic_seek_thumb = 2130837764;
    public static final int ic_settings = 2130837765;
    /**
     * The tab back and home icons come in _normal and _pressed forms, and each pair is adjacent in
     * value: 2130837766 and 2130837767, then 2130837776 and 2130837777.
     */
    public static final int ic_tab_back_normal = 2130837766;
    public static final int ic_tab_back_pressed = 2130837767;
    public static final int ic_tab_home_normal = 2130837776;
    public static final int ic_tab_home_pressed = 2130837777;
    public static final int progress_horizontal = 2130837790;
    /**
     * These selector_ entries share their endings with the brown_selector_ entries above.
     * selector_page_indicator and selector_text are the two without a brown_ form.
     */
    public static final int selector_bg_music_next = 2130837794;
    public static final int selector_bg_music_prev = 2130837795;
    public static final int selector_bg_tab_album = 2130837796;
    public static final int selector_bg_tab_artist = 2130837797;
    public static final int selector_bg_tab_playlist = 2130837798;
    public static final int selector_bg_tab_song = 2130837799;
    public static final int selector_list_item = 2130837825;
    public static final int selector_page_indicator = 2130837832;
    public static final int selector_tab_back = 2130837834;
    public static final int selector_tab_home = 2130837838;
    public static final int selector_text = 2130837840;
    /**
     * The tab_ic_ entries rise by one from 2130837846 to 2130837860 in character order, so
     * tab_ic_album1_s (2130837848) precedes tab_ic_album_s (2130837849). tab_ic_playing is the
     * only one with neither a 1 form nor an _s form.
     */
    public static final int tab_ic_album = 2130837846;
    public static final int tab_ic_album1 = 2130837847;
    public static final int tab_ic_album1_s = 2130837848;
    public static final int tab_ic_album_s = 2130837849;
    public static final int tab_ic_artist = 2130837850;
    public static final int tab_ic_artist1 = 2130837851;
    public static final int tab_ic_artist1_s = 2130837852;
    public static final int tab_ic_artist_s = 2130837853;
    public static final int tab_ic_playing = 2130837854;
    public static final int tab_ic_playlist = 2130837855;
    public static final int tab_ic_playlist_s = 2130837856;
    public static final int tab_ic_song = 2130837857;
    public static final int tab_ic_song1 = 2130837858;
    public static final int tab_ic_song1_s = 2130837859;
    public static final int tab_ic_song_s = 2130837860;

    public DrawableIds()
    {
    }
}
