/*
 * Stand-in for the droidninja file-picker library (FilePickerBuilder), which no registry serves.
 * Just the calls the app makes: pickPhoto opens FilePickerActivity, where the user taps one of the
 * device's images; its path comes back as a one-item ArrayList<String> under "SELECTED_PHOTOS",
 * result RESULT_OK, request code 233. One tap picks, so at most one photo is ever returned.
 */
package droidninja.filepicker;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

public class FilePickerBuilder {

    public static final int REQUEST_CODE_PHOTO = 233;
    public static final String KEY_SELECTED_PHOTOS = "SELECTED_PHOTOS";

    private int theme;

    public static FilePickerBuilder getInstance() {
        return new FilePickerBuilder();
    }

    /**
     * Kept for the library's call chain; the stand-in always picks exactly one photo.
     */
    public FilePickerBuilder setMaxCount(int maxCount) {
        return this;
    }

    /**
     * Kept for the library's call chain; the stand-in shows no earlier choice.
     */
    public FilePickerBuilder setSelectedFiles(ArrayList<String> selectedFiles) {
        return this;
    }

    public FilePickerBuilder setActivityTheme(int theme) {
        this.theme = theme;
        return this;
    }

    public void pickPhoto(Activity context) {
        context.startActivityForResult(new Intent(context, FilePickerActivity.class)
                .putExtra(FilePickerActivity.EXTRA_THEME, theme), REQUEST_CODE_PHOTO);
    }
}
