/*
 * Decodes the photo at sPicPath once and shows sixteen sticker drawables in a horizontal list.
 * Each pick draws that sticker onto a fresh copy of the photo. Confirm switches to a save state,
 * and back leaves that state before it leaves the screen. Save writes saveBitmap as a PNG on a
 * background thread, then closes both this screen and SelectActivity.
 */
package flc.ast.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.adapter.StickersAdapter;
import flc.ast.databinding.ActivityStickersBinding;
import flc.ast.view.MyTitleView;

import hncs.tapta.play.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import image.ImageUtil;

import stark.common.basic.utils.RxUtil;

/**
 * Puts the sticker style pos (drawable "ys" + pos) on the photo at sPicPath. Both are set before
 * launch. Confirm shows the save state, and save writes photo and sticker as one PNG.
 */
public class StickersActivity extends BaseAc<ActivityStickersBinding> {

    /**
     * Static fields set by the launching screen; they outlive this activity and are read once in
     * initView.
     */
    public static int pos;
    public static String sPicPath;
    private boolean isSave = false;
    private Bitmap mPhoto;
    private Bitmap saveBitmap;

    @Override
    public int onCreate() {
        return R.layout.activity_stickers;
    }

    @Override
    public MyTitleView getMyTitle() {
        return mDataBinding.titleView;
    }

    @Override
    public void initView() {
        mDataBinding.setClickListener(this);
        // sPicPath must decode here, because showSticker copies mPhoto right away on the next
        // line.
        mPhoto = ImageUtil.getBitmap(sPicPath);
        showSticker(styleRes(pos));
    }

    @Override
    public void initData() {
        List<Integer> list = new ArrayList<>();
        // Styles 1 through 16 make up the list. Each item is a drawable id, which
        // onItemClickCallback casts back to Integer.
        for (int i = 1; i <= 16; i++) {
            list.add(styleRes(i));
        }
        StickersAdapter adapter = new StickersAdapter();
        adapter.setList(list);
        adapter.setOnItemClickListener(this);
        mDataBinding.rvList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        mDataBinding.rvList.setAdapter(adapter);
    }

    @SuppressLint("DiscouragedApi")
    private int styleRes(int style) {
        // getIdentifier returns 0 when no drawable named "ys" plus style exists, and getDrawable
        // then throws Resources.NotFoundException.
        return getResources().getIdentifier("ys" + style, "drawable", getPackageName());
    }

    /**
     * Draws the sticker centred on a copy of the photo, half as wide as the photo's shorter side.
     */
    private void showSticker(int resId) {
        // Copying mPhoto each time means a new sticker replaces the previous one instead of
        // stacking on it; the copy is mutable so a Canvas can draw on it.
        saveBitmap = mPhoto.copy(Bitmap.Config.ARGB_8888, true);
        // For a 1080x1920 photo, size is 540, left is 270 and top is 690.
        int size = Math.min(saveBitmap.getWidth(), saveBitmap.getHeight()) / 2;
        int left = (saveBitmap.getWidth() - size) / 2;
        int top = (saveBitmap.getHeight() - size) / 2;
        Drawable sticker = getResources().getDrawable(resId, null);
        sticker.setBounds(left, top, left + size, top + size);
        sticker.draw(new Canvas(saveBitmap));
        mDataBinding.ivImage.setImageBitmap(saveBitmap);
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        showSticker((Integer) adapter.getItem(position));
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivCancel:
                onBackPressed();
                break;
            case R.id.ivConfirm:
                // Confirm only changes which controls are visible; nothing is written until tvSave
                // is tapped.
                isSave = true;
                mDataBinding.titleView.setVisibility(View.VISIBLE);
                mDataBinding.llStickers.setVisibility(View.GONE);
                mDataBinding.tvSave.setVisibility(View.VISIBLE);
                break;
            case R.id.tvSave:
                showDialog(getString(R.string.saving));
                RxUtil.create(new RxUtil.Callback<File>() {
                    @Override
                    public void doBackground(ObservableEmitter<File> emitter) {
                        // Runs off the main thread; saveBitmap holds the photo with whichever
                        // sticker was drawn last.
                        emitter.onNext(ImageUtil.saveBitmap(saveBitmap, Bitmap.CompressFormat.PNG));
                    }

                    @Override
                    public void accept(File file) {
                        dismissDialog();
                        ToastUtils.showShort(R.string.save_success);
                        // Closes the picker screen as well, so finishing skips back past it.
                        ActivityUtils.finishActivity(SelectActivity.class);
                        finish();
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        if (isSave) {
            isSave = false;
            mDataBinding.titleView.setVisibility(View.GONE);
            mDataBinding.llStickers.setVisibility(View.VISIBLE);
            mDataBinding.tvSave.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }
}
