/*
 * Helpers over lists of Collection that index them by franchiseTag or drop those whose content is
 * null or empty, each building a new container.
 */
package com.fenvera.data.utils;

import com.fenvera.data.Collection;

import java.util.ArrayList;
import java.util.HashMap;

public class CollectionUtil
{
    public static HashMap<String, Collection> getCollectionMap(ArrayList<Collection> collections)
    {
        HashMap<String, Collection> map = new HashMap<>();

        for(Collection collection : collections)
        {
            // A later collection with the same franchiseTag replaces an earlier one in the map.
            map.put(collection.franchiseTag, collection);
        }

        return map;
    }

    public static ArrayList<Collection> purgeCollectionsWithNoContent(ArrayList<Collection> collections)
    {
        ArrayList<Collection> purged = new ArrayList<>();

        for(Collection collection : collections)
        {
            if(collection.content != null && collection.content.size() > 0)
            {
                purged.add(collection);
            }
        }

        return purged;
    }
}
