/*
 * Lets a caller pick pictures from the media store and returns them through a callback. show keeps
 * the listener in a static field and starts the activity with the maximum count. onCreate loads at
 * once if read permission is held, otherwise it asks and loads after any answer. Pictures appear
 * in a four-column grid and each tap adds one; when the count reaches the maximum, the listener
 * gets the list and the activity closes.
 */
package com.renvanor.aoifg.xiangji.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore.Images.Media;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvanor.aoifg.xiangji.R;
import com.renvanor.aoifg.xiangji.adapter.HomeFilterAdapter;
import com.renvanor.aoifg.xiangji.entity.DataModel;
import com.renvanor.aoifg.xiangji.entity.PictureModel;

import java.util.ArrayList;
import java.util.List;

public class PickerMediaActivity extends AppCompatActivity {
    /**
     * From API 33, reading images needs READ_MEDIA_IMAGES instead of READ_EXTERNAL_STORAGE.
     */
    private static final String PERMISSION = Build.VERSION.SDK_INT >= 33
            ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
    /**
     * Only the listener of the last show call is kept.
     */
    private static PickerListener sListener;

    public interface PickerListener {
        void onPicker(ArrayList<PictureModel> data);
    }

    public static void show(Activity activity, int max, PickerListener listener) {
        sListener = listener;
        activity.startActivity(new Intent(activity, PickerMediaActivity.class).putExtra("max", max));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (checkSelfPermission(PERMISSION) == PackageManager.PERMISSION_GRANTED) {
            loadPictures();
        } else {
            requestPermissions(new String[]{PERMISSION}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        loadPictures();
    }

    private void loadPictures() {
        ArrayList<PictureModel> pictures = new ArrayList<>();
        List<DataModel> items = new ArrayList<>();
        // Columns are read by projection index (path, date taken, latitude, longitude), newest
        // first.
        try (Cursor cursor = getContentResolver().query(Media.EXTERNAL_CONTENT_URI,
                new String[]{Media.DATA, Media.DATE_TAKEN, Media.LATITUDE, Media.LONGITUDE}, null, null, Media.DATE_TAKEN + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                PictureModel picture = new PictureModel();
                picture.setPath(cursor.getString(0));
                picture.setDate(cursor.getString(1));
                picture.setLatitude(cursor.getDouble(2));
                picture.setLongitude(cursor.getDouble(3));
                pictures.add(picture);
                // Both lists grow in step, so a grid position indexes either.
                items.add(new DataModel(picture.getPath()));
            }
        }
        // The listener is then never called.
        if (pictures.isEmpty()) {
            Toast.makeText(this, R.string.no_pictures, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        ArrayList<PictureModel> selected = new ArrayList<>();
        HomeFilterAdapter adapter = new HomeFilterAdapter(items);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // Each tap appends, so a repeated tap counts again toward the maximum.
            selected.add(pictures.get(position));
            // max defaults to 1, making it a single-tap picker.
            if (selected.size() == getIntent().getIntExtra("max", 1)) {
                sListener.onPicker(selected);
                finish();
            }
        });
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new GridLayoutManager(this, 4));
        list.setAdapter(adapter);
        setContentView(list);
    }
}
