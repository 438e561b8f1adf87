/*
 * Application base that builds the dependency injector, then starts Fresco with downsampling and a
 * small bitmap memory cache.
 */
package com.jalsator.app;

import androidx.multidex.MultiDexApplication;

import com.jalsator.ioc.IInjector;
import com.jalsator.ioc.IInjectorProvider;
import com.facebook.common.internal.Supplier;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.cache.MemoryCacheParams;
import com.facebook.imagepipeline.core.ImagePipelineConfig;

public abstract class BaseApplication extends MultiDexApplication implements IInjectorProvider {
    protected IInjector m_injector;

    /**
     * Returns whatever createInjector stored in m_injector, or null if a subclass leaves it unset.
     */
    public IInjector getInjector(){
        return m_injector;
    }

    @Override
    public void onCreate(){
        super.onCreate();
        // The subclass builds its injector here, before the image pipeline is set up.
        createInjector();

        Fresco.initialize(
            this,
            ImagePipelineConfig.newBuilder(BaseApplication.this)
                .setDownsampleEnabled(true)
                .setBitmapMemoryCacheParamsSupplier(
                    new Supplier<MemoryCacheParams>() {
                        @Override
                        public MemoryCacheParams get() {
                            final int MAX_MEMORY = 1000000;
                            // In order: total cache size 1,000,000 bytes, at most 10 entries, an
                            // eviction queue of 1,000,000 bytes and 1 entry, and a cap of
                            // 1,000,000 bytes for one entry.
                            return new MemoryCacheParams(MAX_MEMORY, 10, MAX_MEMORY, 1, MAX_MEMORY);
                        }
                    }
                )
                .build()
        );
    }

    protected abstract void createInjector();
}
