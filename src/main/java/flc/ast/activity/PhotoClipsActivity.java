/*
 * Crops the image at the static path sPhotoPath. It shows the image fitted to the screen with a
 * CropImageView overlay whose starting rectangle matches the displayed bitmap. Ratio choices
 * appear in a horizontal list through CropAdapter, whose listener is a PhotoClipsCropListener.
 * Confirm maps the crop rectangle from view coordinates back to image pixels using the inverse of
 * the display matrix, crops on a background thread and shows the result. Save writes a JPEG and
 * closes this screen and SelectActivity; back from the confirm view restores the original image
 * and the overlay.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.stark.imgedit.model.RatioItem;
import com.stark.imgedit.view.CropImageView;
import com.stark.imgedit.view.imagezoom.ImageViewTouchBase;

import flc.ast.BaseAc;
import flc.ast.adapter.CropAdapter;
import flc.ast.databinding.ActivityPhotoClipsBinding;
import flc.ast.view.MyTitleView;

import hncs.tapta.play.R;

import matrix.ImageMatrixHelper;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import image.ImageUtil;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;

public class PhotoClipsActivity extends BaseAc<ActivityPhotoClipsBinding> {
    public static String sPhotoPath;
    /**
     * Shared by all instances and filled once when the class loads. Each value is the first number
     * divided by the second, so "3:4" is 0.75, and -1 marks the free ratio.
     */
    private static List<RatioItem> dataList = new ArrayList<>();

    static {
        dataList.add(new RatioItem("自由", -1f, R.drawable.ziy1));
        dataList.add(new RatioItem("1:1", 1f, R.drawable.vv11));
        dataList.add(new RatioItem("1:2", 1 / 2f, R.drawable.vv12));
        dataList.add(new RatioItem("1:3", 1 / 3f, R.drawable.vv13));
        dataList.add(new RatioItem("2:3", 2 / 3f, R.drawable.vv23));
        dataList.add(new RatioItem("3:4", 3 / 4f, R.drawable.vv34));
    }

    public int mode = 0;
    public CropImageView mCropView;
    private CropAdapter mCropAdapter;
    private Bitmap saveBitmap;
    private boolean isSave = false;

    /**
     * Must run after mCropAdapter is created, because it assigns the adapter's listener; initData
     * keeps that order.
     */
    private void onShow() {
        mode = 3;
        mCropView = mDataBinding.cropImageView;
        mCropView.setVisibility(View.VISIBLE);
        mDataBinding.imageView.setImageBitmap(ImageUtil.getBitmap(sPhotoPath));

        mDataBinding.imageView.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
        mDataBinding.imageView.setScaleEnabled(false);
        //调整大小
        mDataBinding.imageView.post(new Runnable() {
            @Override
            public void run() {
                RectF rect = mDataBinding.imageView.getBitmapRect();
                mDataBinding.cropImageView.setCropRect(rect);
            }
        });
        mCropAdapter.listener = new PhotoClipsCropListener(this);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_photo_clips;
    }

    @Override
    public MyTitleView getMyTitle() {
        return null;
    }

    @Override
    public void initView() {
        mDataBinding.setClickListener(this);
        mDataBinding.titleView.setClickIvBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isSave = false;
                mDataBinding.titleView.setVisibility(View.GONE);
                mDataBinding.stickersLayout.setVisibility(View.VISIBLE);
                mDataBinding.actionTextView.setVisibility(View.GONE);
                // The file is decoded again, replacing the cropped preview with the original
                // image.
                mDataBinding.imageView.setImageBitmap(ImageUtil.getBitmap(sPhotoPath));
                mDataBinding.cropImageView.setVisibility(View.VISIBLE);
            }
        });

    }

    @Override
    public void initData() {
        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        mCropAdapter = new CropAdapter(dataList);
        mDataBinding.recyclerView.setAdapter(mCropAdapter);
        onShow();
    }

    @Override
    public void onBackPressed() {
        if (isSave) {
            isSave = false;
            mDataBinding.titleView.setVisibility(View.GONE);
            mDataBinding.stickersLayout.setVisibility(View.VISIBLE);
            mDataBinding.actionTextView.setVisibility(View.GONE);
            mDataBinding.imageView.setImageBitmap(ImageUtil.getBitmap(sPhotoPath));
            mDataBinding.cropImageView.setVisibility(View.VISIBLE);

        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        // Ignores rapid repeat taps, which would otherwise start several crops or saves.
        if (FastClickUtil.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.ivConfirm:
                isSave = true;
                // The crop runs asynchronously; the UI switches to the save view at once, and the
                // result appears when accept runs.
                applyCropImage();//确认的时候直接进行裁剪
                mDataBinding.titleView.setVisibility(View.VISIBLE);
                mDataBinding.stickersLayout.setVisibility(View.GONE);
                mDataBinding.actionTextView.setVisibility(View.VISIBLE);

                break;
            case R.id.tvSave:
                // Saved on the main thread as JPEG. saveBitmap is set only when a crop has
                // delivered its result.
                ImageUtil.saveBitmap(saveBitmap, Bitmap.CompressFormat.JPEG);
                ToastUtils.showShort(getString(R.string.save_sys_gallery_tip));
                ActivityUtils.finishActivity(SelectActivity.class);
                finish();
                break;

            default:
                // Any other id is passed to the base class handler.
                super.onClick(v);
                break;
        }
    }


    /**
     * 裁剪
     */
    public void applyCropImage() {
        showDialog(getString(R.string.handling));
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                //裁剪矩形
                RectF rectF = mCropView.getCropRect();
                //图片显示的Matrix
                Matrix matrix = mDataBinding.imageView.getImageViewMatrix();
                // The display matrix is copied out as its nine 3x3 values so ImageMatrixHelper can
                // invert it.
                float[] values = new float[9];
                matrix.getValues(values);
                //取逆矩阵
                ImageMatrixHelper inverse = new ImageMatrixHelper(values).invert();
                //把裁剪矩形映射到原图坐标
                Matrix inverseMatrix = new Matrix();
                inverseMatrix.setValues(inverse.getValues());
                inverseMatrix.mapRect(rectF);

                Bitmap sourceBitmap = ImageUtil.getBitmap(sPhotoPath);
                // The float edges are truncated to int, so a left edge of 100.7 becomes pixel 100.
                // The crop is taken from a fresh decode of the same file the view displays.
                Bitmap resultBitmap = Bitmap.createBitmap(sourceBitmap, (int)rectF.left, (int)rectF.top, (int)rectF.width(), (int)rectF.height());

                emitter.onNext(resultBitmap);
            }

            @Override
            public void accept(Bitmap bitmap) {
                dismissDialog();
                if (bitmap != null) {
                    mDataBinding.imageView.setImageBitmap(bitmap);
                    mDataBinding.cropImageView.setVisibility(View.GONE);
                    // Kept for tvSave, which writes this bitmap.
                    saveBitmap = bitmap;
                }
            }
        });
    }
}
