/*
 * Gathers style ids as int constants, each trailing comment naming its R.style counterpart; being
 * literals, they only change when edited by hand.
 */
package com.velmevex.tiida.weather;

public final class ThemeIds {
	public static final int AppBaseTheme=2131296256;//R.style.AppBaseTheme
	public static final int AppTheme=2131296257;//R.style.AppTheme
	public static final int listViewStyle=2131296258;//R.style.listViewStyle
	public static final int res_default_theme=2131296259;//R.style.res_default_theme
	public static final int res_brown_theme=2131296260;//R.style.res_brown_theme
	public static final int weather_default_theme=2131296275;//R.style.weather_default_theme
	public static final int weather_brown_theme=2131296276;//R.style.weather_brown_theme
	public static final int KeyBoard=2131296277;//R.style.KeyBoard
}
