// Stand-in for the stark library's FileP2pUtil: copies a private file into the device gallery.
package stark.common.basic.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;

public class FileP2pUtil {

    /** Inserts path as a new "video/mp4" into MediaStore and returns its Uri (null if the copy fails). */
    public static Uri copyPrivateVideoToPublic(Context context, String path) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.DISPLAY_NAME, new File(path).getName());
        values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        ContentResolver resolver = context.getContentResolver();
        Uri uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        try (OutputStream os = resolver.openOutputStream(uri)) {
            Files.copy(new File(path).toPath(), os);
            return uri;
        } catch (IOException e) {
            return null;
        }
    }
}
