/*
 * Gives ten names to int constants that fill 2131230720 to 2131230729 with no gap. The five app_
 * names are listed out of value order, app_settings being lowest, while the rest rise by one from
 * 2131230725.
 */
package com.velmevex.tiida.music;

public final class StringIds
{

    public static final int app_music = 2131230721;
    public static final int app_settings = 2131230720;
    public static final int app_home = 2131230724;
    public static final int app_navigation = 2131230723;
    public static final int app_contacts = 2131230722;
    public static final int durationformatshort = 2131230725;
    public static final int durationformatlong = 2131230726;
    public static final int empty_tip = 2131230727;
    public static final int empty_album_tip = 2131230728;
    public static final int empty_artist_tip = 2131230729;

    public StringIds()
    {
    }
}
