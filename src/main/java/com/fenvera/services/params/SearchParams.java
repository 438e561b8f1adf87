/*
 * Holds the search term and an optional content-type filter; the setters chain by returning this.
 */
package com.fenvera.services.params;

import com.jalsator.data.StringSet;

public class SearchParams
{
    public StringSet contentTypes;
    public String value;

    /**
     * Only contentTypes is initialised; value stays null until setValue is called.
     */
    public SearchParams()
    { contentTypes = new StringSet(); }

    public SearchParams setContentTypes(StringSet a_val)
    {
        contentTypes = a_val;
        return this;
    }

    public SearchParams setValue(String a_val)
    {
        value = a_val;
        return this;
    }
}
