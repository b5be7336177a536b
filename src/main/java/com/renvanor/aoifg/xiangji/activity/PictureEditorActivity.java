/*
 * Opens one picture in the edit mode named by the mode extra and saves it as a JPEG: 0 draws typed
 * text onto it at save time, 1 previews a renderer filter that the next button steps through, 2
 * crops the centred square, 3 draws a sticker in the centre. The static save helper, also used by
 * the compress and mosaic screens, writes any bitmap to the app's external pictures folder.
 */
package com.renvanor.aoifg.xiangji.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.renvanor.aoifg.xiangji.R;
import com.zero.magicshow.common.utils.Constants;
import com.zero.magicshow.core.widget.MagicImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class PictureEditorActivity extends AppCompatActivity {
    private Bitmap mBitmap;
    private int mFilter;

    public static void show(Context context, String path, int mode) {
        // Starts at filter index 0.
        show(context, path, mode, 0);
    }

    public static void show(Context context, String path, int mode, int filter) {
        context.startActivity(new Intent(context, PictureEditorActivity.class)
                .putExtra("path", path).putExtra("mode", mode).putExtra("filter", filter));
    }

    /**
     * nanoTime file names keep repeated saves apart; write errors are rethrown unchecked, and the
     * toast shows the saved path.
     */
    public static File save(Activity activity, Bitmap bitmap, int quality) {
        File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), System.nanoTime() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        Toast.makeText(activity, activity.getString(R.string.saved, file.getPath()), Toast.LENGTH_SHORT).show();
        return file;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_editor);
        MagicImageView image = findViewById(R.id.image);
        EditText input = findViewById(R.id.input);
        View next = findViewById(R.id.next);
        mFilter = getIntent().getIntExtra("filter", 0);
        // Copied to a mutable bitmap so Canvas can draw on it in modes 0 and 3.
        mBitmap = BitmapFactory.decodeFile(getIntent().getStringExtra("path")).copy(Bitmap.Config.ARGB_8888, true);
        int width = mBitmap.getWidth();
        int height = mBitmap.getHeight();
        int mode = getIntent().getIntExtra("mode", 0);
        if (mode == 0) {
            input.setVisibility(View.VISIBLE);
        } else if (mode == 1) {
            next.setVisibility(View.VISIBLE);
            image.setFilter(Constants.FILTER_TYPES[mFilter]);
        } else if (mode == 2) {
            int size = Math.min(width, height);
            // 96 by 48 gives size 48 at left 24, top 0.
            mBitmap = Bitmap.createBitmap(mBitmap, (width - size) / 2, (height - size) / 2, size, size);
        } else if (mode == 3) {
            Bitmap sticker = BitmapFactory.decodeResource(getResources(), R.drawable.sticker);
            // Offsets come from the sticker's own size, so a larger sticker gets negative ones and
            // is clipped.
            new Canvas(mBitmap).drawBitmap(sticker, (width - sticker.getWidth()) / 2f, (height - sticker.getHeight()) / 2f, null);
        }
        image.setImageBitmap(mBitmap);
        next.setOnClickListener(v -> {
            // Wraps from the last type back to 0.
            mFilter = (mFilter + 1) % Constants.FILTER_TYPES.length;
            image.setFilter(Constants.FILTER_TYPES[mFilter]);
            image.refreshDisplay();
        });
        findViewById(R.id.save).setOnClickListener(v -> {
            // Text goes onto mBitmap itself in red, a quarter of the height tall, baseline at
            // mid-height, so each save adds another layer.
            if (mode == 0) {
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setColor(Color.RED);
                paint.setTextSize(height / 4f);
                new Canvas(mBitmap).drawText(input.getText().toString(), 0, height / 2f, paint);
            }
            save(this, mBitmap, 90);
        });
    }
}
