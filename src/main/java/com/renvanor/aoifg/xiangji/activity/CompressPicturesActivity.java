/*
 * Re-encodes every picture passed in the selectData extra as a JPEG at quality 50 through
 * PictureEditorActivity.save. It then lists each source path with its size in bytes before and
 * after, in one TextView that becomes the whole screen.
 */
package com.renvanor.aoifg.xiangji.activity;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.renvanor.aoifg.xiangji.R;
import com.renvanor.aoifg.xiangji.entity.PictureModel;

import java.io.File;

public class CompressPicturesActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView result = new TextView(this);
        for (PictureModel picture : getIntent().<PictureModel>getParcelableArrayListExtra("selectData")) {
            // Each pass writes a new file and shows a saved toast.
            File compressed = PictureEditorActivity.save(this, BitmapFactory.decodeFile(picture.getPath()), 50);
            result.append(getString(R.string.compressed, picture.getPath(), new File(picture.getPath()).length(), compressed.length()));
        }
        setContentView(result);
    }
}
