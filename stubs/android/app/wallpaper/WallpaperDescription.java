// Stand-in for Android 16's WallpaperDescription, which SDK 35's android-all lacks: Robolectric's
// wallpaper shadow names it, and loads only when the class exists.
package android.app.wallpaper;

public class WallpaperDescription {
}
