// Stand-in for the maker's unserved base library (stark.common.basic): asks for runtime
// permissions. "stark.permission.ACCESS_IMAGE_VIDEO" means the device's read permissions for
// images and video. Granted ones report at once; otherwise the top activity asks through a
// headless fragment, showing the description first.
package stark.common.basic.utils;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;

public class StkPermissionHelper {
    private final String[] perms;
    private String desc;
    private ACallback callback;

    public interface ACallback {
        void onGranted();

        void onDenied(boolean fromSetting);
    }

    private StkPermissionHelper(String name) {
        if ("stark.permission.ACCESS_IMAGE_VIDEO".equals(name)) {
            perms = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                    ? new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO}
                    : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
        } else {
            perms = new String[]{name};
        }
    }

    public static StkPermissionHelper permission(String name) {
        return new StkPermissionHelper(name);
    }

    public StkPermissionHelper reqPermissionDesc(String desc) {
        this.desc = desc;
        return this;
    }

    public StkPermissionHelper callback(ACallback callback) {
        this.callback = callback;
        return this;
    }

    public void request() {
        if (granted()) {
            callback.onGranted();
            return;
        }
        FragmentActivity top = (FragmentActivity) ActivityUtils.getTopActivity();
        if (desc != null) ToastUtils.showShort(desc);
        ReqFragment fragment = new ReqFragment();
        fragment.helper = this;
        top.getSupportFragmentManager().beginTransaction().add(fragment, "stk_perm").commitNow();
        fragment.requestPermissions(perms, 1);
    }

    private boolean granted() {
        for (String p : perms) {
            if (ContextCompat.checkSelfPermission(Utils.getApp(), p) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    /** Receives the answer of the system's permission dialog. */
    public static class ReqFragment extends Fragment {
        StkPermissionHelper helper;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (helper == null) return;
            if (helper.granted()) {
                helper.callback.onGranted();
            } else {
                helper.callback.onDenied(false);
            }
        }
    }
}
