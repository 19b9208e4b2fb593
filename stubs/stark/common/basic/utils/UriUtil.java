// Stand-in for stark's UriUtil: the file behind a file:// Uri.
package stark.common.basic.utils;

import android.net.Uri;

import java.io.File;

public class UriUtil {
    public static File uri2File(Uri uri) {
        return new File(uri.getPath());
    }
}
