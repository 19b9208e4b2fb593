// Stand-in for stark's UriUtil: the file behind a file:// Uri or a media store content Uri.
package stark.common.basic.utils;

import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.blankj.utilcode.util.Utils;

import java.io.File;

public class UriUtil {
    public static File uri2File(Uri uri) {
        if ("file".equals(uri.getScheme())) return new File(uri.getPath());
        try (Cursor c = Utils.getApp().getContentResolver().query(uri,
                new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            return c != null && c.moveToFirst() ? new File(c.getString(0)) : null;
        }
    }
}
