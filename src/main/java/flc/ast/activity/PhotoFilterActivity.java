/*
 * Shows the picture at sPicPath, offers twelve filter entries in a horizontal list, and saves the
 * chosen result. initView decodes the picture into mCurrentBitmap and, on a background thread,
 * loads a half-screen preview into saveBimap through Glide. initData fills the list and makes the
 * activity its item listener. Picking any entry but the first processes a fresh copy of
 * mCurrentBitmap off the main thread into mFilterBitmap, while the first entry reloads the file
 * and clears mFilterBitmap. isSave switches between the filter panel and a confirm screen with a
 * title bar and save action, and back from that screen returns to the panel instead of closing.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.imgedit.fliter.PhotoProcessing;

import flc.ast.BaseAc;
import flc.ast.adapter.FilterAdapter;
import flc.ast.databinding.ActivityPhotoFilterBinding;
import flc.ast.view.MyTitleView;

import bean.FilterBean;

import hncs.tapta.play.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import com.blankj.utilcode.util.FileUtils;
import image.ImageUtil;
import com.blankj.utilcode.util.PathUtils;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.RxUtil;

import click.ClickProxy;

public class PhotoFilterActivity extends BaseAc<ActivityPhotoFilterBinding> {

    /**
     * Must be set before this activity starts, because initView decodes it and choosing the first
     * entry decodes it again.
     */
    public static String sPicPath;

    /**
     * Preview built by initView, shown when leaving the confirm screen while no filter result
     * exists; stays null if the Glide load fails.
     */
    private Bitmap saveBimap;
    /**
     * Source for every filter run; each selection copies it, so one filter is never applied on top
     * of another.
     */
    private Bitmap mCurrentBitmap;
    /**
     * Null means no filter is applied, in which case saving falls back to mCurrentBitmap.
     */
    private Bitmap mFilterBitmap;
    private FilterAdapter mFilterAdapter;
    private List<FilterBean> mFilterBeanList;

    /**
     * Index of the highlighted entry, needed to clear the old highlight on the next click; it
     * starts at 0, the entry addFilterData marks selected.
     */
    private int mTmpPosition = 0;
    /**
     * True while the confirm screen is shown; onBackPressed uses it to choose between returning to
     * the panel and closing.
     */
    private boolean isSave = false;

    @Override
    public int onCreate() {
        return R.layout.activity_photo_filter;
    }

    @Override
    public void initView() {
        mDataBinding.setClickListener(new ClickProxy(this));
        mFilterBeanList = new ArrayList<>();
        mCurrentBitmap = ImageUtil.getBitmap(sPicPath);
        mDataBinding.titleView.setClickIvBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isSave = false;
                mDataBinding.titleView.setVisibility(View.GONE);
                mDataBinding.filterLayout.setVisibility(View.VISIBLE);
                mDataBinding.actionTextView.setVisibility(View.GONE);
                // Shows the filter result, or saveBimap, the preview from initView, when there is
                // none. mFilterBitmap and the list selection are left as they are.
                mDataBinding.imageView.setImageBitmap(mFilterBitmap != null ? mFilterBitmap : saveBimap);
            }
        });
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void accept(Bitmap bitmap) {
                if (bitmap != null) {
                    saveBimap = bitmap;
                    mDataBinding.imageView.setImageBitmap(bitmap);
                }
            }

            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                // Glide's submit().get() blocks, which is why it runs here; a 1080x2340 screen
                // gives a 540x1170 target. On failure nothing is emitted, so accept never runs.
                int targetW = DensityUtil.getWith(mContext) / 2;
                int targetH = DensityUtil.getHeight(mContext) / 2;
                try {
                    FutureTarget<Bitmap> submit = Glide.with(mContext).asBitmap().load(mCurrentBitmap).submit(targetW, targetH);
                    emitter.onNext(submit.get());
                } catch (ExecutionException | InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void initData() {
        // Must run before setList so the adapter receives the filled list.
        addFilterData();
        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        mFilterAdapter = new FilterAdapter();
        mDataBinding.recyclerView.setAdapter(mFilterAdapter);
        mFilterAdapter.setList(mFilterBeanList);
        mFilterAdapter.setOnItemClickListener(this);
    }

    private void addFilterData() {
        // The filters string array needs at least twelve entries, or the indexed reads below
        // throw.
        String[] filterNames = getResources().getStringArray(R.array.filters);
        mFilterBeanList.add(new FilterBean(filterNames[0], "#00000000", true));
        mFilterBeanList.add(new FilterBean(filterNames[1], "#323333", false));
        mFilterBeanList.add(new FilterBean(filterNames[2], "#C376F3", false));
        mFilterBeanList.add(new FilterBean(filterNames[3], "#6F7171", false));
        mFilterBeanList.add(new FilterBean(filterNames[4], "#505151", false));
        mFilterBeanList.add(new FilterBean(filterNames[5], "#999999", false));
        mFilterBeanList.add(new FilterBean(filterNames[6], "#513232", false));
        mFilterBeanList.add(new FilterBean(filterNames[7], "#787A7A", false));
        mFilterBeanList.add(new FilterBean(filterNames[8], "#5000FF00", false));
        mFilterBeanList.add(new FilterBean(filterNames[9], "#500000FF", false));
        mFilterBeanList.add(new FilterBean(filterNames[10], "#50FF0000", false));
        mFilterBeanList.add(new FilterBean(filterNames[11], "#50FFFF00", false));
        // The first entry is already built as selected, so with mTmpPosition at 0 this only
        // repeats that flag.
        mFilterBeanList.get(mTmpPosition).selected = true;
    }

    @Override
    public MyTitleView getMyTitle() {
        return null;
    }

    @Override
    public void onBackPressed() {
        if (isSave) {
            isSave = false;
            mDataBinding.titleView.setVisibility(View.GONE);
            mDataBinding.filterLayout.setVisibility(View.VISIBLE);
            mDataBinding.actionTextView.setVisibility(View.GONE);
            mDataBinding.imageView.setImageBitmap(mFilterBitmap != null ? mFilterBitmap : saveBimap);
        } else {
            super.onBackPressed();
        }
    }


    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            // Only switches to the confirm screen; the file is written when tvSave is pressed.
            case R.id.ivConfirm:
                isSave = true;
                mDataBinding.titleView.setVisibility(View.VISIBLE);
                mDataBinding.filterLayout.setVisibility(View.GONE);
                mDataBinding.actionTextView.setVisibility(View.VISIBLE);
                break;
            case R.id.tvSave:
                Bitmap bitmap = mFilterBitmap;
                if (bitmap == null) {
                    bitmap = mCurrentBitmap;
                }
                saveBitmapToEdit(bitmap);
                break;
        }
    }

    /**
     * Writes the bitmap as PNG through ImageUtil, then copies that file into a myImage folder
     * under external storage under the same file name. accept closes SelectActivity and this
     * activity.
     */
    private void saveBitmapToEdit(Bitmap bitmap) {
        showDialog(getString(R.string.handling));
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void accept(String realPath) {
                dismissDialog();
                ToastUtils.showShort(R.string.save_sys_gallery_tip);
                ActivityUtils.finishActivity(SelectActivity.class);
                finish();
            }

            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                File fileSave = ImageUtil.saveBitmap(bitmap, Bitmap.CompressFormat.PNG);
                // A saved file named abc.png gives the destination path of external storage
                // followed by /myImage/abc.png.
                String path = PathUtils.getExternalStoragePath() + "/myImage/" + FileUtils.getFileName(fileSave.getPath());
                File srcFile = FileUtils.getFileByPath(fileSave.getPath());
                File dstFile = FileUtils.getFileByPath(path);
                if (srcFile != null) {
                    FileUtils.copy(srcFile, dstFile);
                }
                // The empty string only signals completion; accept ignores its argument.
                emitter.onNext("");
            }
        });
    }

    /**
     * Updates the highlight first, then either restores the original picture or runs a filter for
     * the clicked position.
     */
    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        //去除上一个选中的效果
        mFilterAdapter.getItem(mTmpPosition).selected = false;
        adapter.notifyItemChanged(mTmpPosition);
        //设置现在的选中的效果
        mFilterAdapter.getItem(position).selected = true;
        adapter.notifyItemChanged(position);
        mTmpPosition = position;
        // The first entry restores the unfiltered picture by decoding the file again, so a save
        // afterwards uses mCurrentBitmap.
        if (position == 0) {
            Bitmap decodeBitmap = ImageUtil.getBitmap(sPicPath);
            mCurrentBitmap = decodeBitmap;
            mFilterBitmap = null;
            mDataBinding.imageView.setImageBitmap(decodeBitmap);
        } else {
            showDialog(getString(R.string.handling));
            RxUtil.create(new RxUtil.Callback<Bitmap>() {
                @Override
                public void accept(Bitmap bitmap) {
                    dismissDialog();
                    if (bitmap != null) {
                        mFilterBitmap = bitmap;
                        mDataBinding.imageView.setImageBitmap(mFilterBitmap);
                    }
                }

                @Override
                public void doBackground(ObservableEmitter<Bitmap> emitter) {
                    // The ARGB_8888 mutable copy keeps mCurrentBitmap untouched; the copy and the
                    // list position are passed to PhotoProcessing.a, and the copy is emitted
                    // afterwards.
                    Bitmap bitmap = Bitmap.createBitmap(mCurrentBitmap.copy(Bitmap.Config.ARGB_8888, true));
                    PhotoProcessing.a(bitmap, position);
                    emitter.onNext(bitmap);
                }
            });
        }
    }
}
