package com.jalsator.routing;

import android.os.Bundle;

/**
 * Handles the routes mapped to it on a {@link Router}.
 */
public abstract class AbstractRouteHandler
{
    /**
     * @param data the route's ":name" segments as String extras, plus the extras passed to {@link Router#open}
     */
    public abstract void run(Bundle data);
}
