/*
 * Drives Edit_Activity end to end on a native canvas. It picks a solid-colour photo through a
 * faked content resolver, applies a filter, a frame and a sticker, and saves the composite into
 * AppConstants.shareBitmap. It then follows the started intents into Save_Add_Text_Activity and
 * Save_PreViewActivity. Other tests cover panel toggling, an unreadable pick, every filter
 * changing the photo, and the sticker's move, scale, rotate and remove handles.
 */
package com.evtavia.djeletronicspads;

import static com.evtavia.djeletronicspads.Play_Audio_Piano_ActivityTest.picture;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.*;
import android.content.*;
import android.graphics.*;
import android.graphics.drawable.*;
import android.net.*;
import android.os.*;
import android.view.*;
import android.widget.*;
import app.resources.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;
import java.io.*;
import java.util.*;
import testsupport.*;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowImagesMedia.class)
public class Edit_ActivityTest {
    /**
     * Solid colours the test looks for in pixels: the picked photo is filled with PHOTO, and
     * sticker 0 is expected to draw STICKER.
     */
    private static final int PHOTO = 0xFF3366CC, STICKER = 0xFFD85336;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        PlaybackState.shareBitmap = null;
        AppConstants.counter = 0;
        AppConstants.imagePath = null;
    }

    private Edit_Activity open() {
        Edit_Activity edit = Robolectric.buildActivity(Edit_Activity.class).setup().get();
        // Lets work posted during setup finish before the test touches the views.
        idleMainLooper();
        return edit;
    }

    private void pick(Edit_Activity edit) {
        edit.pickButton.performClick();
        ShadowActivity.IntentForResult chooser = shadowOf(edit).getNextStartedActivityForResult();
        Intent get = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        // The pick goes through a chooser that wraps a GET_CONTENT request for any image.
        assertEquals(Intent.ACTION_GET_CONTENT + " image/*", get.getAction() + " " + get.getType());
        Bitmap photo = Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888);
        photo.eraseColor(PHOTO);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://com.android.providers.media.documents/document/image%3A7");
        // A 320 by 480 PNG filled with PHOTO is served for this uri, so the activity decodes a
        // known picture.
        shadowOf(app.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        // Delivers the result to the chooser request, as if the user had picked that document.
        shadowOf(edit).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(uri));
    }

    private static ThumbnailAdapter.ThumbnailHolder filter(Edit_Activity edit, int code) {
        // Scrolling first makes the row for the code exist, and idling lays it out before its
        // holder is looked up.
        edit.toolList.scrollToPosition(code);
        idleMainLooper();
        return (ThumbnailAdapter.ThumbnailHolder) edit.toolList.findViewHolderForAdapterPosition(code);
    }

    private static Bitmap shown(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    @Test
    public void picksFiltersFramesAddsStickerSavesAddsTextAndPreviews() throws Exception {
        Edit_Activity edit = open();
        pick(edit);
        assertEquals(PHOTO, shown(edit.mainImage).getPixel(10, 10));

        edit.optionsToggle.performClick();
        assertEquals(View.VISIBLE, edit.optionsLayout.getVisibility());
        filter(edit, 3).thumbnail.performClick();
        int filtered = shown(edit.mainImage).getPixel(10, 10);
        assertNotEquals(PHOTO, filtered);
        assertEquals(View.VISIBLE, filter(edit, 3).selectedOverlay.getVisibility());
        // Selecting filter 3 moves the overlay off the first thumbnail.
        assertEquals(View.INVISIBLE, filter(edit, 0).selectedOverlay.getVisibility());

        edit.filterToggle.performClick();
        // The frame panel and the options panel exclude each other.
        assertEquals(View.GONE, edit.optionsLayout.getVisibility());
        assertEquals(View.VISIBLE, edit.filterGallery.getVisibility());
        edit.filterGallery.performItemClick(null, 5, 5);
        assertEquals((int) AppConstants.frameResIds[5], picture(edit.filterPreview));

        edit.findViewById(R.id.btn_sticker).performClick();
        assertEquals(View.GONE, edit.filterGallery.getVisibility());
        assertEquals(View.VISIBLE, edit.stickerGallery.getVisibility());
        edit.stickerGallery.performItemClick(null, 0, 0);
        edit.optionsToggle.performClick();
        assertEquals(View.GONE, edit.stickerGallery.getVisibility());
        edit.saveButton.performClick();

        Bitmap canvas = AppConstants.shareBitmap;
        int w = canvas.getWidth(), h = canvas.getHeight();
        int frame = BitmapFactory.decodeResource(edit.getResources(), AppConstants.frameResIds[5]).getPixel(0, 0);
        assertEquals(frame, canvas.getPixel(1, 1));
        assertEquals(filtered, canvas.getPixel(w / 4, h / 4));
        assertEquals(STICKER, canvas.getPixel(w / 2, h / 2));
        // A point 2 pixels inside the corner of a 72-pixel square centred on the picture must
        // still show the filtered photo, so no selection handle is drawn into the saved picture.
        assertEquals("no handle", filtered, canvas.getPixel((w - 72) / 2 + 2, (h - 72) / 2 + 2));

        Save_Add_Text_Activity text = Robolectric.buildActivity(Save_Add_Text_Activity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        assertTrue(canvas.sameAs(shown(text.picture)));
        text.textInput.setText("Party");
        text.findViewById(R.id.btn_add_text).performClick();
        // The text goes onto a copy, so the shared composite itself keeps its pixels.
        assertFalse(canvas.sameAs(shown(text.picture)));
        text.findViewById(R.id.btn_save_text).performClick();

        File saved = new File(AppConstants.imagePath);
        assertEquals(new File(Environment.getExternalStorageDirectory(), AppConstants.appName), saved.getParentFile());
        // The name is eight digits, an underscore and six digits, taken from the save time.
        assertTrue(saved.getName().matches("\\d{8}_\\d{6}\\.png"));
        assertTrue(BitmapFactory.decodeFile(saved.getPath()).sameAs(shown(text.picture)));
        Save_PreViewActivity preview = Robolectric.buildActivity(Save_PreViewActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        assertTrue(shown(preview.previewImage).sameAs(shown(text.picture)));
        assertEquals(saved.getPath(), preview.pathText.getText().toString());
    }

    @Test
    public void aPanelHiddenByAnotherOpensOnItsNextTap() {
        Edit_Activity edit = open();
        edit.filterToggle.performClick();
        // The options tap hides the frame panel, and the next frame tap must open it again, not
        // close it.
        edit.optionsToggle.performClick();
        assertEquals(View.GONE, edit.filterGallery.getVisibility());
        edit.filterToggle.performClick();
        assertEquals(View.VISIBLE, edit.filterGallery.getVisibility());
    }

    @Test
    public void anUnreadablePickKeepsTheShownPhotoAndSaysSo() {
        Edit_Activity edit = open();
        pick(edit);
        Bitmap photo = PlaybackState.shareBitmap;
        edit.pickButton.performClick();
        Intent chooser = shadowOf(edit).getNextStartedActivityForResult().intent;
        Uri uri = Uri.parse("content://com.android.providers.media.documents/document/image%3A8");
        // Three bytes that are not an image make the decode fail.
        shadowOf(app.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(new byte[]{1, 2, 3}));
        shadowOf(edit).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(uri));
        // The earlier photo stays the same object and stays on screen, and a toast reports the
        // failure.
        assertSame(photo, PlaybackState.shareBitmap);
        assertEquals(PHOTO, shown(edit.mainImage).getPixel(10, 10));
        assertEquals("Sorry! Failed to load image", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void everyFilterButOriginalChangesThePickedPhoto() {
        Edit_Activity edit = open();
        pick(edit);
        edit.optionsToggle.performClick();
        Set<Integer> looks = new HashSet<>();
        Bitmap original = null;
        // Codes 0 to 20 are tried; code 0 must leave the photo as picked, and every other code
        // must differ from it.
        for (int code = 0; code < 21; code++) {
            filter(edit, code).thumbnail.performClick();
            Bitmap result = shown(edit.mainImage);
            if (code == 0) {
                original = result;
                assertEquals(PHOTO, result.getPixel(10, 10));
            } else {
                assertFalse("filter " + code, result.sameAs(original));
            }
            if (code < 8) {
                looks.add(result.getPixel(10, 10));
            }
        }
        // The first eight codes, 0 to 7, give eight different colours at (10, 10).
        assertEquals(8, looks.size());
    }

    /**
     * Sends one down, one move and one up, all with the same time stamp; when both ends are equal,
     * it is a tap in place.
     */
    private static void gesture(View layer, double x0, double y0, double x1, double y1) {
        long t = SystemClock.uptimeMillis();
        layer.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, (float) x0, (float) y0, 0));
        layer.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, (float) x1, (float) y1, 0));
        layer.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, (float) x1, (float) y1, 0));
    }

    /** Centre x, centre y and width of the sticker on the layer, or null. */
    private static float[] sticker(View layer) {
        Bitmap shot = Bitmap.createBitmap(layer.getWidth(), layer.getHeight(), Bitmap.Config.ARGB_8888);
        layer.draw(new Canvas(shot));
        int w = shot.getWidth(), left = w, right = -1, top = -1, bottom = 0;
        // The snapshot is scanned row by row: the first sticker pixel sets top, the last sets
        // bottom, and the extremes set left and right. If pixels 10 to 19 of a row have the
        // sticker colour, the centre is (10 + 19 + 1) / 2 = 15 and the width is 10. With no
        // sticker pixel, right stays -1 and the result is null.
        for (int i = 0; i < w * shot.getHeight(); i++) {
            if (shot.getPixel(i % w, i / w) == STICKER) {
                left = Math.min(left, i % w);
                right = Math.max(right, i % w);
                top = top < 0 ? i / w : top;
                bottom = i / w;
            }
        }
        return right < 0 ? null : new float[]{(left + right + 1) / 2f, (top + bottom + 1) / 2f, right + 1 - left};
    }

    private static void assertSticker(View layer, double x, double y, double width) {
        // The centre and the width may each be off by up to 6 pixels.
        assertArrayEquals(new float[]{(float) x, (float) y, (float) width}, sticker(layer), 6);
    }

    @Test
    public void stickerHandlesMoveScaleRotateAndRemoveIt() {
        Edit_Activity edit = open();
        edit.findViewById(R.id.btn_sticker).performClick();
        edit.stickerGallery.performItemClick(null, 0, 0);
        View layer = edit.findViewById(R.id.sticker_canvas);
        double x = layer.getWidth() / 2.0, y = layer.getHeight() / 2.0, size = sticker(layer)[2];
        assertSticker(layer, x, y, size);

        // A drag from the centre moves the sticker by (40, 30) without resizing it.
        gesture(layer, x, y, x + 40, y + 30);
        x += 40;
        y += 30;
        assertSticker(layer, x, y, size);
        // Grabbing the point (36, 36) off the centre and moving it to (72, 72), twice as far out,
        // doubles the width.
        gesture(layer, x + 36, y + 36, x + 72, y + 72);
        assertSticker(layer, x, y, 2 * size);
        // From (72, -72) to (102, 0) the distance stays about 102 while the angle turns by 45
        // degrees, so this is a pure rotation.
        gesture(layer, x + 72, y - 72, x + 102, y);
        // After that rotation, the corner that was at (-72, -72) lies at (0, -72 times root 2); a
        // tap there removes the sticker.
        gesture(layer, x, y - 72 * Math.sqrt(2), x, y - 72 * Math.sqrt(2));
        assertNull(sticker(layer));
    }
}
