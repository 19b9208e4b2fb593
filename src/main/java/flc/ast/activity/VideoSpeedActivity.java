/*
 * Plays the source video and offers four fixed speeds. Confirm renders the source at the chosen
 * speed into a new work file and reports progress through the waiting dialog. On success, the
 * player switches to the result and shows the save button. Save copies the result to public
 * storage in the background, then closes this screen and SelectActivity. isSave decides whether
 * back returns to editing or leaves the screen.
 */
package flc.ast.activity;

import VideoHandle.EpEditor;

import android.net.Uri;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityVideoSpeedBinding;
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
 * Screen that changes a video's speed, previews the result, and copies it to public storage.
 * sVideoPath must be set before launch.
 */
public class VideoSpeedActivity extends BaseAc<ActivityVideoSpeedBinding> {

    /**
     * Static, set by the launching screen, and read in initView and again when back leaves the
     * result.
     */
    public static String sVideoPath;
    /**
     * Playback speed of the result: 2 halves the length. Starts at 1 to match the option marked in
     * the layout.
     */
    private float speed = 1f;
    /**
     * Set only when a speed run succeeds; tvSave, which leads to save, is visible only after such
     * a run.
     */
    private String mSavePath;
    /**
     * True while the result is shown; back then restores the source and the editing controls.
     */
    private boolean isSave = false;

    @Override
    public int onCreate() {
        return R.layout.activity_video_speed;
    }

    @Override
    public MyTitleView getMyTitle() {
        return null;
    }

    @Override
    public void initView() {
        mDataBinding.setClickListener(this);
        mDataBinding.videoView.setVideoPath(sVideoPath);
        // seekTo(1) moves to the first millisecond so a frame shows right away.
        mDataBinding.videoView.seekTo(1);
        startTime();
        mDataBinding.videoView.setOnCompletionListener(mp -> {
            // At the end the video rewinds and the play icon returns to its paused state, so the
            // next tap on ivPlay restarts playback.
            mp.seekTo(1);
            stopTime();
        });
    }

    /**
     * Nothing to load, because the speed options are fixed in the layout.
     */
    @Override
    public void initData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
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
            // Reloads the source, so a second confirm renders the original again rather than the
            // result.
            mDataBinding.videoView.setVideoPath(sVideoPath);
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
            case R.id.tvSpeed05:
                // Each option passes its own factor; for example, 0.5 turns a 10 s clip into about
                // 20 s and 1.5 into about 6.7 s.
                selSpeed(v, 0.5f);
                break;
            case R.id.tvSpeed1:
                selSpeed(v, 1f);
                break;
            case R.id.tvSpeed15:
                selSpeed(v, 1.5f);
                break;
            case R.id.tvSpeed2:
                selSpeed(v, 2f);
                break;
            case R.id.ivConfirm:
                if (mDataBinding.videoView.isPlaying()) {
                    stopTime();
                }
                speedVideo();
                break;
            case R.id.tvSave:
                if (mDataBinding.videoView.isPlaying()) {
                    stopTime();
                }
                save();
                break;
        }
    }

    private void selSpeed(View v, float speed) {
        this.speed = speed;
        // Clears all four highlights first so only the tapped option keeps shape_pic_sel; the new
        // speed takes effect only at the next confirm.
        mDataBinding.tvSpeed05.setBackgroundResource(0);
        mDataBinding.tvSpeed1.setBackgroundResource(0);
        mDataBinding.tvSpeed15.setBackgroundResource(0);
        mDataBinding.tvSpeed2.setBackgroundResource(0);
        v.setBackgroundResource(R.drawable.shape_pic_sel);
    }

    /**
     * Renders sVideoPath at the chosen speed into a new file; on success the result is previewed
     * with the title and the save button.
     */
    private void speedVideo() {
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
                ToastUtils.showShort(R.string.speed_def);
            }

            @Override
            public void onProgress(int progress) {
                // The dialog first appears with the first progress report and its percentage
                // updates on each one after that.
                showDialog(getString(R.string.speed_ing) + progress + "%");
            }
        };
        // The output path comes from WorkPathUtil, based on the source path; mSavePath takes this
        // value only when the run succeeds.
        String savePath = WorkPathUtil.generateVideoFilePath(sVideoPath);
        // speed is read at this moment, so changing the option while a run is in progress does not
        // affect that run.
        EpEditor.changeSpeed(sVideoPath, savePath, speed, new ProcessCallbackAdapter(VideoProcessorHolder.processor, callback, savePath, null));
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
