package com.jalsator.routing;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Maps route patterns such as "movies/:movie_id" to handlers. A route matches a pattern with the same number of
 * segments whose fixed segments are equal; each ":name" segment is passed to the handler as the String extra "name".
 */
public class Router
{
    protected Context m_context;
    /**
     * Insertion order decides: the first mapped pattern that matches wins, and remapping a pattern
     * keeps its old position.
     */
    protected LinkedHashMap<String, AbstractRouteHandler> m_handlers;

    public Router(Context context)
    {
        m_context = context;
        m_handlers = new LinkedHashMap<>();
    }

    public void map(String pattern, AbstractRouteHandler handler)
    {
        m_handlers.put(pattern, handler);
    }

    public void open(String route)
    {
        open(route, null);
    }

    /**
     * Runs the handler of the first pattern that matches the route; unknown routes are ignored.
     */
    public void open(String route, Bundle extras)
    {
        // split drops trailing empty segments, so "movies/42/" matches "movies/:movie_id"; a
        // leading "/" adds an empty first segment and prevents that match.
        String[] segments = route.split("/");

        for (Map.Entry<String, AbstractRouteHandler> entry : m_handlers.entrySet())
        {
            Bundle data = match(entry.getKey().split("/"), segments, extras);

            if (data != null)
            {
                entry.getValue().run(data);
                return;
            }
        }
    }

    public void openExternal(String url)
    {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Needed because m_context may not be an Activity; starting an activity from any other
        // context requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        m_context.startActivity(intent);
    }

    protected Bundle match(String[] pattern, String[] segments, Bundle extras)
    {
        if (pattern.length != segments.length)
        {
            return null;
        }

        // A fresh copy for every pattern tried, so the caller's extras never change; a segment
        // overwrites an extra of the same name.
        Bundle data = extras != null ? new Bundle(extras) : new Bundle();

        for (int i = 0; i < pattern.length; i++)
        {
            if (pattern[i].startsWith(":"))
            {
                // E.g. pattern "movies/:movie_id" with route "movies/42" puts movie_id = "42".
                data.putString(pattern[i].substring(1), segments[i]);
            }
            else if (!pattern[i].equals(segments[i]))
            {
                return null;
            }
        }

        return data;
    }
}
