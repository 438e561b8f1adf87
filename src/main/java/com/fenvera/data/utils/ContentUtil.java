/*
 * Static filters and a priority sort over mixed IContent lists, telling Title from Collection by
 * runtime type and Titles apart by contentType. The filters return new lists in input order, while
 * sortByPriority reorders the list passed in.
 */
package com.fenvera.data.utils;

import com.fenvera.data.Collection;
import com.fenvera.data.IContent;
import com.fenvera.data.Title;
import com.fenvera.data.constants.ContentType;
import com.jalsator.utils.function.Function;

import java.util.ArrayList;
import java.util.Collections;

public class ContentUtil
{
    /**
     * Keeps items whose getContentType equals contentType; the cast to T is not checked here, so
     * the caller must pick a T that matches every kept item.
     */
    public static <T> ArrayList<T> filterByContentType(ArrayList<? extends IContent> content, ContentType contentType)
    {
        ArrayList<T> filtered = new ArrayList<>();

        for(IContent item : content)
        {
            if(item.getContentType() == contentType)
            {
                filtered.add((T) item);
            }
        }

        return filtered;
    }

    public static ArrayList<Title> getTitles(ArrayList<? extends IContent> content)
    {
        ArrayList<Title> titles = new ArrayList<>();
        for(IContent item : content)
        {
            if(item instanceof Title)
            {
                titles.add((Title) item);
            }
        }

        return titles;
    }

    /**
     * Keeps every Collection and only those Titles whose contentType is MOVIE; other Titles and
     * any other IContent are dropped.
     */
    public static ArrayList<IContent> getMoviesAndShows(ArrayList<? extends IContent> content)
    {
        ArrayList<IContent> filteredList = new ArrayList<>();

        for(IContent item : content)
        {
            if(item instanceof Collection)
            {
                filteredList.add(item);
            }
            else if(item instanceof Title && ((Title) item).contentType == ContentType.MOVIE)
            {
                filteredList.add(item);
            }
        }

        return filteredList;
    }

    /**
     * Sorts the given list in place and returns it: MOVIE titles first, then EPISODE titles,
     * Collections, other Titles, and finally any other IContent.
     */
    public static ArrayList<IContent> sortByPriority(ArrayList<IContent> content)
    {
        ArrayList<IContent> clone = new ArrayList<>(content);

        Function<IContent, Integer> priority = item ->
        {
            int priValue = 5;

            if(item instanceof Title)
            {
                switch(((Title) item).contentType)
                {
                    case MOVIE:
                        priValue = 1;
                        break;
                    case EPISODE:
                        priValue = 2;
                        break;
                    default:
                        priValue = 4;
                }
            }
            else if(item instanceof Collection)
            {
                priValue = 3;
            }

            return priValue;
        };

        Collections.sort(content, (a, b) ->
        {
            int aPriority = priority.apply(a);
            int bPriority = priority.apply(b);

            int result = aPriority - bPriority;

            // Equal ranks with a Title mean both are Titles, since only Titles get 1, 2 or 4; they
            // then go oldest first, so movies published at 100 and 50 end up as 50, 100.
            if(result == 0)
            {
                if(a instanceof Title)
                {
                    Title titleA = (Title) a;
                    Title titleB = (Title) b;

                    result = Long.compare(titleA.datePublished, titleB.datePublished);
                }
            }

            return result;
        });

        return content;
    }
}
