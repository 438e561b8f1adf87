/*
 * Singleton-scoped Dagger component built from DependencyModule that adds MainController injection
 * to every inherited BaseComponent overload.
 */
package com.fenvera.apps.svod.injections;

import com.fenvera.apps.svod.MainController;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = DependencyModule.class)
public interface DependencyComponent extends BaseComponent {

    void inject(MainController controller);

}
