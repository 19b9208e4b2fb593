/*
 * Lets the user apply skin smoothing and whitening to the image at the static path sPicPath, which
 * must be set before this screen starts. initView loads the full-size bitmap and, on a background
 * thread, a half-screen-sized display copy. Releasing either seek bar reruns both effects together
 * on a fresh copy of the full-size bitmap. Confirm switches to a save view; back or the title back
 * button returns to editing and resets both bars to 0. Save writes a PNG and closes this screen
 * and SelectActivity.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.SeekBar;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.stark.imgedit.fliter.PhotoProcessing;
import com.stark.imgedit.view.imagezoom.ImageViewTouchBase;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityBeautyBinding;
import flc.ast.view.MyTitleView;

import hncs.tapta.play.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.concurrent.ExecutionException;

import image.ImageUtil;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.RxUtil;

public class BeautyActivity extends BaseAc<ActivityBeautyBinding> implements SeekBar.OnSeekBarChangeListener {

    public static String sPicPath;
    private boolean isSave = false;//确认后是否保存
    /**
     * Full-resolution source. doBeautyTask copies it on every run, so effects are never stacked on
     * an earlier result.
     */
    private Bitmap mCurrentBitmap;//当前图片
    public int color;
    /**
     * Holds the scaled-down display bitmap. This is what a reset shows again and what tvSave
     * writes to disk when both bars are 0.
     */
    private Bitmap saveBimap;
    /**
     * Result of the last doBeautyTask run with a nonzero bar. It is built from mCurrentBitmap, not
     * from the smaller display copy.
     */
    private Bitmap mBeautyBitmap;//磨皮美白后的图片

    @Override
    public int onCreate() {
        return R.layout.activity_beauty;
    }

    @Override
    public MyTitleView getMyTitle() {
        return null;
    }

    @Override
    public void initView() {
        mDataBinding.setClickListener(this);
        mDataBinding.skinGrindingSeekBar.setOnSeekBarChangeListener(this);
        mDataBinding.whiteningSeekBar.setOnSeekBarChangeListener(this);

        // Decoded synchronously on the main thread; the display copy below depends on it.
        mCurrentBitmap = ImageUtil.getBitmap(sPicPath);
        color = Color.parseColor("#03060E");
        //压缩显示的图片
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                //这里加载小图
                int width = DensityUtil.getWith(mContext) / 2;
                int height = DensityUtil.getHeight(mContext) / 2;
                try {
                   // get() blocks this background thread until Glide finishes. On failure the
                   // exception is only printed and nothing is emitted, so saveBimap keeps its
                   // previous value.
                   emitter.onNext(Glide.with(mContext)
                            .asBitmap()
                            .load(mCurrentBitmap)
                            .submit(width, height)
                            .get());
                } catch (ExecutionException | InterruptedException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void accept(Bitmap bitmap) {
                if (bitmap != null) {
                    saveBimap = bitmap;
                    mDataBinding.imageViewTouch.setImageBitmap(bitmap);
                }
            }
        });
        // Shows the whole picture within the view and turns off pinch zoom.
        mDataBinding.imageViewTouch.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
        mDataBinding.imageViewTouch.setScaleEnabled(false);
        // The title back arrow performs the same reset as onBackPressed does in the save view.
        mDataBinding.titleView.setClickIvBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isSave = false;
                mDataBinding.titleView.setVisibility(View.GONE);
                mDataBinding.beautyLayout.setVisibility(View.VISIBLE);
                mDataBinding.actionTextView.setVisibility(View.GONE);
                mDataBinding.imageViewTouch.setImageBitmap(saveBimap);
                mDataBinding.skinGrindingSeekBar.setProgress(0);
                mDataBinding.whiteningSeekBar.setProgress(0);
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivCancel://取消
                onBackPressed();
                break;
            case R.id.tvSkinGrinding://磨皮
                clearSelection();
                mDataBinding.skinGrindingSeekBar.setVisibility(View.VISIBLE);
                mDataBinding.firstTextView.setTextColor(color);
                mDataBinding.skinGrindingView.setVisibility(View.VISIBLE);
                break;
            case R.id.tvWhitening://美白
                clearSelection();
                mDataBinding.secondTextView.setTextColor(color);
                mDataBinding.whiteningView.setVisibility(View.VISIBLE);
                mDataBinding.whiteningSeekBar.setVisibility(View.VISIBLE);
                break;
            case R.id.ivConfirm://确定
                isSave = true;//保存
                mDataBinding.titleView.setVisibility(View.VISIBLE);
                mDataBinding.beautyLayout.setVisibility(View.GONE);
                mDataBinding.actionTextView.setVisibility(View.VISIBLE);
                break;
            case R.id.tvSave://保存
                showDialog(getString(R.string.saving));
                // With both bars at 0, doBeautyTask returns early and leaves mBeautyBitmap as it
                // was. For example, after smoothing at 30 and dragging back to 0, mBeautyBitmap
                // still holds the 30 result, so the display copy is chosen here instead.
                boolean noEffect = mDataBinding.skinGrindingSeekBar.getProgress() == 0 && mDataBinding.whiteningSeekBar.getProgress() == 0;
                Bitmap result = noEffect ? saveBimap : mBeautyBitmap;
                RxUtil.create(new RxUtil.Callback<File>() {
                    @Override
                    public void doBackground(ObservableEmitter<File> emitter) {
                        File saveFile = ImageUtil.saveBitmap(result , Bitmap.CompressFormat.PNG);
                        emitter.onNext(saveFile);
                    }

                    @Override
                    public void accept(File file) {
                        dismissDialog();
                        ToastUtils.showShort(R.string.save_success) ;
                        // Closes any open SelectActivity together with this screen, so the user
                        // does not return to the picker.
                        ActivityUtils.finishActivity(SelectActivity.class);
                        finish();
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Greys out both tabs and hides both bars and indicators. It runs before one tab is
     * highlighted, so only the chosen bar stays visible.
     */
    private void clearSelection() {
        // This local colour shadows the field, which holds the highlight colour.
        int color = Color.parseColor("#B3B4B6");
        mDataBinding.firstTextView.setTextColor(color);
        mDataBinding.secondTextView.setTextColor(color);
        mDataBinding.whiteningView.setVisibility(View.GONE);
        mDataBinding.skinGrindingView.setVisibility(View.GONE);
        mDataBinding.whiteningSeekBar.setVisibility(View.GONE);
        mDataBinding.skinGrindingSeekBar.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // isSave is true only in the view opened by ivConfirm. There, back returns to editing
        // instead of leaving the screen.
        if (isSave) {
            isSave = false;
            mDataBinding.titleView.setVisibility(View.GONE);
            mDataBinding.beautyLayout.setVisibility(View.VISIBLE);
            mDataBinding.actionTextView.setVisibility(View.GONE);
            mDataBinding.imageViewTouch.setImageBitmap(saveBimap);
            mDataBinding.skinGrindingSeekBar.setProgress(0);
            mDataBinding.whiteningSeekBar.setProgress(0);
        } else {
            super.onBackPressed();
        }
    }


    /**
     * Progress is applied only when a drag ends, in onStopTrackingTouch, not while the thumb
     * moves.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Either bar triggers a run, and the run reads both bars, so the two effects are always
        // applied together.
        doBeautyTask();
    }

    /**
     * 磨皮 美白
     */
    public void doBeautyTask() {
        int smoothProgress = mDataBinding.skinGrindingSeekBar.getProgress();
        int whiteningProgress = mDataBinding.whiteningSeekBar.getProgress();
        // Nothing to apply, so the unprocessed display copy is shown again.
        if (smoothProgress == 0 && whiteningProgress == 0) {
            mDataBinding.imageViewTouch.setImageBitmap(saveBimap);
            return;
        }
        showDialog(getString(R.string.handling));
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                // A mutable ARGB_8888 copy is made because handleSmoothAndWhiteSkin works on the
                // bitmap it is given, and that same bitmap is emitted as the result.
                Bitmap bitmap = Bitmap.createBitmap(mCurrentBitmap.copy(Bitmap.Config.ARGB_8888, true));
                PhotoProcessing.handleSmoothAndWhiteSkin(bitmap, smoothProgress, whiteningProgress);
                emitter.onNext(bitmap);
            }

            @Override
            public void accept(Bitmap bitmap) {
                dismissDialog();
                if (bitmap != null) {
                    mBeautyBitmap = bitmap;
                    mDataBinding.imageViewTouch.setImageBitmap(bitmap);
                }
            }
        });
    }
}
