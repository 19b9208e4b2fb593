/*
 * Grid picker for images or videos that hands the chosen file or files to an editing screen. The
 * static goTo helpers set the static type and pass choice and video extras; initView reads these,
 * and initData asks for media permission before loading the list in the background. Item clicks
 * track one selection or a toggled set, depending on the mode. tv_start checks the selection, then
 * by type writes the path into the destination's static field and starts it, decodes a bitmap
 * first for one type, or for type 39 with "Again" returns the paths as a result.
 */
package flc.ast.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.BaseAc;
import flc.ast.adapter.SelectAdapter;
import flc.ast.databinding.ActivitySelectBinding;
import flc.ast.view.MyTitleView;

import hncs.tapta.play.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import media.MediaLoader;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

public class SelectActivity extends BaseAc<ActivitySelectBinding> {

    /**
     * Value 1 means single choice; any other value, such as the 2 the helpers pass, means multiple
     * choice.
     */
    public static final String choice = "choice"; //单双选模式
    public static final String video = "video"; //是否视频

    /**
     * Static; set by the goTo helpers or directly by other screens before launching, and read by
     * tv_start to pick the destination; an unlisted value makes tv_start do nothing.
     */
    public static int type = 0;
    private SelectAdapter selAdapter;
    /**
     * Items checked in multiple-choice mode, in click order; kept in step with pathList by
     * onItemClickCallback.
     */
    private List<SelectMediaEntity> selectMediaList = new ArrayList<>();
    private List<String> pathList = new ArrayList<>();//选取的文件路径集合
    private SelectMediaEntity selectMedia = null;//选择到的文件
    /**
     * Starts at 0, so the first single-choice click unchecks and refreshes item 0 before checking
     * the clicked item.
     */
    private int oldPosition = 0;//当前选择的位置
    private int choiceMode = 1;//选择模式 默认是单选
    private boolean isVideo = false; //是否是视频
    /**
     * Null when the launching intent has no "Again" extra; a non-empty value makes type 39 return
     * its paths instead of opening the merge screen.
     */
    private String again = "";

    @Override
    public MyTitleView getMyTitle() {
        return mDataBinding.titleView;
    }

    @Override
    public int onCreate() {
        return R.layout.activity_select;
    }

    @Override
    public void initData() {
        getPermission();
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        // Defaults to single choice and images, which applies when a screen starts this activity
        // with a plain Intent.
        choiceMode = intent.getIntExtra(choice, 1);
        isVideo = intent.getBooleanExtra(video, false);
        selAdapter = new SelectAdapter(isVideo);
        mDataBinding.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        mDataBinding.recyclerView.setAdapter(selAdapter);
        selAdapter.setOnItemClickListener(this);
        mDataBinding.setClickListener(this);

        mDataBinding.recyclerView.setHasFixedSize(true);
        mDataBinding.recyclerView.setItemViewCacheSize(20);
        mDataBinding.recyclerView.setDrawingCacheEnabled(true);
        mDataBinding.recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        //从哪个界面添加文件
        again = getIntent().getStringExtra("Again");
    }

    private void getPermission() {
        // Media is loaded only once permission is granted; if it is denied the grid stays empty.
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                .reqPermissionDesc(getString(R.string.get_picture_permission))
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        getData();
                    }

