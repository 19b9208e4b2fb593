/*
 * Adjusts brightness, saturation and contrast of the static sBitmap with three seek bars and saves
 * the result. Each progress change maps the bar position into the matching ColorTuneRange, then
 * updateImageViewBitmap rebuilds a bitmap from sBitmap using all three current values, so changes
 * never compound. Confirm snapshots the image view and moves to a screen with a title bar and save
 * action; save snapshots again, writes a JPEG and closes this activity and SelectActivity. Back
 * from that screen resets the bars and shows sBitmap again.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.stark.imgedit.model.ColorTuneRange;
import com.stark.imgedit.view.imagezoom.ImageViewTouchBase;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityPicAdjustBinding;
import flc.ast.view.MyTitleView;

import hncs.tapta.play.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import adjust.ColorAdjustUtil;

import image.ImageUtil;

import stark.common.basic.utils.BitmapUtil;
import stark.common.basic.utils.RxUtil;

public class PicAdjustActivity extends BaseAc<ActivityPicAdjustBinding> implements SeekBar
        .OnSeekBarChangeListener {

    /**
     * Latest adjusted output; it is recycled once replaced, unless it is sBitmap.
     */
    private Bitmap mRetBitmap;
    /**
     * Must be set before this activity starts; it is only read, and every adjustment starts from
     * it.
     */
    public static Bitmap sBitmap;
    /**
     * Used by updateImageViewBitmap for any bar not yet moved.
     */
    private float mBrightness = 1f, mSaturation = 1f, mContrast = 0f;
    private boolean isSave = false;

    /**
     * Inverse of calSeekBarRealValue: a range with min 0 and size 2 and a real value of 1 give
     * percent 0.5, so a bar spanning 0..100 returns 50. Below API 26 it returns 0.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private int calSeekBarProgress(SeekBar seekBar, float realVal, ColorTuneRange colorTuneRange) {
        float percent = (realVal - colorTuneRange.getMin()) / colorTuneRange.getRange();
        int prog = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            prog = (int) (seekBar.getMin() + (seekBar.getMax() - seekBar.getMin()) * percent);
        }
        return prog;
    }

    /**
     * For a bar spanning 0..100, prog 25 and a range with min -1 and size 2: percent 0.25, width
     * 0.5, result -0.5. The bar's max must differ from its min, or the division gives infinity or
     * NaN.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private float calSeekBarRealValue(SeekBar seekBar, int prog, ColorTuneRange colorTuneRange) {
        int maxWidth = seekBar.getMax() - seekBar.getMin();
        float percent = 1.0f * (prog - seekBar.getMin()) / maxWidth;
        float realWidth = colorTuneRange.getRange() * percent;
        return colorTuneRange.getMin() + realWidth;
    }

    /**
     * Hides all three bars and unselects all three tabs, so onClick can then show exactly one.
     */
    private void clearViewShow() {
        mDataBinding.lightSeekBar.setVisibility(View.GONE);
        mDataBinding.contrastSeekBar.setVisibility(View.GONE);
        mDataBinding.saturationSeekBar.setVisibility(View.GONE);
        mDataBinding.saturationTextView.setSelected(false);
        mDataBinding.contrastTextView.setSelected(false);
        mDataBinding.lightTextView.setSelected(false);
    }

    /**
     * The flag shadows the field: true writes a JPEG and closes, false switches to the confirm
     * screen showing the snapshot. The snapshot is taken from the image view, so it holds what is
     * currently displayed.
     */
    private void saveAdjust(boolean isSave) {
        showDialog(getString(R.string.Processing));
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void accept(Bitmap bitmap) {
                dismissDialog();
                if (bitmap != null) {
                    if (isSave) {
                        ImageUtil.saveBitmap(bitmap, Bitmap.CompressFormat.JPEG);
                        ToastUtils.showShort(R.string.save_success);
                        ActivityUtils.finishActivity(SelectActivity.class);
                        finish();
                    } else {
                        mDataBinding.titleView.setVisibility(View.VISIBLE);
                        mDataBinding.adjustLayout.setVisibility(View.GONE);
                        mDataBinding.saveTextView.setVisibility(View.VISIBLE);
                        mDataBinding.enhanceImageView.setImageBitmap(bitmap);
                    }
                }
            }

            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                Bitmap bitmap = BitmapUtil.view2Bitmap(mDataBinding.enhanceImageView);
                emitter.onNext(bitmap);
            }
        });
    }

    /**
     * Shows the unadjusted source fitted to the screen with zoom turned off.
     */
    private void setImg() {
        mDataBinding.enhanceImageView.setImageBitmap(sBitmap);
        mDataBinding.enhanceImageView.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
        mDataBinding.enhanceImageView.setScaleEnabled(false);
    }

    /**
     * The old bitmap is recycled only after the new one is displayed, so the view never holds a
     * recycled bitmap; sBitmap is skipped because later adjustments read it. If adjust returns
     * null, the previous image stays on screen.
     */
    private void updateImageViewBitmap() {
        Bitmap oldBitmap = mRetBitmap;
        mRetBitmap = ColorAdjustUtil.adjust(sBitmap, mBrightness, mSaturation, mContrast);
        if (mRetBitmap != null) {
            mDataBinding.enhanceImageView.setImageBitmap(mRetBitmap);
            if (oldBitmap != null && !oldBitmap.isRecycled() && oldBitmap != sBitmap) {
                oldBitmap.recycle();
            }
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_pic_adjust;
    }

    @Override
    public void initView() {
        mDataBinding.titleView.setClickIvBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isSave = false;
                mDataBinding.titleView.setVisibility(View.GONE);
                mDataBinding.adjustLayout.setVisibility(View.VISIBLE);
                mDataBinding.saveTextView.setVisibility(View.GONE);
                // setImg runs before the resets here; any bar whose progress actually changes
                // fires onProgressChanged, which redraws from sBitmap with the reset values.
                setImg();
                mDataBinding.contrastSeekBar.setProgress(0);
                mDataBinding.lightSeekBar.setProgress(50);
                mDataBinding.saturationSeekBar.setProgress(50);
            }
        });

        setImg();
        mDataBinding.saveTextView.setOnClickListener(this);
        mDataBinding.contrastTextView.setOnClickListener(this);
        mDataBinding.lightTextView.setOnClickListener(this);
        mDataBinding.saturationTextView.setOnClickListener(this);
        mDataBinding.contrastSeekBar.setOnSeekBarChangeListener(this);
        mDataBinding.lightSeekBar.setOnSeekBarChangeListener(this);
        mDataBinding.saturationSeekBar.setOnSeekBarChangeListener(this);
        mDataBinding.cancelImageView.setOnClickListener(this);
        mDataBinding.confirmImageView.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The simulated tab click makes the brightness bar the visible one at start.
        mDataBinding.lightTextView.performClick();
    }

    @Override
    public MyTitleView getMyTitle() {
        return null;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (seekBar.getId()) {
            case R.id.sbContrast:
                mContrast = calSeekBarRealValue(mDataBinding.contrastSeekBar, progress, ColorTuneRange.CONTRAST);
                break;
            case R.id.sbLight:
                mBrightness = calSeekBarRealValue(mDataBinding.lightSeekBar, progress, ColorTuneRange.BRIGHTNESS);
                break;
            case R.id.sbSaturation:
                mSaturation = calSeekBarRealValue(mDataBinding.saturationSeekBar, progress, ColorTuneRange.SATURATION);
                break;
            // Other bars return without redrawing.
            default:
                return;
        }
        updateImageViewBitmap();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onBackPressed() {
        if (isSave) {
            isSave = false;
            mDataBinding.titleView.setVisibility(View.GONE);
            mDataBinding.adjustLayout.setVisibility(View.VISIBLE);
            mDataBinding.saveTextView.setVisibility(View.GONE);
            mDataBinding.contrastSeekBar.setProgress(0);
            mDataBinding.lightSeekBar.setProgress(50);
            mDataBinding.saturationSeekBar.setProgress(50);
            // Runs after the resets, so the unadjusted sBitmap is what stays on screen even if
            // those resets redrew the view.
            setImg();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvContrast:
                clearViewShow();
                mDataBinding.contrastTextView.setSelected(true);
                mDataBinding.contrastSeekBar.setVisibility(View.VISIBLE);
                break;
            case R.id.tvLight:
                clearViewShow();
                mDataBinding.lightTextView.setSelected(true);
                mDataBinding.lightSeekBar.setVisibility(View.VISIBLE);
                break;
            case R.id.tvSaturation:
                clearViewShow();
                mDataBinding.saturationTextView.setSelected(true);
                mDataBinding.saturationSeekBar.setVisibility(View.VISIBLE);
                break;
            // Views other than the three tabs are handed to the base class.
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivCancel:
                onBackPressed();
                break;
            case R.id.ivConfirm:
                // Set before the snapshot finishes, so back during processing already takes the
                // reset branch.
                isSave = true;
                saveAdjust(false);
                break;
            case R.id.tvSave:
                saveAdjust(true);
                break;
            default:
                break;
        }
    }

}
