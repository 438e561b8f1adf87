/*
 * Lists three content list kinds: EPISODES, EXTRAS and RELATEDS.
 */
package com.fenvera.apps.svod.sections.common.content.constants;

public enum ContentType 
{
	EPISODES,
	EXTRAS,
	RELATEDS
}
