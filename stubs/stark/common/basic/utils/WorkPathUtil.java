// Stand-in for the stark library's WorkPathUtil: paths for intermediate files in the app's work dir.
package stark.common.basic.utils;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.Utils;

import java.io.File;

public class WorkPathUtil {

    /** A new .mp4 path in the work dir, named after src. */
    public static String generateVideoFilePath(String src) {
        File dir = new File(Utils.getApp().getFilesDir(), "work");
        dir.mkdirs();
        return new File(dir, FileUtils.getFileNameNoExtension(src) + "_" + System.nanoTime() + ".mp4").getPath();
    }
}
