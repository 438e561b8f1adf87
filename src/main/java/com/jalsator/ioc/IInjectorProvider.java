/*
 * Exposes the IInjector that an implementer hands out for dependency injection.
 */
package com.jalsator.ioc;

public interface IInjectorProvider
{
    IInjector getInjector();
}
