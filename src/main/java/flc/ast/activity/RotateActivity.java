/*
 * Lets the user rotate or flip one image, whose path the caller puts in the static imgPath before
 * launching, then render and save the result. initData loads the bitmap into the zoom view and,
 * after layout, hands it with its displayed bounds to rotateImageView. The seek bar and the flip
 * buttons update currentAngle, and rotateImg swaps the zoom view for the rotating preview.
 * ivConfirm enters save mode (isSave) and renders the rotated bitmap in the background into
 * saveBitmap, which tvSave writes out. In save mode, back and the title back icon return to
 * editing with every edit reset.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.stark.imgedit.view.imagezoom.ImageViewTouchBase;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityRotateBinding;
import flc.ast.view.MyTitleView;

import hncs.tapta.play.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import image.ImageUtil;

import stark.common.basic.utils.RxUtil;

public class RotateActivity extends BaseAc<ActivityRotateBinding> {
    /**
     * Static and set by the caller before launching; an empty value makes initData return without
     * loading anything.
     */
    public static String imgPath = "";
    private Bitmap mImgBitmap;
    /**
     * Angle in degrees passed to rotateImageView; the seek bar sets 0–360, while each flip adds
     * 180 without wrapping, so two flips from 90 give 450.
     */
    private int currentAngle = 0;
    /**
     * Assigned only in saveImgRotate's accept callback; tvSave writes this bitmap.
     */
    private Bitmap saveBitmap;
    /**
     * True while the rendered result is shown; decides whether back reverts to editing or leaves
     * the screen.
     */
    private boolean isSave = false;

    @Override
    public MyTitleView getMyTitle() {
        // No title view is handed to the base class; titleView is shown and hidden by hand in the
        // confirm and back flows.
        return null;
    }

    @Override
    public int onCreate() {
        return R.layout.activity_rotate;
    }

    @Override
    public void initData() {
        if (TextUtils.isEmpty(imgPath)) return;
        //background
        mImgBitmap = ImageUtil.getBitmap(imgPath);
        mDataBinding.imageViewTouch.setImageBitmap(mImgBitmap);
        mDataBinding.imageViewTouch.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
        mDataBinding.imageViewTouch.setScaleEnabled(false);
        // Deferred until the view has been laid out, so getBitmapRect gives the bounds of the
        // fitted image as displayed.
        mDataBinding.imageViewTouch.post(new Runnable() {
            @Override
            public void run() {
                RectF bitmapRect = mDataBinding.imageViewTouch.getBitmapRect();
                mDataBinding.rotateImageView.setBitmap(mImgBitmap, bitmapRect);
            }
        });

        //adjust
        mDataBinding.seekBar.setMax(360);
        // The angle is applied only when a drag ends, not on each progress change, so the preview
        // redraws once per gesture.
        mDataBinding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Progress replaces the angle rather than adding to it, so any 180 added by an
                // earlier flip is dropped.
                currentAngle = seekBar.getProgress();
                rotateImg();
            }
        });
    }

    @Override
    public void initView() {
        mDataBinding.setClickListener(this);
        // The title back icon is visible only in save mode; it restores editing and the original
        // image and clears angle and flips, but unlike onBackPressed it leaves the seek bar
        // progress as it was.
        mDataBinding.titleView.setClickIvBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isSave = false;
                mDataBinding.titleView.setVisibility(View.GONE);
                mDataBinding.layout.setVisibility(View.VISIBLE);
                mDataBinding.actionTextView.setVisibility(View.GONE);
                // Reloaded from imgPath because the zoom view is showing the rendered result at
                // this point.
                mDataBinding.imageViewTouch.setImageBitmap(ImageUtil.getBitmap(imgPath));
                mDataBinding.rotateImageView.rotateAngle = 0;
                mDataBinding.rotateImageView.flipHorizontal = false;
                mDataBinding.rotateImageView.flipVertical = false;
                mDataBinding.rotateImageView.invalidate();
                currentAngle = 0;
            }
        });
    }


    @Override
    public void onBackPressed() {
        // In save mode back returns to editing with all edits reset and the seek bar at 0;
        // otherwise the activity closes as usual.
        if (isSave) {
            isSave = false;
            mDataBinding.titleView.setVisibility(View.GONE);
            mDataBinding.layout.setVisibility(View.VISIBLE);
            mDataBinding.actionTextView.setVisibility(View.GONE);
            mDataBinding.seekBar.setProgress(0);
            mDataBinding.imageViewTouch.setImageBitmap(ImageUtil.getBitmap(imgPath));
            mDataBinding.rotateImageView.rotateAngle = 0;
            mDataBinding.rotateImageView.flipHorizontal = false;
            mDataBinding.rotateImageView.flipVertical = false;
            mDataBinding.rotateImageView.invalidate();
            currentAngle = 0;
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivCancel:
                // Cancel shares the revert-or-leave logic of the back key.
                onBackPressed();
                return;
            case R.id.tvSave:
                // Written as JPEG; SelectActivity is closed too, so finishing skips past the
                // picker.
                ImageUtil.saveBitmap(saveBitmap, Bitmap.CompressFormat.JPEG);
                ToastUtils.showShort(getString(R.string.save_sys_gallery_tip));
                ActivityUtils.finishActivity(SelectActivity.class);
                finish();
                return;
            case R.id.ivConfirm:
                // Save mode is entered before rendering starts; the zoom view shows the result
                // once the background work delivers it.
                isSave = true;
                mDataBinding.titleView.setVisibility(View.VISIBLE);
                mDataBinding.layout.setVisibility(View.GONE);
                mDataBinding.actionTextView.setVisibility(View.VISIBLE);
                saveImgRotate();
                return;
            // Only reveals the seek bar; the angle changes through its drag listener.
            case R.id.tvFree:
                mDataBinding.seekBar.setVisibility(View.VISIBLE);
                return;
            case R.id.tvPicRotateHorizontal:
                // A flip adds 180 and toggles one flip flag while clearing the other, e.g. from 0
                // a horizontal press gives angle 180 with flipHorizontal true, and a second press
                // gives 360 with it false.
                currentAngle += 180;
                rotateImg();
                mDataBinding.rotateImageView.flipHorizontal = !mDataBinding.rotateImageView.flipHorizontal;
                mDataBinding.rotateImageView.flipVertical = false;
                mDataBinding.rotateImageView.rotateAngle = currentAngle;
                mDataBinding.rotateImageView.invalidate();
                // break rather than return, so the seek bar is hidden after a flip; the other
                // cases return before that step.
                break;
            case R.id.tvPicRotateVertical:
                currentAngle += 180;
                rotateImg();
                mDataBinding.rotateImageView.flipVertical = !mDataBinding.rotateImageView.flipVertical;
                mDataBinding.rotateImageView.flipHorizontal = false;
                mDataBinding.rotateImageView.rotateAngle = currentAngle;
                mDataBinding.rotateImageView.invalidate();
                break;
            default:
                return;
        }
        mDataBinding.seekBar.setVisibility(View.GONE);
    }

    /**
     * Hides the zoom view, shows the rotating preview and redraws it at currentAngle.
     */
    private void rotateImg() {
        mDataBinding.imageViewTouch.setVisibility(View.GONE);
        mDataBinding.rotateImageView.setVisibility(View.VISIBLE);
        mDataBinding.rotateImageView.rotateAngle = currentAngle;
        mDataBinding.rotateImageView.invalidate();
    }

    /**
     * The render runs through RxUtil with a progress dialog that stays up until accept is called.
     */
    private void saveImgRotate() {
        showDialog(getString(R.string.Processing));
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                // The rotate view's new rect sets the size of the output canvas.
                RectF imageNewRect = mDataBinding.rotateImageView.getImageNewRect();
                Bitmap newBitmap = Bitmap.createBitmap(mImgBitmap).copy(Bitmap.Config.ARGB_8888, true);
                //创建裁减画布
                Bitmap resultBitmap = Bitmap.createBitmap((int) imageNewRect.width(), (int) imageNewRect.height(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(resultBitmap);

                // Centers the source in the output: a 400x300 source in a 500x500 rect gives
                // halves 200 and 150, left 250-200=50 and top 250-150=100, so it is drawn into
                // 50,100,450,400.
                int halfWidth = newBitmap.getWidth() >> 1;
                int halfHeight = newBitmap.getHeight() >> 1;
                float halfOutWidth = imageNewRect.width() / 2;
                float halfOutHeight = imageNewRect.height() / 2;
                float left = halfOutWidth - halfWidth;
                float top = halfOutHeight - halfHeight;
                RectF dstRectF = new RectF(left, top, left + newBitmap.getWidth(), top + newBitmap.getHeight());
                canvas.save();
                // Scale and rotation use the rotate view's own scale and angle and pivot on the
                // output center; save and restore bracket these transforms around the single draw.
                canvas.scale(mDataBinding.rotateImageView.getScaleX(), mDataBinding.rotateImageView.getScaleY(), imageNewRect.width() / 2, imageNewRect.height() / 2);
                canvas.rotate(mDataBinding.rotateImageView.getRotateAngle(), imageNewRect.width() / 2, imageNewRect.height() / 2);
                canvas.drawBitmap(newBitmap, new Rect(0, 0, newBitmap.getWidth(), newBitmap.getHeight()), dstRectF, null);
                canvas.restore();
                emitter.onNext(resultBitmap);
            }

            @Override
            public void accept(Bitmap bitmap) {
                // The rendered bitmap replaces the zoom view's image and is kept for tvSave.
                dismissDialog();
                mDataBinding.imageViewTouch.setImageBitmap(bitmap);
                saveBitmap = bitmap;
            }
        });
    }
}
