/*
 * Lists four device form factors: phone, two tablet sizes and TV.
 */
package com.jalsator.screen;

public enum ScreenType
{
	PHONE,
	TABLET_LARGE,
	TABLET_SMALL,
	TV
}
