/*
 * A bottom sheet for raising an issue: it shows a spinner of fixed entries, lets the user attach
 * one image, and dismisses itself on submit. Tapping the document area asks Dexter for storage and
 * camera permissions, and the choice dialog opens only when all three are granted. Both the camera
 * and the file picker report back through onActivityResult, which stores the chosen path in
 * filePaths and userDocumentPath, hides the placeholder text and loads the image with Glide. A
 * camera result arrives as a Bitmap, so it is first inserted into MediaStore and its file path is
 * read back through getImageUri and getRealPathFromURI.
 */
package com.velnolia.gogiagroceryking.view.fragments;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.velnolia.gogiagroceryking.R;

import droidninja.filepicker.FilePickerBuilder;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class RaiseIssueBottomFragment extends BottomSheetDialogFragment {

    @BindView(R.id.visitStatusSpinner)
    Spinner visitStatusSpinner;
    @BindView(R.id.rl_select_document)
    RelativeLayout rl_select_document;
    @BindView(R.id.tv_document)
    TextView tv_document;
    @BindView(R.id.iv_document)
    ImageView iv_document;

    @BindView(R.id.card_submit)
    CardView card_submit;

    private Context context;
    /**
     * Empty until an image is chosen; after that it holds the first path in filePaths, whichever
     * route supplied it.
     */
    private String userDocumentPath = "";
    /**
     * Request code passed to startActivityForResult for the camera and matched by the
     * CAMERA_REQUEST case in onActivityResult.
     */
    private static final int CAMERA_REQUEST = 1888;

    private int SELECT_IMAGE_REQ = 100;
    /**
     * Cleared before each result is stored, so it holds at most one path. It is also handed to the
     * picker as the already selected files, so the last pick shows as selected.
     */
    private ArrayList<String> filePaths = new ArrayList<>();
    private final int CODE_FOR_READ_PERMISSION = 101;
    private final int CODE_FOR_WRITE_PERMISSION = 102;


    /**
     * The arguments Bundle is empty, and nothing in this class reads it.
     */
    public static RaiseIssueBottomFragment newInstance() {
        Bundle args = new Bundle();
        RaiseIssueBottomFragment fragment = new RaiseIssueBottomFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.raise_isuue_layout, container, false);
        // Kept for later use by the toasts, the chooser dialog and Glide, which all run after the
        // view exists.
        context = getContext();
        // Binding must come before the listeners below, because the bound view fields are null
        // until then.
        ButterKnife.bind(this, view);
        // The first entry acts as a header row in the spinner; the list is built fresh on every
        // onCreateView.
        final List<String> serialNumberList = new LinkedList<>();
        serialNumberList.add("--- Available ---");
        serialNumberList.add("Booking 1");
        serialNumberList.add("Booking 1");


        ArrayAdapter<String> bookingNumberAdapter = new ArrayAdapter<String>(context, R.layout.spinner_items, serialNumberList);
        visitStatusSpinner.setAdapter(bookingNumberAdapter);

        // Permissions are checked on every tap, so the chooser can open only after a fresh grant
        // report.
        rl_select_document.setOnClickListener(v ->
                requestStoragePermission());

        // Dismisses the sheet first and then shows the toast through the saved context.
        card_submit.setOnClickListener(v -> {
            dismiss();
            Toast.makeText(context, "Issue Submitted", Toast.LENGTH_SHORT).show();

        });

        return view;
    }

    /**
     * All three permissions are requested together and judged as one report. The rationale
     * callback continues the request without showing an explanation. onSameThread delivers the
     * callbacks on the thread that called check.
     */
    private void requestStoragePermission() {
        Dexter.withActivity(getActivity())
                .withPermissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {
                if (report.areAllPermissionsGranted()) {
                    openChooser();
                } else if (!report.areAllPermissionsGranted()) {
                    Toast.makeText(context, "Please Grant All Permissions Upload Document", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                token.continuePermissionRequest();
            }
        }).withErrorListener(new PermissionRequestErrorListener() {
            @Override
            public void onError(DexterError error) {
                Toast.makeText(context, "Error occurred! " + error.toString(), Toast.LENGTH_SHORT).show();
            }
        }).onSameThread().check();
    }

    private void openChooser() {
        // The index of each entry is the item value passed to onClick: 0 starts the camera and 1
        // starts the picker.
        final CharSequence[] items = {"Capture Image", "Pick Image From Gallery"};
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (item == 0) {// Capture Image
                    Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // Started from the fragment, so the result comes back to this fragment's
                    // onActivityResult with CAMERA_REQUEST.
                    startActivityForResult(cameraIntent, CAMERA_REQUEST);
                } else if (item == 1) {//pick image from gallery
                    // The picker is limited to one photo and is started from the host activity, so
                    // its result reaches case 233 below only if that activity passes it on to this
                    // fragment.
                    FilePickerBuilder.getInstance().setMaxCount(1)
                            .setSelectedFiles(filePaths)
                            .setActivityTheme(R.style.LibAppTheme)
                            .pickPhoto(getActivity());


                }
            }
        });

        builder.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 233:/*get image file picker chooser*/
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // Clearing before addAll leaves exactly the picker's selection, which is at
                    // most one path because of setMaxCount(1).
                    filePaths.clear();
                    filePaths.addAll(data.getStringArrayListExtra("SELECTED_PHOTOS"));

                    tv_document.setVisibility(View.GONE);
                    iv_document.setVisibility(View.VISIBLE);
                    Glide.with(context).load(filePaths.get(0))
                            .into(iv_document);
                    userDocumentPath = filePaths.get(0);
                    Toast.makeText(context, userDocumentPath, Toast.LENGTH_SHORT).show();
                }
                break;

            case CAMERA_REQUEST:/*get image from camera capture*/
                if (resultCode == Activity.RESULT_OK && data != null) {
                    filePaths.clear();
                    // ACTION_IMAGE_CAPTURE without an output Uri returns only a small thumbnail
                    // Bitmap in the "data" extra.
                    final Bitmap photo = (Bitmap) data.getExtras().get("data");
                    // Bitmap, then MediaStore insert, then content Uri, then DATA path; a null at
                    // any step leaves filePaths empty.
                    String path = getRealPathFromURI(getImageUri(context, photo));
                    if (path != null) filePaths.add(path);
                    // Nothing is shown when the thumbnail could not be stored.
                    if (filePaths.size() != 0) {
                        tv_document.setVisibility(View.GONE);
                        iv_document.setVisibility(View.VISIBLE);

                        Glide.with(context).load(filePaths.get(0))
                                .into(iv_document);
                        userDocumentPath = filePaths.get(0);
                        Toast.makeText(getContext(), userDocumentPath, Toast.LENGTH_SHORT).show();

                    }
                }
                break;
        }
    }

    /**
     * The JPEG bytes written to the stream are never used; insertImage encodes the Bitmap on its
     * own. insertImage returns null when the insert fails, and the Uri is then null.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return path == null ? null : Uri.parse(path);
    }

    /**
     * This depends on the MediaStore DATA column holding a file path; a null uri gives null. The
     * cursor is not checked for null or for being empty before it is read.
     */
    public String getRealPathFromURI(Uri uri) {
        if (uri == null) return null;
        Cursor cursor = getActivity().getContentResolver().query(uri, null, null, null, null);
        cursor.moveToFirst();
        int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
        String path = cursor.getString(idx);
        cursor.close();
        return path;
    }
}
