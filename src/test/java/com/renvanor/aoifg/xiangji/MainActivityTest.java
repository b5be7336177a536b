package com.renvanor.aoifg.xiangji;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvanor.aoifg.xiangji.activity.*;
import com.renvanor.aoifg.xiangji.entity.PictureModel;
import com.renvanor.aoifg.xiangji.fragment.*;
import com.zero.magicshow.common.utils.Constants;
import com.zero.magicshow.core.widget.MagicImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private MatrixCursor media;
    private MainActivity main;

    @Before
    public void setUp() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        ShadowContentResolver.registerProviderInternal("media", new ContentProvider() {
            public boolean onCreate() { return true; }
            public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return media; }
            public String getType(Uri uri) { return null; }
            public Uri insert(Uri uri, ContentValues v) { return null; }
            public int delete(Uri uri, String s, String[] a) { return 0; }
            public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
        });
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** A picture in the test's MediaStore: red rising to the right on cyan. */
    private File picture(int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < width; x++) for (int y = 0; y < height; y++) bitmap.setPixel(x, y, Color.rgb(x, 255, 255));
        File file = new File(app.getCacheDir(), width + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out); }
        media = new MatrixCursor(new String[]{"_data", "datetaken", "latitude", "longitude"});
        media.addRow(new Object[]{file.getPath(), "1700000000000", 31.5, 121.25});
        return file;
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @SuppressWarnings("unchecked")
    private <T extends Activity> T started(Activity from) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
    }

    /** Clicks, lets the ad close, taps the picker's first picture and starts what that opens. */
    private <T extends Activity> T pick(int id) throws Exception {
        main.findViewById(id).performClick();
        PickerMediaActivity picker = started(main);
        ((RecyclerView) content(picker)).getChildAt(0).performClick();
        assertTrue(picker.isFinishing());
        return started(main);
    }

    private <T extends Activity> T make(int id) throws Exception {
        main.findViewById(R.id.tab2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return pick(id);
    }

    private static View content(Activity activity) {
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static Bitmap saved(Activity activity) {
        activity.findViewById(R.id.save).performClick();
        return BitmapFactory.decodeFile(ShadowToast.getTextOfLatestToast().split(" ")[1]);
    }

    private MagicImageView preview(Activity activity, int id) {
        return activity.findViewById(id);
    }

    private int centre(MagicImageView view) {
        return view.getDrawable() == null ? 0 : ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(32, 32);
    }

    private int centre(String asset) throws Exception {
        return BitmapFactory.decodeStream(app.getAssets().open(asset)).getPixel(32, 32);
    }

    @Test
    public void startShowsHomeAndSwitchesToMake() {
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content) instanceof HomeFrament);
        main.findViewById(R.id.tab2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content) instanceof Tab2Frament);
        main.findViewById(R.id.tab1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(main.findViewById(R.id.filter1));
    }

    @Test
    public void previewsShowFirstPicturesAndListsShowTheirs() throws Exception {
        int first1 = centre("filter1.png"), first2 = centre("filter7.png");
        RecyclerView list2 = main.findViewById(R.id.list2);
        await(() -> centre(preview(main, R.id.filter1)) == first1 && centre(preview(main, R.id.filter2)) == first2
                && list2.getChildCount() == 6 && ((ImageView) list2.getChildAt(5)).getDrawable() != null);
        assertEquals(first1, centre(preview(main, R.id.filter1)));
        assertEquals(Constants.FILTER_TYPES[1], preview(main, R.id.filter1).getFilter());
        assertEquals(first2, centre(preview(main, R.id.filter2)));
        assertEquals(Constants.FILTER_TYPES[7], preview(main, R.id.filter2).getFilter());
        assertEquals(6, ((RecyclerView) main.findViewById(R.id.list1)).getChildCount());
    }

    @Test
    public void listItemShowsInPreviewWithItsFilter() throws Exception {
        int third = centre("filter3.png");
        RecyclerView list1 = main.findViewById(R.id.list1);
        await(() -> list1.getChildCount() == 6);
        list1.getChildAt(2).performClick();
        await(() -> centre(preview(main, R.id.filter1)) == third);
        assertEquals(third, centre(preview(main, R.id.filter1)));
        assertEquals(Constants.FILTER_TYPES[3], preview(main, R.id.filter1).getFilter());
        ((RecyclerView) main.findViewById(R.id.list2)).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Constants.FILTER_TYPES[8], preview(main, R.id.filter2).getFilter());
    }

    @Test
    public void previewOpensFilterEditorThatStepsAndSaves() throws Exception {
        picture(64, 64);
        PictureEditorActivity editor = pick(R.id.filter2);
        assertEquals(Constants.FILTER_TYPES[7], preview(editor, R.id.image).getFilter());
        editor.findViewById(R.id.next).performClick();
        assertEquals(Constants.FILTER_TYPES[8], preview(editor, R.id.image).getFilter());
        assertEquals(64, saved(editor).getWidth());
    }

    @Test
    public void settingOpensMineWithBlankFragment() throws Exception {
        main.findViewById(R.id.setting).performClick();
        MineActivity mine = started(main);
        assertTrue(mine.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof BlankFragment);
        assertEquals(app.getString(R.string.app_name), ((TextView) content(mine)).getText());
    }

    @Test
    public void textIsDrawnOntoThePicture() throws Exception {
        picture(64, 64);
        PictureEditorActivity editor = make(R.id.text);
        ((EditText) editor.findViewById(R.id.input)).setText("ABC");
        Bitmap bitmap = saved(editor);
        int red = 0;
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) if (Color.green(bitmap.getPixel(x, y)) < 128) red++;
        assertTrue(red > 10);
    }

    @Test
    public void cropCutsTheCentredSquare() throws Exception {
        picture(96, 48);
        Bitmap bitmap = saved(make(R.id.caijian));
        assertEquals(48, bitmap.getWidth());
        assertEquals(48, bitmap.getHeight());
        assertEquals(24 + 24, Color.red(bitmap.getPixel(24, 24)), 4);
    }

    @Test
    public void stickerIsPlacedInTheMiddle() throws Exception {
        picture(96, 96);
        Bitmap bitmap = saved(make(R.id.tiezhi));
        assertTrue(Color.blue(bitmap.getPixel(48, 48)) < 64);
        assertTrue(Color.blue(bitmap.getPixel(4, 4)) > 192);
    }

    @Test
    public void filterToolOpensTheFilterEditor() throws Exception {
        picture(64, 64);
        PictureEditorActivity editor = make(R.id.lvjing);
        assertEquals(Constants.FILTER_TYPES[0], preview(editor, R.id.image).getFilter());
        assertEquals(View.VISIBLE, editor.findViewById(R.id.next).getVisibility());
    }

    @Test
    public void mosaicPixelatesOnlyUnderTheStroke() throws Exception {
        picture(128, 128);
        MosaicActivity mosaic = make(R.id.tuya);
        Bitmap before = saved(mosaic);
        View image = mosaic.findViewById(R.id.image);
        float x = image.getWidth() / 2f, y = image.getHeight() / 2f;
        image.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x - 20, y, 0));
        image.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x + 20, y, 0));
        Bitmap after = saved(mosaic);
        assertNotEquals(before.getPixel(49, 65), after.getPixel(49, 65));
        assertEquals(before.getPixel(4, 4), after.getPixel(4, 4));
        assertEquals(before.getPixel(100, 120), after.getPixel(100, 120));
    }

    @Test
    public void compressWritesSmallerPictureAndShowsSizes() throws Exception {
        File input = picture(256, 256);
        CompressPicturesActivity compress = make(R.id.yasuo);
        PictureModel picked = compress.getIntent().<PictureModel>getParcelableArrayListExtra("selectData").get(0);
        assertEquals(input.getPath(), picked.getPath());
        assertEquals("1700000000000", picked.getDate());
        assertEquals(31.5, picked.getLatitude(), 0);
        assertEquals(121.25, picked.getLongitude(), 0);
        File output = new File(ShadowToast.getTextOfLatestToast().split(" ")[1]);
        assertTrue(output.length() < input.length());
        String text = ((TextView) content(compress)).getText().toString();
        assertTrue(text.contains(input.length() + " B") && text.contains(output.length() + " B"));
    }

    @Test
    public void pickerWithoutPicturesSaysSoAndCloses() throws Exception {
        main.findViewById(R.id.tab2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.text).performClick();
        PickerMediaActivity picker = started(main);
        assertTrue(picker.isFinishing());
        assertEquals(app.getString(R.string.no_pictures), ShadowToast.getTextOfLatestToast());
    }
}
