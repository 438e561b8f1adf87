/*
 * Supplies the base application's injector by building the Dagger dependency component around a
 * module that receives this application instance.
 */
package com.fenvera.apps.svod;

import com.fenvera.apps.svod.injections.DaggerDependencyComponent;
import com.fenvera.apps.svod.injections.DependencyModule;
import com.jalsator.app.BaseApplication;

public class MainApplication extends BaseApplication {

    @Override
    protected void createInjector() {
        m_injector = DaggerDependencyComponent.builder()
                .dependencyModule(new DependencyModule(this))
                .build();
    }

}
