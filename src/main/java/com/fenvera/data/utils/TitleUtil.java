/*
 * Lookups, filters and an ordering over Title lists, based on lastSaveTime, ID, episodeNumber and
 * seasonNumber, where -1 marks a title with no episode or season number.
 */
package com.fenvera.data.utils;

import com.fenvera.data.Title;
import com.fenvera.data.constants.ContentType;

import java.util.ArrayList;
import java.util.Collections;

public class TitleUtil
{
    /**
     * Returns the index of the Title with the largest positive lastSaveTime, or -1 if none is
     * above zero; the strict comparison keeps the first of equal times, so [0, 30, 30, 10] gives
     * 1.
     */
    public static int findMostRecentlySaved(ArrayList<Title> titles)
    {
        long lastTime = 0;
        int lastIndex = -1;

        for(int a = 0; a < titles.size(); a++)
        {
            Title title = titles.get(a);

            if(title.lastSaveTime > 0 && title.lastSaveTime > lastTime)
            {
                lastTime = title.lastSaveTime;
                lastIndex = a;
            }
        }

        return lastIndex;
    }

    /**
     * Linear search for the first Title whose ID equals the argument, returning null when none
     * matches.
     */
    public static Title getTitleByID(ArrayList<Title> titles, String ID)
    {
        Title foundTitle = null;

        for(Title title : titles)
        {
            if(title.ID.equals(ID))
            {
                foundTitle = title;
                break;
            }
        }

        return foundTitle;
    }

    public static ArrayList<Title> removeTitlesWithEpisodeNumbers(ArrayList<Title> titles)
    {
        ArrayList<Title> result = new ArrayList<>();

        for(Title title : titles)
        {
            //Ignore episodes
            if(title.episodeNumber == -1)
            {
                result.add(title);
            }
        }

        return result;
    }

    /**
     * Counts a new season whenever a valid seasonNumber differs from the last valid one and stops
     * at two; titles with -1 are skipped, so [3, -1, 3] is one season and [3, 4] returns true.
     */
    public static boolean hasMultipleSeasons(ArrayList<Title> titles)
    {
        boolean has = false;
        int seasons = 0;
        int lastSeason = -1;

        for(Title title : titles)
        {
            if(lastSeason != title.seasonNumber && title.seasonNumber > -1)
            {
                seasons++;
                lastSeason = title.seasonNumber;
            }

            if(seasons > 1)
            {
                has = true;
                break;
            }
        }

        return has;
    }

    /**
     * Returns a new list with the episodes sorted first, followed by clips and titles with
     * episodeNumber -1 in their original order.
     */
    public static ArrayList<Title> sortTitlesBySeasonAndEpisode(ArrayList<Title> titles)
    {
        ArrayList<Title> episodes = new ArrayList<>();
        ArrayList<Title> others = new ArrayList<>();
        ArrayList<Title> clone = new ArrayList<>();

        for(int a = 0; a < titles.size(); a++)
        {
            Title title = titles.get(a);

            if(title.contentType == ContentType.CLIP || title.episodeNumber == -1)
            {
                others.add(title);
            }

            else
            {
                episodes.add(title);
            }
        }

        Collections.sort(episodes, (a, b) ->
        {
            int result = 0;

            // Seasons go in descending order and episodes ascending within a season, so S1E1,
            // S1E2, S2E1 becomes S2E1, S1E1, S1E2.
            if(a.seasonNumber != b.seasonNumber)
            {
                result = b.seasonNumber - a.seasonNumber;
            }

            else if(a.seasonNumber == b.seasonNumber)
            {
                result = a.episodeNumber - b.episodeNumber;
            }

            else if(a.episodeNumber == b.episodeNumber)
            {
                result = Long.valueOf(b.datePublished).compareTo(a.datePublished);
            }

            return result;
        });

        clone.addAll(episodes);
        clone.addAll(others);

        return clone;
    }
}
