/*
 * Checks, under Robolectric, that the router picks a mapped pattern by its path segments and hands
 * the value of each ":name" segment to the handler in a Bundle keyed by that name without the
 * colon.
 */
package com.jalsator.routing;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RouterTest
{
    @Test
    public void matchesSegmentsAndPassesParameters()
    {
        Router router = new Router(RuntimeEnvironment.getApplication());
        List<String> opened = new ArrayList<>();
        router.map("movies", handler(data -> opened.add("list")));
        router.map("movies/:movie_id", handler(data -> opened.add("movie " + data.getString("movie_id"))));
        router.map("shows/:show_id/:season", handler(data -> opened.add("season " + data.getString("season"))));

        router.open("movies/m1");
        router.open("movies");
        router.open("shows/s1/2");
        router.open("shows/s1");
        router.open("unknown/route");

        // The test expects three entries, in the order the paths were opened. "shows/s1" has fewer
        // segments than "shows/:show_id/:season", and "unknown/route" fits no pattern, so neither
        // may run a handler.
        assertEquals(List.of("movie m1", "list", "season 2"), opened);
    }

    /**
     * Wraps a lambda as a route handler, so each test case can record what its route received.
     */
    protected static AbstractRouteHandler handler(java.util.function.Consumer<Bundle> run)
    {
        return new AbstractRouteHandler()
        {
            @Override
            public void run(Bundle data)
            {
                run.accept(data);
            }
        };
    }
}
