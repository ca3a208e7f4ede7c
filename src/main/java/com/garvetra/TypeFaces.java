/*
 * Keys the cache by asset path, and synchronizes on the class, so two threads asking for the same
 * font never create it twice.
 */
package com.garvetra;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads each font from the assets once and hands the same Typeface back on later calls.
 */
public class TypeFaces {

    /**
     * Entries are never removed, so each loaded font stays for the life of the process.
     */
    private static final Map<String, Typeface> cache = new HashMap<String, Typeface>();

    public static synchronized Typeface get(Context context, String assetPath) {
        Typeface typeface = cache.get(assetPath);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), assetPath);
            cache.put(assetPath, typeface);
        }
        return typeface;
    }
}