                    @Override
                    public void onDenied(boolean fromSetting) {

                    }
                }).request();
    }

    private void getData() {
        // The media query runs in the background and its result replaces the adapter's list.
        RxUtil.create(new RxUtil.Callback<List<SelectMediaEntity>>() {
            @Override
            public void doBackground(ObservableEmitter<List<SelectMediaEntity>> emitter) {
                // 2 loads videos, 1 loads images
                emitter.onNext(MediaLoader.loadMedia(mContext, isVideo ? 2 : 1));
            }

            @Override
            public void accept(List<SelectMediaEntity> selectMediaEntityList) {
                selAdapter.setList(selectMediaEntityList);
            }
        });
    }

    /**
     * 单双选判断
     */
    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Single choice unchecks the previous item, checks the clicked one and refreshes both
        // rows; clicking the same item again leaves it checked.
        if (choiceMode == 1) {//单选模式
            selectMedia = selAdapter.getItem(position);//获得当前选择到的文件
            selAdapter.getItem(oldPosition).setChecked(false);
            adapter.notifyItemChanged(oldPosition);
            selAdapter.getItem(position).setChecked(true);//当前的选择框状态改变
            oldPosition = position;
            adapter.notifyItemChanged(position);

        } else {
            // Multiple choice toggles the item and adds it to or removes it from both lists, so a
            // second click on the same item undoes the first.
            selAdapter.getItem(position).setChecked(!selAdapter.getItem(position).isChecked());
            adapter.notifyItemChanged(position);
            if (selAdapter.getItem(position).isChecked()) {
                selectMediaList.add(selAdapter.getItem(position));
                pathList.add(selAdapter.getItem(position).getPath());
            } else {
                selectMediaList.remove(selAdapter.getItem(position));
                pathList.remove(selAdapter.getItem(position).getPath());
            }
        }
    }

    /**
     * 单双选判断 下一步操作
     */
    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.tv_start:
                // Single choice needs one item; multiple choice needs at least two, but only while
                // again is null.
                if (choiceMode == 1) {
                    if (selectMedia == null) {
                        ToastUtils.showShort(isVideo ? R.string.please_sel_vid : R.string.please_sel_pic);
                        return;
                    }
                } else {
                    if ((selectMediaList.size() < 2 && again == null)){
                        ToastUtils.showShort(isVideo ? R.string.please_sel_min_vid : R.string.please_sel_min_pic);
                        return;
                    }
                }
                Class target;
                // Each listed type code stores the selected path in its destination's static
                // field, and the shared startActivity below opens that screen.
                switch (type) {
                    case 1:
                        StickersActivity.sPicPath = selectMedia.getPath();
                        target = StickersActivity.class;
                        break;
                    case 31:
                        PhotoClipsActivity.sPhotoPath = selectMedia.getPath();
                        target = PhotoClipsActivity.class;
                        break;
                    case 34:
                        PhotoFilterActivity.sPicPath = selectMedia.getPath();
                        target = PhotoFilterActivity.class;
                        break;

                    case 33:
                        // The image is decoded off the main flow through Glide at half the screen
                        // width and height, then handed to PicAdjustActivity through a static
                        // field; return skips the shared startActivity.
                        RxUtil.create(new RxUtil.Callback<Bitmap>() {
                            @Override
                            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                                int width = DensityUtil.getWith(mContext) / 2;
                                int height = DensityUtil.getHeight(mContext) / 2;
                                try {
                                    FutureTarget<Bitmap> target = Glide.with(mContext)
                                            .asBitmap()
                                            .load(selectMedia.getPath())
                                            .submit(width, height);
                                    emitter.onNext(target.get());
                                } catch (ExecutionException | InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void accept(Bitmap bitmap) {
                                if (bitmap != null) {
                                    PicAdjustActivity.sBitmap = bitmap;
                                    startActivity(PicAdjustActivity.class);
                                }
                            }
                        });
                        return;
                    case 35:
                        BeautyActivity.sPicPath = selectMedia.getPath();
                        target = BeautyActivity.class;
                        break;
                    case 38:
                        VideoSpeedActivity.sVideoPath = selectMedia.getPath();
                        target = VideoSpeedActivity.class;
                        break;
                    case 311:
                        VideoUpendActivity.sVideoPath = selectMedia.getPath();
                        target = VideoUpendActivity.class;
                        break;
                    case 39:
                        // When reopened with "Again", a copy of pathList goes back to the caller
                        // under "videoPath" with RESULT_OK, and the picker closes.
                        if (!TextUtils.isEmpty(again)){
                            Intent intent = new Intent();
                            intent.putStringArrayListExtra("videoPath", new ArrayList<>(pathList));
                            setResult(RESULT_OK,intent);
                            finish();
                            return;
                        }
                        // The list field itself is assigned, not a copy of it.
                        VideoMergeActivity.sVideoPath = pathList;
                        target = VideoMergeActivity.class;
                        break;
                    case 312:
                        VideoFilterActivity.videoPath = selectMedia.getPath();
                        target = VideoFilterActivity.class;
                        break;
                    case 36:
                        RotateActivity.imgPath = selectMedia.getPath();
                        target = RotateActivity.class;
                        break;
                    case 310:
                        VideoRotateActivity.videoPath = selectMedia.getPath();
                        target = VideoRotateActivity.class;
                        break;
                    case 37:
                        VideoBgActivity.videoPath = selectMedia.getPath();
                        target = VideoBgActivity.class;
                        break;
                    default:
                        return;
                }
                startActivity(target);
                break;
            default:
                break;
        }
    }

    /**
     * All four helpers set type before starting the picker; they differ only in the choice value
     * (1 or 2) and the video flag.
     */
    public static void goToPicSingleChoice(Context context, int editType) {
        type = editType;
        Intent intent = new Intent(context, SelectActivity.class);
        intent.putExtra(choice, 1);
        intent.putExtra(video, false);
        context.startActivity(intent);
    }

    public static void goToPicMultipleChoice(Context context, int editType) {
        type = editType;
        Intent intent = new Intent(context, SelectActivity.class);
        intent.putExtra(choice, 2);
        intent.putExtra(video, false);
        context.startActivity(intent);
    }

    public static void goToVideoSingleChoice(Context context, int editType) {
        type = editType;
        Intent intent = new Intent(context, SelectActivity.class);
        intent.putExtra(choice, 1);
        intent.putExtra(video, true);
        context.startActivity(intent);
    }

    public static void goToVideoMultipleChoice(Context context, int editType) {
        type = editType;
        Intent intent = new Intent(context, SelectActivity.class);
        intent.putExtra(choice, 2);
        intent.putExtra(video, true);
        context.startActivity(intent);
    }
}
