/*
 * Finds a dependency injector through the application context and calls its inject overload for
 * the given resource by reflection. The application object must implement IInjectorProvider and
 * return a non-null injector. Each failure is logged rather than thrown, so callers get no signal
 * when injection did not happen: a wrong application class, a null injector, a missing overload or
 * an invoke error.
 */
package com.jalsator.ioc;

import android.content.Context;
import android.util.Log;

import java.lang.reflect.Method;

public class Injection
{
    protected static final String k_TAG = "Injection";

    public static <T> void inject(Context context, T resource)
    {
        Context appContext = context.getApplicationContext();

        if(appContext instanceof IInjectorProvider)
        {
            IInjector injector = ((IInjectorProvider) appContext).getInjector();

            if(injector == null)
            {
                Log.e(k_TAG, appContext.getClass().getName() + ".getInjector() returns null");
            }
            else
            {
                Class<?> injectorClass = injector.getClass();

                try
                {

                    // The overload is matched on the resource's exact runtime class, so an inject
                    // method declared for a superclass or interface is not found.
                    // getDeclaredMethod also skips methods the injector class only inherits.
                    Method injectMethod = injectorClass.getDeclaredMethod("inject", resource.getClass());
                    // Lets private or package-private inject methods be invoked.
                    injectMethod.setAccessible(true);

                    injectMethod.invoke(injector, resource);
                }
                catch(Throwable throwable)
                {
                    if(throwable instanceof NoSuchMethodException)
                    {
                        Log.e(k_TAG, resource.getClass().getName() + " injection missing on " + injectorClass.getName());
                    }
                    else
                    {
                        Log.e(k_TAG, throwable.getMessage());
                    }
                }
            }
        }
        else
        {
            Log.e(k_TAG, appContext.getClass().getName() + " does not implement IInjectorProvider");
        }
    }
}
