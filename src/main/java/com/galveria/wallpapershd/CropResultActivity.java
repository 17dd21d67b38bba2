/*
 * Shows an image decoded from the file path in the "path" extra and, when the button is tapped,
 * installs it as the device wallpaper from a background task. The bitmap field links onCreate to
 * that task. The task sets a wallpaper only when decoding left a non-null bitmap. It shows a
 * progress dialog while it works and closes the activity when done.
 */
package com.galveria.wallpapershd;

import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.IOException;

public class CropResultActivity extends AppCompatActivity {

    private Button btnSetWallpaper;
    private ImageView imageView;
    private Bitmap bitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_crop);

        imageView = findViewById(R.id.image_view);
        btnSetWallpaper = findViewById(R.id.set_wallpaper);


        // Paths of five characters or fewer are not decoded, so bitmap stays null and a tap on the
        // button only shows the select-image toast.
        if (getIntent().getStringExtra("path").length() > 5) {
            bitmap = BitmapFactory.decodeFile(getIntent().getStringExtra("path"));
            imageView.setImageBitmap(bitmap);
        }


        btnSetWallpaper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new SetWallpaperTask().execute();


            }
        });
    }


    /**
     * The string result carries only success or failure: null means nothing was set, and an empty
     * string means the wallpaper was applied.
     */
    class SetWallpaperTask extends AsyncTask<String, String, String> {


        ProgressDialog pd;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pd = new ProgressDialog(CropResultActivity.this);
            pd.setMessage("Setting Wallpaper.. Please Wait");
            pd.show();


        }

        @Override
        protected String doInBackground(String... params) {

            // bitmap is also null when decodeFile could not read the file, which leads to the same
            // toast as having no path.
            if (bitmap != null) {
                try {
                    WallpaperManager wallpaperManager = WallpaperManager.getInstance(getApplicationContext());
                    wallpaperManager.setBitmap(bitmap);
                } catch (IOException e) {
                    e.printStackTrace();
                    // Returning null here skips the success toast in onPostExecute while still
                    // dismissing the dialog and closing the screen.
                    return null;
                }
            } else {
                // Toasts must be shown from the UI thread
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getApplicationContext(), "First Select Image From above Three Options", Toast.LENGTH_SHORT).show();
                    }
                });
                return null;
            }

            return "";

        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);


            if (result != null) {
                Toast.makeText(getApplicationContext(), "Wallpaper Set Successfully", Toast.LENGTH_SHORT).show();
            }

            // pd is created in onPreExecute, which AsyncTask runs before doInBackground, so this
            // branch runs after both success and failure.
            if (pd != null) {
                pd.dismiss();

                Intent intent = new Intent();
                setResult(RESULT_CANCELED, intent);
                finish();
            }

        }
    }

}
