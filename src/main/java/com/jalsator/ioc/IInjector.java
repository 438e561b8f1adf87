package com.jalsator.ioc;

//marker for a dependency injector: Injection finds its inject(<type>) methods by reflection
public interface IInjector
{
}
