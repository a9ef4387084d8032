package com.facebook.imagepipeline.core;

import android.content.Context;

import com.facebook.common.internal.Supplier;
import com.facebook.imagepipeline.cache.MemoryCacheParams;

/**
 * Stand-in for Fresco's ImagePipelineConfig, React Native's image pipeline settings: the memory
 * cache limits the app sets.
 */
public class ImagePipelineConfig {
    private final Context context;
    private final Supplier<MemoryCacheParams> bitmapMemoryCacheParamsSupplier;
    private final Supplier<MemoryCacheParams> encodedMemoryCacheParamsSupplier;

    /**
     * A memory cache supplier the builder was never given stays null here, unlike Fresco, which
     * fills in its default bitmap and encoded memory cache parameter suppliers when none is set.
     */
    private ImagePipelineConfig(Builder builder) {
        this.context = builder.context;
        this.bitmapMemoryCacheParamsSupplier = builder.bitmapMemoryCacheParamsSupplier;
        this.encodedMemoryCacheParamsSupplier = builder.encodedMemoryCacheParamsSupplier;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public Context getContext() {
        return context;
    }

    public Supplier<MemoryCacheParams> getBitmapMemoryCacheParamsSupplier() {
        return bitmapMemoryCacheParamsSupplier;
    }

    public Supplier<MemoryCacheParams> getEncodedMemoryCacheParamsSupplier() {
        return encodedMemoryCacheParamsSupplier;
    }

    public static class Builder {
        private final Context context;
        private Supplier<MemoryCacheParams> bitmapMemoryCacheParamsSupplier;
        private Supplier<MemoryCacheParams> encodedMemoryCacheParamsSupplier;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setBitmapMemoryCacheParamsSupplier(Supplier<MemoryCacheParams> supplier) {
            this.bitmapMemoryCacheParamsSupplier = supplier;
            return this;
        }

        public Builder setEncodedMemoryCacheParamsSupplier(Supplier<MemoryCacheParams> supplier) {
            this.encodedMemoryCacheParamsSupplier = supplier;
            return this;
        }

        public ImagePipelineConfig build() {
            return new ImagePipelineConfig(this);
        }
    }
}
