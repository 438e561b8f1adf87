/*
 * Carries either a loaded title or a title id to the title service, which checks the title first
 * when both are set.
 */
package com.fenvera.apps.svod.sections.title.services.params;

import com.fenvera.data.Title;

public class GetTitleParams
{
    public Title title;
    public String id;


    public GetTitleParams() { }
    public GetTitleParams(String id)
    {
        this.id = id;
    }
    public GetTitleParams(Title title)
    {
        this.title = title;
    }
}
