/*
 * Previews a video from a static path, rotates it by 90 or 270 degrees through the shared video
 * processor, plays the rotated result and copies it to public storage on request. The screen has
 * two modes, tracked by isSave. In edit mode the control layout is shown and the original plays.
 * After confirming, the save layout and title bar are shown and the rotated file at mSavePath
 * plays. Back, from the title bar or the system key, leaves save mode by reloading the original.
 * Saving finishes both this activity and SelectActivity.
 */
package flc.ast.activity;

import android.net.Uri;
import android.os.Handler;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityVideoRotateBinding;
import flc.ast.view.MyTitleView;

import hncs.tapta.play.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.RxUtil;

import editor.MergeCallback;

import holder.VideoProcessorHolder;

public class VideoRotateActivity extends BaseAc<ActivityVideoRotateBinding> {

    /**
     * Read in initView and again each time save mode is left, so it must hold the source path
     * before the activity starts.
     */
    public static String videoPath = "";
    /**
     * Degrees passed to the rotation. Only the two rotate buttons change it, to 90 or 270, and it
     * stays 90 until one of them is tapped.
     */
    private int rotate = 90;
    private String mSavePath;
    /**
     * Toggled by the rotate-image button and passed unchanged to the processor as its boolean
     * flag.
     */
    private boolean isImage = false;
    /**
     * True once a rotation has been requested. It decides whether back returns to edit mode or
     * closes the screen.
     */
    private boolean isSave = false;

    @Override
    public int onCreate() {
        return R.layout.activity_video_rotate;
    }

    @Override
    public MyTitleView getMyTitle() {
        return null;
    }

    @Override
    public void initView() {
        mDataBinding.setClickListener(this);
        mDataBinding.videoView.setVideoPath(videoPath);
        // Seeking to 1 ms makes the view load and show the opening frame before playback.
        mDataBinding.videoView.seekTo(1);
        startTime();
        mDataBinding.titleView.setClickIvBackListener(v -> {
            isSave = false;
            mDataBinding.titleView.setVisibility(View.GONE);
            mDataBinding.layoutControl.setVisibility(View.VISIBLE);
            mDataBinding.layoutSave.setVisibility(View.GONE);
            mDataBinding.videoView.setVideoPath(videoPath);
            mDataBinding.videoView.seekTo(1);
            startTime();
        });
        // When playback ends, the play icon is cleared and the video is rewound, so the next tap
        // on play starts from the beginning.
        mDataBinding.videoView.setOnCompletionListener(mp -> {
            mDataBinding.ivPlay.setSelected(false);
            mp.seekTo(1);
        });
    }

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
        // In save mode, back restores the edit layout and replays the original instead of leaving.
        // mSavePath still holds the rotated file.
        if (isSave) {
            isSave = false;
            mDataBinding.titleView.setVisibility(View.GONE);
            mDataBinding.layoutControl.setVisibility(View.VISIBLE);
            mDataBinding.layoutSave.setVisibility(View.GONE);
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
            case R.id.ivVideoPlay:
                // The icon's selected state mirrors playback: it is selected while the video
                // plays.
                if (mDataBinding.videoView.isPlaying()) {
                    mDataBinding.ivPlay.setSelected(false);
                    mDataBinding.videoView.pause();
                } else {
                    mDataBinding.ivPlay.setSelected(true);
                    mDataBinding.videoView.start();
                }
                break;
            case R.id.rlRotateLeft:
                mDataBinding.ivRotateLeft.setBackgroundResource(R.drawable.shape_pic_sel);
                mDataBinding.ivRotateRight.setBackgroundResource(0);
                rotate = 90;
                break;
            case R.id.rlRotateRight:
                mDataBinding.ivRotateLeft.setBackgroundResource(0);
                mDataBinding.ivRotateRight.setBackgroundResource(R.drawable.shape_pic_sel);
                rotate = 270;
                break;
            // Playback is paused before processing. rotateVideo always works on videoPath, never
            // on an earlier rotated output, so repeated confirms do not stack rotations.
            case R.id.ivConfirm:
                isSave = true;
                if (mDataBinding.videoView.isPlaying()) {
                    stopTime();
                }
                rotateVideo(rotate, isImage);
                break;
            case R.id.rlRotateImage:
                isImage = !isImage;
                mDataBinding.ivRotateImage.setBackgroundResource(isImage ? R.drawable.shape_pic_sel : 0);
                break;
            // mSavePath is set only by a successful rotation, so this copies the latest rotated
            // output.
            case R.id.tvSave:
                if (mDataBinding.videoView.isPlaying()) {
                    stopTime();
                }
                saveVideo();
                break;
        }
    }

    private void rotateVideo(int degrees, boolean isImage) {
        // This callback drives the UI. Each progress report reopens the dialog with a percentage
        // such as 45%. Success switches to save mode and plays the new file. Failure closes the
        // dialog and shows a toast.
        MergeCallback callback = new MergeCallback() {
            @Override
            public void onSuccess(String savePath) {
                dismissDialog();
                mSavePath = savePath;
                mDataBinding.videoView.setVideoPath(savePath);
                mDataBinding.videoView.seekTo(1);
                startTime();
                mDataBinding.titleView.setVisibility(View.VISIBLE);
                mDataBinding.layoutControl.setVisibility(View.GONE);
                mDataBinding.layoutSave.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(String msg) {
                dismissDialog();
                ToastUtils.showShort(R.string.rotate_def);
            }

            @Override
            public void onProgress(int progress) {
                showDialog(getString(R.string.rotate_ing) + progress + "%");
            }
        };
        VideoProcessorHolder.processor.rotate(videoPath, degrees, isImage, callback);
    }

    private void saveVideo() {
        showDialog(getString(R.string.saving));
        // The copy starts one second after the saving dialog appears. Handler() binds to the
        // looper of the calling thread, which is the main thread because this runs from a click
        // handler.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The copy to public storage runs in doBackground. accept then closes the dialog,
                // shows a toast and finishes both screens.
                RxUtil.create(new RxUtil.Callback<Uri>() {
                    @Override
                    public void doBackground(ObservableEmitter<Uri> emitter) {
                        Uri imgUri = FileP2pUtil.copyPrivateVideoToPublic(mContext, mSavePath);
                        emitter.onNext(imgUri);
                    }

                    @Override
                    public void accept(Uri imgUri) {
                        dismissDialog();
                        ToastUtils.showShort(R.string.save_success);
                        ActivityUtils.finishActivity(SelectActivity.class);
                        finish();
                    }
                });
            }
        }, 1000);
    }

    /**
     * Starts playback and marks the play icon selected. stopTime below does the reverse.
     */
    private void startTime() {
        mDataBinding.videoView.start();
        mDataBinding.ivPlay.setSelected(true);
    }

    private void stopTime() {
        mDataBinding.videoView.pause();
        mDataBinding.ivPlay.setSelected(false);
    }
}
