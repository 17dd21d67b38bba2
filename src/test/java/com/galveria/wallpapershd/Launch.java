/*
 * Gives ActivitiesTest its helpers for opening the two screens, pressing Set Wallpaper and reading
 * the preview and wallpaper bitmaps as "WxH" text. run() uses the same helpers when started on its
 * own. With a path property it walks the crop screen; otherwise it opens the wait screen with the
 * go_to_activity property and prints the activity that screen starts.
 */
package com.galveria.wallpapershd;

import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Looper;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.FutureTask;

/** The start: opens a screen, does what a user would and prints what it shows. */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void run() throws Exception {
        if (System.getProperty("path") != null) {
            CropResultActivity activity = crop(System.getProperty("path"));
            System.out.println("preview: " + size(preview(activity)));
            pressSetWallpaper(activity);
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            System.out.println("wallpaper: " + size(wallpaper()));
            System.out.println("closed: " + activity.isFinishing());
        } else {
            Progressbar_Activity activity = waitScreen(System.getProperty("go_to_activity")).setup().get();
            Intent next = shadowOf(activity).getNextStartedActivity();
            System.out.println("next: " + next.getComponent().getClassName());
            System.out.println("closed: " + activity.isFinishing());
        }
    }

    static CropResultActivity crop(String path) {
        // setup() takes the screen through create, start, resume and visible before returning it.
        return Robolectric.buildActivity(CropResultActivity.class, new Intent().putExtra("path", path)).setup().get();
    }

    static ActivityController<Progressbar_Activity> waitScreen(String next) {
        // Returns the controller without running any lifecycle step, so each test picks which
        // steps to run.
        return Robolectric.buildActivity(Progressbar_Activity.class, new Intent().putExtra("go_to_activity", next));
    }

    /** Presses Set Wallpaper and waits for the task and what it posts. */
    static void pressSetWallpaper(CropResultActivity activity) throws Exception {
        activity.findViewById(R.id.set_wallpaper).performClick();
        FutureTask<Void> afterTask = new FutureTask<>(() -> null);
        // The serial executor runs its tasks one at a time and in order. Once this no-op has run,
        // any task the click queued there before it has also finished.
        AsyncTask.SERIAL_EXECUTOR.execute(afterTask);
        afterTask.get();
        // Runs what that task posted back to the main thread, such as its toast.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Bitmap preview(CropResultActivity activity) {
        BitmapDrawable drawable = (BitmapDrawable) ((ImageView) activity.findViewById(R.id.image_view)).getDrawable();
        // An unreadable image leaves the view without a drawable, giving null here.
        return drawable == null ? null : drawable.getBitmap();
    }

    static Bitmap wallpaper() {
        // Null until a bitmap has been set for the system wallpaper.
        return shadowOf(WallpaperManager.getInstance(RuntimeEnvironment.getApplication())).getBitmap(WallpaperManager.FLAG_SYSTEM);
    }

    static String size(Bitmap bitmap) {
        return bitmap == null ? "none" : bitmap.getWidth() + "x" + bitmap.getHeight();
    }
}
