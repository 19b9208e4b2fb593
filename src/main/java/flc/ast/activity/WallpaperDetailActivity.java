/*
 * Shows a swipeable banner of wallpapers from the static result list, starting at pos, and lets
 * the user collect, download or share the current one. pos is updated on each page change, so
 * every button acts on the page in view, and the collect flag is refreshed to match. Collection
 * changes go through the CollectManager singleton and are announced on EventBus with message and
 * pos. Download asks for a media permission, then saves a timestamped jpg publicly. Share
 * downloads the image and passes the file to a share intent.
 */
package flc.ast.activity;

import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.stark.downloader.Downloader;
import com.stark.downloader.FailCause;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.listener.OnPageChangeListener;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityWallpaperDetailBinding;
import flc.ast.view.MyTitleView;

import event.MessageEvent;

import hncs.tapta.play.R;

import collect.CollectManager;

import java.io.File;
import java.util.List;

import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.StkPermissionHelper;
import stark.common.basic.utils.UriUtil;
import stark.common.bean.StkResBean;

import org.greenrobot.eventbus.EventBus;

public class WallpaperDetailActivity extends BaseAc<ActivityWallpaperDetailBinding> implements OnPageChangeListener {

    private CollectManager collect;
    /**
     * result and pos must be set before the activity starts. initView calls result.get(pos), so
     * pos must be a valid index into result.
     */
    public static List<StkResBean> result;
    public static int pos;
    /**
     * Sent unchanged in each MessageEvent, together with pos.
     */
    public static String message = "";

    @Override
    public int onCreate() {
        return R.layout.activity_wallpaper_detail;
    }

    @Override
    public MyTitleView getMyTitle() {
        return mDataBinding.myTitle;
    }

    @Override
    public void initView() {
        collect = CollectManager.getInstance();
        mDataBinding.setClickListener(this);
        // The banner opens on page pos rather than on the first item.
        mDataBinding.banner.setStartPosition(pos);
        mDataBinding.banner.setAdapter(new BannerImageAdapter<StkResBean>(result) {
            @Override
            public void onBindView(BannerImageHolder holder, StkResBean data, int position, int size) {
                // Each page loads its bean's URL into the holder's image view with Glide.
                Glide.with(holder.imageView).load(data.getUrl()).into(holder.imageView);
            }
        }).addBannerLifecycleObserver(this);
        mDataBinding.banner.addOnPageChangeListener(this);
        // The collect flag starts out matching whether the opening item is already collected.
        mDataBinding.setDrawableFlag(collect.isCollect(result.get(pos)));
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.tvCollection:
                StkResBean bean = result.get(pos);
                // Toggles the item: it is removed if collected and added otherwise. The state is
                // then read again, so the flag shows what the manager now holds.
                if (collect.isCollect(result.get(pos))) {
                    collect.del(bean);
                } else {
                    collect.add(bean);
                }
                mDataBinding.setDrawableFlag(collect.isCollect(result.get(pos)));
                // Posted after the change, so subscribers see the updated collection for the item
                // at pos.
                EventBus.getDefault().post(new MessageEvent(message, pos));
                break;
            case R.id.tvDownload:
                getPermission();
                break;
            case R.id.tvShare:
                share();
                break;
        }
    }

    private void getPermission() {
        // Download goes ahead only in onGranted. A denial, including one from settings, does
        // nothing.
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
            .reqPermissionDesc(getString(R.string.download_permission_pic))
            .callback(new StkPermissionHelper.ACallback() {
                @Override
                public void onDenied(boolean fromSetting) {
                }

                @Override
                public void onGranted() {
                    handleClickDownload();
                }
            })
            .request();
    }

    private void handleClickDownload() {
        showDialog(getString(R.string.handling));
        Downloader.newTask(this)
            .url(result.get(pos).getUrl())
            .saveToPublic(true)
            .fileName(System.currentTimeMillis() + ".jpg")
            .start(new Downloader.ICallback() {
                @Override
                public void onStart(int totalCount) {
                }

                @Override
                public void onProgress(long progress, long max, int curCount) {
                }

                @Override
                public void onComplete(@NonNull Uri savePath) {
                    dismissDialog();
                    ToastUtils.showShort(getString(R.string.downloadSuccess));
                }

                @Override
                public void onFail(FailCause cause) {
                    dismissDialog();
                    // On failure, the dialog is closed and the cause's toString is shown as a
                    // toast.
                    ToastUtils.showShort(cause.toString());
                }
            });
    }

    private void share() {
        showDialog(getString(R.string.handling));
        // This task is not saved publicly. On completion, its Uri is converted to a File and
        // shared as an image.
        Downloader.newTask(this)
            .url(result.get(pos).getUrl())
            .start(new Downloader.ICallback() {
                @Override
                public void onStart(int totalCount) {

                }

                @Override
                public void onProgress(long progress, long max, int curCount) {

                }

                @Override
                public void onComplete(@NonNull Uri savePath) {
                    dismissDialog();
                    File img = UriUtil.uri2File(savePath);
                    IntentUtil.shareImage(mContext, "", img);
                }

                @Override
                public void onFail(FailCause cause) {
                    dismissDialog();
                    ToastUtils.showShort(cause.toString());
                }
            });
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeping pos in step with the banner makes collect, download and share target the visible
        // page.
        pos = position;
        mDataBinding.setDrawableFlag(collect.isCollect(result.get(position)));
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
