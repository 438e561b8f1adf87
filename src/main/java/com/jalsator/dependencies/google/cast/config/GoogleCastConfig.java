/*
 * Holds free-form string custom data, starting as an empty map, and is made parcelable through
 * Parceler's @Parcel.
 */
package com.jalsator.dependencies.google.cast.config;

import java.util.HashMap;

import org.parceler.Parcel;

@Parcel
public class GoogleCastConfig {
    public HashMap<String, String> customData;

    public GoogleCastConfig() {
        customData = new HashMap<>();
    }

}
