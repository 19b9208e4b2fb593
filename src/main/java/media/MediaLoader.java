package media;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.stark.picselect.entity.SelectMediaEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the device's images (type 1) or videos (type 2) from the MediaStore, newest first.
 */
public class MediaLoader {
    public static List<SelectMediaEntity> loadMedia(Context context, int type) {
        // Any type other than 2 loads images.
        boolean video = type == 2;
        Uri uri = video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = video
                ? new String[]{MediaStore.MediaColumns.DATA, MediaStore.Video.VideoColumns.DURATION}
                : new String[]{MediaStore.MediaColumns.DATA};
        List<SelectMediaEntity> list = new ArrayList<>();
        // The mime filter keeps each table to its own kind (it is implied on a device).
        try (Cursor cursor = context.getContentResolver().query(uri, projection,
                MediaStore.MediaColumns.MIME_TYPE + " LIKE ?", new String[]{video ? "video/%" : "image/%"},
                MediaStore.MediaColumns.DATE_ADDED + " DESC, " + MediaStore.MediaColumns._ID + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                // Column 1 is DURATION only because of the projection order. Images get a duration
                // of 0.
                list.add(new SelectMediaEntity(cursor.getString(0), video ? cursor.getLong(1) : 0));
            }
        }
        // Empty when the query returns no cursor or no rows; try-with-resources skips closing a
        // null cursor.
        return list;
    }
}
