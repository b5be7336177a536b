/*
 * Robolectric tests that drive the app from a fresh MainActivity through its tabs, the picker and
 * each editor, with native graphics so bitmaps hold real pixels. A click is followed by idling the
 * main looper, and the activity it started is built from the recorded intent. pick puts a 96 by 48
 * JPEG into the media store, opens the picker and taps the first cell. saved presses save and
 * decodes the file named in the latest toast.
 */
package com.renvanor.aoifg.xiangji;

import static com.zero.magicshow.common.utils.Constants.FILTER_TYPES;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.*;
import android.content.*;
import android.graphics.*;
import android.graphics.drawable.*;
import android.os.Looper;
import android.provider.MediaStore.Images.Media;
import android.view.*;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;

import com.renvanor.aoifg.xiangji.activity.*;
import com.renvanor.aoifg.xiangji.entity.PictureModel;
import com.zero.magicshow.core.widget.MagicImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.*;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

    {
        // Instance initializers run after the fields above and before each test, so the grant
        // precedes every picker.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
    }

    /**
     * Makes up to 500 tries 20 ms apart, about 10 seconds, idling the main looper between checks
     * so background loads such as Glide can finish.
     */
    private static boolean await(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 500 && !done.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return done.call();
    }

    private <T extends Activity> T click(Activity from, int id) throws Exception {
        from.findViewById(id).performClick();
        return started(from);
    }

    /**
     * Returns null if nothing was started; otherwise the started class is built with that intent,
     * so its extras reach onCreate.
     */
    private <T extends Activity> T started(Activity from) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null ? null : Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
    }

    /** Adds a picture to the MediaStore, clicks, picks it; returns what that starts. */
    private <T extends Activity> T pick(int id) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(96, 48, Bitmap.Config.ARGB_8888);
        // Red equals the column, so a pixel's red tells which source column it came from.
        for (int x = 0; x < 96; x++) for (int y = 0; y < 48; y++) bitmap.setPixel(x, y, Color.rgb(x, 255, 255));
        ContentValues values = new ContentValues();
        // These values come back in the compress test.
        values.put(Media.DATE_TAKEN, 1700000000000L);
        values.put(Media.LATITUDE, 31.5);
        values.put(Media.LONGITUDE, 121.25);
        try (OutputStream out = app.getContentResolver().openOutputStream(app.getContentResolver().insert(Media.EXTERNAL_CONTENT_URI, values))) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        PickerMediaActivity picker = click(main, id);
        ((RecyclerView) content(picker)).getChildAt(0).performClick();
        // Checks that one tap reached the caller's maximum.
        assertTrue(picker.isFinishing());
        // The next screen's intent is recorded on main, not on the picker.
        return started(main);
    }

    private <T extends Activity> T make(int id) throws Exception {
        // The tool buttons are on the second tab.
        click(main, R.id.tab2);
        return pick(id);
    }

    private static View content(Activity activity) {
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static Bitmap saved(Activity activity) {
        activity.findViewById(R.id.save).performClick();
        // The path is the toast's second space-separated word, so it must hold no space.
        return BitmapFactory.decodeFile(ShadowToast.getTextOfLatestToast().split(" ")[1]);
    }

    private static Object filter(Activity activity, int id) {
        return ((MagicImageView) activity.findViewById(id)).getFilter();
    }

    /** Whether the preview shows the asset's colour. */
    private boolean shows(int id, String asset) throws IOException {
        Drawable shown = ((ImageView) main.findViewById(id)).getDrawable();
        int a = BitmapFactory.decodeStream(app.getAssets().open(asset)).getPixel(32, 32);
        int b = shown == null ? 0 : ((BitmapDrawable) shown).getBitmap().getPixel(32, 32);
        // Compares green at (32, 32) within 3 to allow for decoding drift; an empty preview counts
        // as 0.
        return Math.abs(Color.green(a) - Color.green(b)) < 3;
    }

    @Test
    public void startShowsHomeAndSwitchesToMake() throws Exception {
        click(main, R.id.tab2);
        assertNotNull(main.findViewById(R.id.yasuo));
        click(main, R.id.tab1);
        assertNotNull(main.findViewById(R.id.filter1));
    }

    @Test
    public void previewsShowFirstPicturesAndListsShowTheirs() throws Exception {
        RecyclerView list2 = main.findViewById(R.id.list2);
        // Waits for list2's sixth cell and both previews to load; the previews should match
        // filter1 and filter7 and carry types 1 and 7.
        assertTrue(await(() -> ((ImageView) list2.getChildAt(5)).getDrawable() != null
                && shows(R.id.filter1, "filter1.png") && shows(R.id.filter2, "filter7.png")));
        assertEquals(FILTER_TYPES[1], filter(main, R.id.filter1));
        assertEquals(FILTER_TYPES[7], filter(main, R.id.filter2));
    }

    @Test
    public void listItemShowsInPreviewAndEditsWithItsFilter() throws Exception {
        ((RecyclerView) main.findViewById(R.id.list1)).getChildAt(2).performClick();
        assertTrue(await(() -> shows(R.id.filter1, "filter3.png")));
        assertEquals(FILTER_TYPES[3], filter(main, R.id.filter1));
        // Picking from that preview opens the editor with the same filter.
        assertEquals(FILTER_TYPES[3], filter(pick(R.id.filter1), R.id.image));
    }

    @Test
    public void previewOpensFilterEditorThatStepsOn() throws Exception {
        PictureEditorActivity editor = pick(R.id.filter2);
        assertEquals(FILTER_TYPES[7], filter(editor, R.id.image));
        editor.findViewById(R.id.next).performClick();
        // next steps the index from 7 to 8.
        assertEquals(FILTER_TYPES[8], filter(editor, R.id.image));
    }

    @Test
    public void settingOpensMineWithBlankFragment() throws Exception {
        MineActivity mine = click(main, R.id.setting);
        assertEquals(app.getString(R.string.app_name), ((TextView) content(mine)).getText());
    }

    @Test
    public void textIsDrawnOntoThePicture() throws Exception {
        PictureEditorActivity editor = make(R.id.text);
        Bitmap plain = saved(editor);
        ((EditText) editor.findViewById(R.id.input)).setText("ABC");
        // The second save carries the drawn text, so its pixels differ.
        assertFalse(plain.sameAs(saved(editor)));
    }

    @Test
    public void filterToolOpensTheFilterEditor() throws Exception {
        assertEquals(FILTER_TYPES[0], filter(make(R.id.lvjing), R.id.image));
    }

    @Test
    public void cropCutsTheCentredSquare() throws Exception {
        Bitmap bitmap = saved(make(R.id.caijian));
        // The 96 by 48 source crops to 48 by 48 from column 24, so pixel (24, 24) came from column
        // 48 and its red is 48, within 4 for JPEG.
        assertEquals(48, bitmap.getWidth());
        assertEquals(48, bitmap.getHeight());
        assertEquals(24 + 24, Color.red(bitmap.getPixel(24, 24)), 4);
    }

    @Test
    public void stickerIsPlacedInTheMiddle() throws Exception {
        // The picture's blue is 255 everywhere, so low blue at the centre (48, 24) means the
        // sticker is there.
        assertTrue(Color.blue(saved(make(R.id.tiezhi)).getPixel(48, 24)) < 64);
    }

    @Test
    public void mosaicPixelatesOnlyUnderTheStroke() throws Exception {
        MosaicActivity mosaic = make(R.id.tuya);
        Bitmap before = saved(mosaic);
        View image = mosaic.findViewById(R.id.image);
        // Two moves, 20 view pixels left and right of centre, each pixelating the cell beneath.
        for (int x = -20; x <= 20; x += 40) {
            image.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, image.getWidth() / 2f + x, image.getHeight() / 2f, 0));
        }
        Bitmap after = saved(mosaic);
        // (49, 17) lies in a touched cell and (4, 4) in an untouched corner cell.
        assertNotEquals(before.getPixel(49, 17), after.getPixel(49, 17));
        assertEquals(before.getPixel(4, 4), after.getPixel(4, 4));
    }

    @Test
    public void pickedPictureIsCompressedSmallerWithBothSizesShown() throws Exception {
        CompressPicturesActivity compress = make(R.id.yasuo);
        PictureModel picked = compress.getIntent().<PictureModel>getParcelableArrayListExtra("selectData").get(0);
        // The store's date, latitude and longitude reach the PictureModel in selectData.
        assertEquals("1700000000000 31.5 121.25", picked.getDate() + " " + picked.getLatitude() + " " + picked.getLongitude());
        long before = new File(picked.getPath()).length();
        long after = new File(ShadowToast.getTextOfLatestToast().split(" ")[1]).length();
        assertTrue(after < before);
        // The compressed resource gives path, newline, both sizes in bytes with an arrow, newline.
        assertEquals(picked.getPath() + "\n" + before + " B → " + after + " B\n", ((TextView) content(compress)).getText().toString());
    }

    @Test
    public void pickerWithoutPicturesSaysSoAndCloses() throws Exception {
        click(main, R.id.tab2);
        // No picture was inserted, so the picker toasts no_pictures and finishes.
        assertTrue(click(main, R.id.text).isFinishing());
        assertEquals(app.getString(R.string.no_pictures), ShadowToast.getTextOfLatestToast());
    }
}
