/*
 * Plays the source video and lets the user pick one of six colours. Confirm runs an EpEditor
 * colour filter into a new work file and reports progress through the waiting dialog. On success,
 * the player switches to the result and shows the save button. Save copies the result to public
 * storage in the background, then closes this screen and SelectActivity. isSave decides whether
 * back returns to editing or leaves the screen.
 */
package flc.ast.activity;

import VideoHandle.EpEditor;

import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import flc.ast.BaseAc;
import flc.ast.adapter.VideoFilterAdapter;
import flc.ast.bean.MyVideoFilterBean;
import flc.ast.databinding.ActivityVideoFilterBinding;
import flc.ast.view.MyTitleView;

import hncs.tapta.play.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.WorkPathUtil;

import editor.MergeCallback;

import holder.VideoProcessorHolder;

import processor.ProcessCallbackAdapter;

/**
 * Screen that tints a video with a colour filter, previews the result, and copies it to public
 * storage. videoPath must be set before launch.
 */
public class VideoFilterActivity extends BaseAc<ActivityVideoFilterBinding> {

    /**
     * Static, set by the launching screen, and read in initView and again when back leaves the
     * result.
     */
    public static String videoPath = "";
    /**
     * Filter colours, in the order of R.array.video_filter_names.
     */
    private static final String[] FILTER_COLORS = {"#FF5252", "#FFB74D", "#FFEB3B", "#66BB6A", "#42A5F5", "#AB47BC"};
    private VideoFilterAdapter filterAdapter;
    /**
     * Tracks the single selected entry, so a tap can clear it without scanning the list.
     */
    private MyVideoFilterBean selFilter;
    /**
     * Set only when a filter run succeeds; save reads it, and tvSave becomes visible only after
     * such a run.
     */
    private String mSavePath;
    /**
     * True while the result is shown; back then restores the source and the editing controls.
     */
    private boolean isSave = false;

    @Override
    public int onCreate() {
        return R.layout.activity_video_filter;
    }

    @Override
    public MyTitleView getMyTitle() {
        return null;
    }

    @Override
    public void initView() {
        mDataBinding.setClickListener(this);
        mDataBinding.videoView.setVideoPath(videoPath);
        // seekTo(1) moves to the first millisecond so a frame shows right away.
        mDataBinding.videoView.seekTo(1);
        startTime();
        mDataBinding.videoView.setOnCompletionListener(mp -> {
            // At the end the video rewinds and the play icon returns to its paused state, so the
            // next tap on ivPlay restarts playback.
            mp.seekTo(1);
            stopTime();
        });
        mDataBinding.rvFilter.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        filterAdapter = new VideoFilterAdapter();
        mDataBinding.rvFilter.setAdapter(filterAdapter);
        filterAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        String[] names = getResources().getStringArray(R.array.video_filter_names);
        List<MyVideoFilterBean> list = new ArrayList<>();
        for (int i = 0; i < FILTER_COLORS.length; i++) {
            // names must hold at least six entries, one per colour, or this loop throws
            // ArrayIndexOutOfBoundsException; only entry 0 starts selected.
            list.add(new MyVideoFilterBean(FILTER_COLORS[i], names[i], i == 0));
        }
        selFilter = list.get(0);
        filterAdapter.setList(list);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player once the activity is destroyed.
        mDataBinding.videoView.stopPlayback();
    }

    @Override
    public void onBackPressed() {
        // The title's back arrow also lands here.
        if (isSave) {
            isSave = false;
            mDataBinding.titleView.setVisibility(View.GONE);
            mDataBinding.layoutControl.setVisibility(View.VISIBLE);
            mDataBinding.tvSave.setVisibility(View.GONE);
            // Reloads the source, so a second confirm filters the original again rather than the
            // result.
            mDataBinding.videoView.setVideoPath(videoPath);
            mDataBinding.videoView.seekTo(1);
            startTime();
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
            case R.id.ivPlay:
                if (mDataBinding.videoView.isPlaying()) {
                    stopTime();
                } else {
                    startTime();
                }
                break;
            case R.id.ivConfirm:
                // Pauses playback before the filter work starts.
                if (mDataBinding.videoView.isPlaying()) {
                    stopTime();
                }
                filterVideo();
                break;
            case R.id.tvSave:
                if (mDataBinding.videoView.isPlaying()) {
                    stopTime();
                }
                save();
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Clearing before selecting keeps exactly one entry selected; tapping the entry that is
        // already chosen clears it and then sets it again, so it stays selected.
        selFilter.setSelect(false);
        selFilter = filterAdapter.getItem(position);
        selFilter.setSelect(true);
        // Redraws every row, because both the old and the new entry have changed.
        filterAdapter.notifyDataSetChanged();
    }

    /**
     * Tints videoPath with the chosen filter's colour into a new file; on success the result is
     * previewed with the title and the save button.
     */
    private void filterVideo() {
        MergeCallback callback = new MergeCallback() {
            @Override
            public void onSuccess(String savePath) {
                dismissDialog();
                isSave = true;
                mSavePath = savePath;
                mDataBinding.videoView.setVideoPath(savePath);
                mDataBinding.videoView.seekTo(1);
                startTime();
                mDataBinding.titleView.setVisibility(View.VISIBLE);
                mDataBinding.layoutControl.setVisibility(View.GONE);
                mDataBinding.tvSave.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(String msg) {
                dismissDialog();
                ToastUtils.showShort(R.string.video_filter_def);
            }

            @Override
            public void onProgress(int progress) {
                // The dialog first appears with the first progress report and updates on each one
                // after that; for example, 42 shows the label followed by "42%".
                showDialog(getString(R.string.video_filter_ing) + progress + "%");
            }
        };
        // The output path comes from WorkPathUtil, based on the source path; mSavePath takes this
        // value only when the run succeeds.
        String savePath = WorkPathUtil.generateVideoFilePath(videoPath);
        // The adapter is given the shared processor, this callback and the output path; the
        // selected entry's filter id picks the colour.
        EpEditor.colorFilter(videoPath, savePath, selFilter.getFilterId(), new ProcessCallbackAdapter(VideoProcessorHolder.processor, callback, savePath, null));
    }

    private void save() {
        showDialog(getString(R.string.saving));
        RxUtil.create(new RxUtil.Callback<Uri>() {
            @Override
            public void doBackground(ObservableEmitter<Uri> emitter) {
                // Copying runs off the main thread; the returned Uri only signals that the copy is
                // done.
                Uri videoUri = FileP2pUtil.copyPrivateVideoToPublic(mContext, mSavePath);
                emitter.onNext(videoUri);
            }

            @Override
            public void accept(Uri videoUri) {
                dismissDialog();
                ToastUtils.showShort(R.string.save_sys_gallery_tip);
                // Also closes SelectActivity, so finishing skips back past the picker.
                ActivityUtils.finishActivity(SelectActivity.class);
                finish();
            }
        });
    }

    private void startTime() {
        mDataBinding.videoView.start();
        // ivPlay's selected state marks playback, so startTime and stopTime keep the icon and the
        // player in step.
        mDataBinding.ivPlay.setSelected(true);
    }

    private void stopTime() {
        mDataBinding.videoView.pause();
        mDataBinding.ivPlay.setSelected(false);
    }
}
