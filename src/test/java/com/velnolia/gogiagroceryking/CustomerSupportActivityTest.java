/*
 * Walks the support flow from the question list to a raised issue inside Robolectric.
 * FakeMediaStore is registered under MediaStore's authority, so image queries and inserts go to an
 * in-memory path list, and storage and camera permissions are granted. The second question opens
 * SupportDetailActivity, whose raise-issue card shows RaiseIssueBottomFragment. Its attach area
 * leads through a chooser to the file picker or the camera. Each result is handed back with
 * receiveResult, and the resolved file path is checked through the latest toast. Submitting the
 * sheet toasts and removes it.
 */
package com.velnolia.gogiagroceryking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.velnolia.gogiagroceryking.view.activity.CustomerSupportActivity;
import com.velnolia.gogiagroceryking.view.activity.SupportDetailActivity;
import com.velnolia.gogiagroceryking.view.fragments.RaiseIssueBottomFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import droidninja.filepicker.FilePickerActivity;

/** A support question leads to a raised issue with an image from the gallery (file-picker stand-in) or the camera. */
@RunWith(RobolectricTestRunner.class)
public class CustomerSupportActivityTest {

    /** The device's image store: one image in the gallery, and what the camera's thumbnail is saved as. */
    public static class FakeMediaStore extends ContentProvider {
        /**
         * Paths indexed by row id: index 0 is the gallery image seeded in onCreate, and later
         * indexes are camera files added by insert. The list is static, so every provider instance
         * shares it.
         */
        static final List<String> PATHS = new ArrayList<>();

        @Override
        public boolean onCreate() {
            // Clearing before seeding leaves exactly one gallery image whenever a provider is
            // created, so the first insert gets id 1, the URI the test registers an output stream
            // for.
            PATHS.clear();
            PATHS.add("/sdcard/DCIM/shelf.jpg");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            // A URI ending in digits is a lookup of one row by id (e.g. ending /1 returns
            // PATHS.get(1)); any other URI gets one row per stored path.
            if (uri.getLastPathSegment().matches("\\d+")) {
                cursor.addRow(new Object[]{PATHS.get((int) ContentUris.parseId(uri))});
            } else {
                for (String path : PATHS) cursor.addRow(new Object[]{path});
            }
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The file name uses the size before adding, so the first insert after onCreate names
            // camera1.jpg and returns id 1 (new size 2 minus 1).
            PATHS.add("/sdcard/Pictures/camera" + PATHS.size() + ".jpg");
            return ContentUris.withAppendedId(uri, PATHS.size() - 1);
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            // Reports one row changed without storing anything; delete below reports none.
            return 1;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public String getType(Uri uri) {
            // Every URI is reported as JPEG, whatever it points to.
            return "image/jpeg";
        }
    }

    @Test
    public void questionLeadsToRaisedIssueWithImage() {
        // Registering under MediaStore.AUTHORITY sends the activity's MediaStore queries and
        // inserts to FakeMediaStore; create runs onCreate, which seeds the gallery image.
        Robolectric.buildContentProvider(FakeMediaStore.class).create(MediaStore.AUTHORITY);
        // Granted before the flow starts, since pick asserts that the attach tap shows the chooser
        // dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);

        CustomerSupportActivity support = Robolectric.buildActivity(CustomerSupportActivity.class).setup().get();
        RecyclerView questions = support.findViewById(R.id.rv_qns);
        String[] asked = support.getResources().getStringArray(R.array.support_questions);
        assertEquals(asked.length, questions.getAdapter().getItemCount());
        // A RecyclerView creates no child views until measured and laid out, so getChildAt(1)
        // depends on layOut.
        layOut(questions);
        questions.getChildAt(1).findViewById(R.id.rl_bg).performClick();
        Intent detailIntent = shadowOf(support).getNextStartedActivity();
        // Row index 1, the second question, carries id "2" in the detail intent.
        assertEquals("2", detailIntent.getStringExtra("id"));

        SupportDetailActivity detail = Robolectric.buildActivity(SupportDetailActivity.class, detailIntent).setup().get();
        assertEquals(asked[1], ((TextView) detail.findViewById(R.id.tv_question)).getText().toString());
        detail.findViewById(R.id.card_raiseissue).performClick();
        // Idling runs the queued fragment transaction, so the sheet is in the fragment manager
        // before the scan.
        shadowOf(Looper.getMainLooper()).idle();
        RaiseIssueBottomFragment sheet = null;
        // Keeps the last RaiseIssueBottomFragment found; if there is none, sheet stays null and
        // getView fails.
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            if (f instanceof RaiseIssueBottomFragment) sheet = (RaiseIssueBottomFragment) f;
        }
        View view = sheet.getView();
        assertEquals(3, ((Spinner) view.findViewById(R.id.visitStatusSpinner)).getAdapter().getCount());
        ShadowActivity shadowDetail = shadowOf(detail);

        // Gallery: the file-picker stand-in lists the device's images and hands back the one tapped.
        pick(view, 1);
        // The intent returned here is the one passed to receiveResult, which lets Robolectric
        // match the result to the request code the activity used.
        Intent pickIntent = shadowDetail.getNextStartedActivityForResult().intent;
        assertEquals(FilePickerActivity.class.getName(), pickIntent.getComponent().getClassName());
        FilePickerActivity picker = Robolectric.buildActivity(FilePickerActivity.class, pickIntent).setup().get();
        // The picker's content root holds its list as the first child; position 0 is the first row
        // FakeMediaStore returned, the seeded gallery image.
        ListView list = (ListView) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        list.performItemClick(null, 0, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        shadowDetail.receiveResult(pickIntent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        // The toast shows the resolved path, so this confirms the returned URI was mapped back
        // through FakeMediaStore to the seeded file.
        assertEquals("/sdcard/DCIM/shelf.jpg", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, view.findViewById(R.id.iv_document).getVisibility());

        // Camera: its thumbnail is saved to the image store and that file is attached.
        pick(view, 0);
        // Registered before the camera result arrives, so the thumbnail written to id 1, the URI
        // the first insert returns, has a stream to go to.
        shadowOf(detail.getContentResolver()).registerOutputStream(
                ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), new ByteArrayOutputStream());
        Intent cameraIntent = shadowDetail.getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, cameraIntent.getAction());
        // The camera result carries an 8x8 bitmap under "data", the thumbnail the activity saves
        // into the image store.
        shadowDetail.receiveResult(cameraIntent, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        // camera1.jpg is the name insert gave id 1, so this path shows the thumbnail was inserted
        // and then resolved by query.
        assertEquals("/sdcard/Pictures/camera1.jpg", ShadowToast.getTextOfLatestToast());

        view.findViewById(R.id.card_submit).performClick();
        // Idling lets the submit toast and the sheet's removal run; isAdded being false then shows
        // the sheet was dismissed.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Issue Submitted", ShadowToast.getTextOfLatestToast());
        assertFalse(sheet.isAdded());
    }

    /** Taps the attach area (the permissions are granted) and the chooser's item: 0 camera, 1 gallery. */
    private static void pick(View sheet, int item) {
        // Idling after the click lets the chooser dialog show before it is fetched; the item index
        // follows the order stated above.
        sheet.findViewById(R.id.rl_select_document).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(chooser.isShowing());
        shadowOf(chooser).clickOnItem(item);
    }

    /**
     * Exact 1080x1920 specs give the list a fixed screen-sized area, so it creates views for its
     * visible rows.
     */
    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }
}
