/*
 * Pixelates a picture by touch: the file named by picturePath becomes a mutable bitmap, each touch
 * is mapped back into bitmap pixels, and the 16-pixel grid cell under it takes one colour; save
 * writes the bitmap as a JPEG at quality 90.
 */
package com.renvanor.aoifg.xiangji.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.renvanor.aoifg.xiangji.R;

import java.util.Arrays;

public class MosaicActivity extends AppCompatActivity {
    private static final int BLOCK = 16;
    private Bitmap mBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_editor);
        mBitmap = BitmapFactory.decodeFile(getIntent().getStringExtra("picturePath")).copy(Bitmap.Config.ARGB_8888, true);
        ImageView image = findViewById(R.id.image);
        image.setImageBitmap(mBitmap);
        image.setOnTouchListener((v, event) -> {
            Matrix inverse = new Matrix();
            image.getImageMatrix().invert(inverse);
            float[] point = {event.getX(), event.getY()};
            inverse.mapPoints(point);
            pixelate(point[0], point[1]);
            image.invalidate();
            return true;
        });
        findViewById(R.id.save).setOnClickListener(v -> PictureEditorActivity.save(this, mBitmap, 90));
    }

    private void pixelate(float x, float y) {
        if (x < 0 || y < 0 || x >= mBitmap.getWidth() || y >= mBitmap.getHeight()) return;
        // Snaps to the cell corner: x = 37 gives 37 / 16 * 16 = 32.
        int left = (int) x / BLOCK * BLOCK;
        int top = (int) y / BLOCK * BLOCK;
        // Edge cells are clipped: on a 100-pixel wide bitmap the last cell starts at 96 and is 4
        // wide.
        int width = Math.min(BLOCK, mBitmap.getWidth() - left);
        int height = Math.min(BLOCK, mBitmap.getHeight() - top);
        int[] pixels = new int[width * height];
        // All pixels take the cell's centre colour, (40, 8) for the cell at (32, 0).
        Arrays.fill(pixels, mBitmap.getPixel(left + width / 2, top + height / 2));
        mBitmap.setPixels(pixels, 0, width, left, top, width, height);
    }
}
