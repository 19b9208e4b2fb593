// Stand-in for the stark library's FileUtil: new file paths under the app's private files dir.
package stark.common.basic.utils;

import com.blankj.utilcode.util.Utils;

import java.io.File;

public class FileUtil {

    /** A new file path in dirName (e.g. "/myTemp") with extension ext (e.g. ".mp4"). */
    public static String generateFilePath(String dirName, String ext) {
        File dir = new File(Utils.getApp().getFilesDir(), dirName);
        dir.mkdirs();
        return new File(dir, System.nanoTime() + ext).getPath();
    }
}
