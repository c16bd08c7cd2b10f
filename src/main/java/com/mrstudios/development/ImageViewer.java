/*
 * Displays one drawable full screen; the grid passes its resource id as text.
 */
package com.mrstudios.development;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import com.mrstudios.howtodrawanime.R;

/**
 * Shows the drawable whose id arrives as the String extra IMAGE_ID.
 */
public class ImageViewer extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_viewer);
        ImageView image = findViewById(R.id.image);
        // The id travels as a decimal string and is parsed back here; a missing or non-numeric
        // extra makes parseInt throw, so onCreate fails.
        image.setImageResource(Integer.parseInt(getIntent().getStringExtra("IMAGE_ID")));
    }
}
