// Stand-in for Android 16's WallpaperDescription: Robolectric's wallpaper shadow needs it.
package android.app.wallpaper;

/**
 * Empty, unlike the platform class.
 */
public class WallpaperDescription {
}
