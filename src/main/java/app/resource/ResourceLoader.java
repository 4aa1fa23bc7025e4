/*
 * Abstract lookup of resources by name: decoding bitmaps, building styled typefaces from an asset,
 * and checking whether a resource exists.
 */
package app.resource;

import android.graphics.Bitmap;
import android.graphics.Typeface;

public abstract class ResourceLoader {
    public abstract Bitmap loadBitmap(String bitmap);

    public abstract Typeface createTypeface(String typeface, int style, String assetName);

    public abstract boolean hasResource(String resourceName);

}
