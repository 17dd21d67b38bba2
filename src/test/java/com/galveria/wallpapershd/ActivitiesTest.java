/*
 * Drives the crop screen and the wait screen under Robolectric through the Launch helpers. It
 * checks the preview, the wallpaper the shadow WallpaperManager holds and the toasts, and for the
 * wait screen, which activity it starts before finishing and whether its timer thread has ended.
 */
package com.galveria.wallpapershd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class ActivitiesTest {

    @Test
    public void setsTheImageAsWallpaperAndCloses() throws Exception {
        File file = File.createTempFile("image", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A blank 40 by 30 bitmap written as PNG, so each size check below expects the text
            // "40x30" from Launch.size.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        CropResultActivity activity = Launch.crop(file.getPath());
        assertEquals("40x30", Launch.size(Launch.preview(activity)));

        Launch.pressSetWallpaper(activity);
        assertEquals("40x30", Launch.size(Launch.wallpaper()));
        assertEquals("Wallpaper Set Successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        // The screen never set a result, so the caller gets the default RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    @Test
    public void anUnreadableImageSetsNoWallpaper() throws Exception {
        CropResultActivity activity = Launch.crop("/no/such/image.png");
        assertNull(Launch.preview(activity));

        Launch.pressSetWallpaper(activity);
        assertNull(Launch.wallpaper());
        assertTrue(ShadowToast.showedToast("First Select Image From above Three Options"));
        // showedToast looks at every toast shown in the test, so this proves the success toast
        // never appeared, not just that it was not the last one.
        assertFalse(ShadowToast.showedToast("Wallpaper Set Successfully"));
    }

    @Test
    public void waitScreenOpensTheNamedActivityOnceTheAdIsClosed() throws Exception {
        assertOpensTheNamedActivityOnce(Launch.waitScreen(CropResultActivity.class.getName()).setup().get());
    }

    @Test
    public void anAdClosedAfterTheTimerOpensTheNamedActivityOnce() throws Exception {
        Progressbar_Activity activity = Launch.waitScreen(CropResultActivity.class.getName()).create().get();
        // Runs only the first posted task and leaves the rest queued. The 8.5 s sleep lets the
        // timer run out first, so, as the test name says, anything still queued, such as an ad
        // close, runs only after the timer has finished.
        ShadowLooper.runMainLooperOneTask();
        Thread.sleep(8500);
        ShadowLooper.idleMainLooper();
        assertOpensTheNamedActivityOnce(activity);
    }

    private static void assertOpensTheNamedActivityOnce(Progressbar_Activity activity) throws Exception {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CropResultActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // Waits at most a second for the timer thread, so a thread that never stops fails the test
        // instead of hanging it.
        activity.timer.join(1000);
        assertFalse(activity.timer.isAlive());
        // A second start would show up here; null means the named activity was opened exactly
        // once.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void leavingTheWaitScreenStopsItsTimer() throws Exception {
        Progressbar_Activity activity = Launch.waitScreen(CropResultActivity.class.getName()).create().destroy().get();
        activity.timer.join(1000);
        assertFalse(activity.timer.isAlive());
    }
}
