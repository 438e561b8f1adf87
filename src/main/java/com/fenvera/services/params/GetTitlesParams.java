/*
 * Holds mutable filter settings for a title query, with chained setters that return this. All sets
 * start empty and includeContent false, so the defaults add no parameters. A non-empty ids set
 * takes priority over tags.
 */
package com.fenvera.services.params;

import com.jalsator.data.StringSet;

public class GetTitlesParams
{
    public StringSet contentTypes;
    public StringSet ids;
    public boolean includeContent;
    public StringSet tags;

    public GetTitlesParams()
    {
        contentTypes = new StringSet();
        ids = new StringSet();
        tags = new StringSet();
    }

    public GetTitlesParams setContentTypes(StringSet a_val)
    {
        contentTypes = a_val;
        return this;
    }

    public GetTitlesParams setIDs(StringSet a_val)
    {
        ids = a_val;
        return this;
    }

    public GetTitlesParams setIncludeContent(boolean a_val)
    {
        includeContent = a_val;
        return this;
    }

    public GetTitlesParams setTags(StringSet a_val)
    {
        tags = a_val;
        return this;
    }
}
