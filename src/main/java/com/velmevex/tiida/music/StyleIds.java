/*
 * Gives ten names to int constants that rise by one from 2131296256 to 2131296265 in declaration
 * order. Both the res_ and music_ prefixes come in a default theme and a brown theme.
 */
package com.velmevex.tiida.music;

public final class StyleIds
{

    public static final int AppBaseTheme = 2131296256;
    public static final int AppTheme = 2131296257;
    public static final int listViewStyle = 2131296258;
    public static final int res_default_theme = 2131296259;
    public static final int res_brown_theme = 2131296260;
    public static final int TabItem = 2131296261;
    public static final int SeekBar = 2131296262;
    public static final int SingleLineText = 2131296263;
    public static final int music_default_theme = 2131296264;
    public static final int music_brown_theme = 2131296265;

    public StyleIds()
    {
    }
}
