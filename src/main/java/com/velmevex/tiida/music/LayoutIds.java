/*
 * Gives ten names to int constants whose order of declaration doesn't follow their values.
 * artists_albums_activity is listed last but holds the smallest value, 2130903042. LayoutIds.empty
 * is a different value from ViewIds.empty.
 */
package com.velmevex.tiida.music;

public final class LayoutIds
{

    public static final int empty = 2130903047;
    public static final int fragment_list = 2130903054;
    public static final int music_control = 2130903064;
    public static final int music_info_item = 2130903065;
    public static final int music_list_item = 2130903066;
    public static final int music_main = 2130903067;
    public static final int playback_detail = 2130903069;
    public static final int playlist_item = 2130903070;
    public static final int tab_indicator = 2130903080;
    public static final int artists_albums_activity = 2130903042;

    public LayoutIds()
    {
    }
}
