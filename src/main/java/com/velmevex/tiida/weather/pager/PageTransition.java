package com.velmevex.tiida.weather.pager;

/**
 * The page transitions of AnimViewPager, in the order of the style attr's enum values and of the
 * anim_effects array.
 */
public enum PageTransition {
	Standard, Tablet, CubeIn, CubeOut, FlipVertical, FlipHorizontal, Stack, ZoomIn, ZoomOut, RotateUp, RotateDown, Accordion
}
