/*
 * Holds mutable filter settings for a collection query, with chained setters that return this. The
 * sets start empty and the flags false, so a fresh instance adds no query parameters. A non-empty
 * ids set overrides tags when the query is built.
 */
package com.fenvera.services.params;

import com.jalsator.data.StringSet;

public class GetCollectionsParams
{
    public StringSet contentTypes;
    public boolean featured;
    public StringSet ids;
    public boolean includeContent;
    public StringSet tags;

    public GetCollectionsParams()
    {
        // Empty sets send nothing. The setters also accept null, which the query builder treats
        // the same as empty.
        contentTypes = new StringSet();
        ids = new StringSet();
        tags = new StringSet();
    }

    public GetCollectionsParams setContentTypes(StringSet a_val)
    {
        contentTypes = a_val;
        return this;
    }

    public GetCollectionsParams setFeatured(boolean a_val)
    {
        featured = a_val;
        return this;
    }

    public GetCollectionsParams setIDs(StringSet a_val)
    {
        ids = a_val;
        return this;
    }

    public GetCollectionsParams setIncludeContent(boolean a_val)
    {
        includeContent = a_val;
        return this;
    }

    public GetCollectionsParams setTags(StringSet a_val)
    {
        tags = a_val;
        return this;
    }
}
