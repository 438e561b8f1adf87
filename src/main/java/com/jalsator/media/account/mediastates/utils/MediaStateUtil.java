/*
 * Gathers the contentId of each MediaState in a list into a new StringSet.
 */
package com.jalsator.media.account.mediastates.utils;

import com.jalsator.data.StringSet;
import com.jalsator.media.account.mediastates.data.MediaState;

import java.util.ArrayList;

@SuppressWarnings("ALL")
public class MediaStateUtil
{
    //==============================================
    // Public Methods
    //==============================================

    public static StringSet getContentIDs(ArrayList<MediaState> mediaStates)
    {
        // A fresh set is built on each call; an empty list yields an empty set, and a null list or
        // null element throws NullPointerException.
        StringSet set = new StringSet();

        for (MediaState mediaState : mediaStates)
        {
            set.add(mediaState.contentId);
        }

        return set;
    }
}
