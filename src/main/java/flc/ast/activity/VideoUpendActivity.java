/*
 * Plays a video from the static sVideoPath, reverses it with EpEditor into a new work-directory
 * file, previews the reversed result and copies it to public storage when asked. isSave separates
 * the two modes. Edit mode shows layoutUpend and layoutInvert. Save mode shows the title bar and
 * textView, and the reversed file at mSavePath plays. Back, from the title bar or the system key,
 * leaves save mode by reloading the source and otherwise closes the screen. After a successful
 * copy, both this activity and SelectActivity are finished.
 */
package flc.ast.activity;

import VideoHandle.EpEditor;

import android.net.Uri;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityVideoUpendBinding;
import flc.ast.view.MyTitleView;

import hncs.tapta.play.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.WorkPathUtil;

import editor.MergeCallback;

import holder.VideoProcessorHolder;

import processor.ProcessCallbackAdapter;

public class VideoUpendActivity extends BaseAc<ActivityVideoUpendBinding> {

    /**
     * Must be set before launch, because initView and every return to edit mode load it.
     */
    public static String sVideoPath;
    /**
     * Set only in the success callback. It is the file that save copies.
     */
    private String mSavePath;
    private boolean isSave = false;

    @Override
    public int onCreate() {
        return R.layout.activity_video_upend;
    }

    @Override
    public MyTitleView getMyTitle() {
        return null;
    }

    @Override
    public void initView() {
        mDataBinding.setClickListener(this);
        mDataBinding.videoView.setVideoPath(sVideoPath);
        mDataBinding.videoView.seekTo(1);
        startTime();
        // At the end, the video rewinds to 1 ms and pauses with the play icon cleared, so it does
        // not loop.
        mDataBinding.videoView.setOnCompletionListener(mp -> {
            mp.seekTo(1);
            stopTime();
        });
        mDataBinding.titleView.setClickIvBackListener(v -> {
            isSave = false;
            mDataBinding.titleView.setVisibility(View.GONE);
            mDataBinding.layoutUpend.setVisibility(View.VISIBLE);
            mDataBinding.textView.setVisibility(View.GONE);
            mDataBinding.videoView.setVideoPath(sVideoPath);
            mDataBinding.videoView.seekTo(1);
            mDataBinding.layoutInvert.setVisibility(View.VISIBLE);
            startTime();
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
        // The same reset as the title-bar back listener: the source is reloaded and the edit
        // layouts are shown again.
        if (isSave) {
            isSave = false;
            mDataBinding.titleView.setVisibility(View.GONE);
            mDataBinding.layoutUpend.setVisibility(View.VISIBLE);
            mDataBinding.textView.setVisibility(View.GONE);
            mDataBinding.videoView.setVideoPath(sVideoPath);
            mDataBinding.videoView.seekTo(1);
            mDataBinding.layoutInvert.setVisibility(View.VISIBLE);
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
            // Taps arrive on ivPlay, but the icon whose selected state tracks playback is
            // ivPreview.
            case R.id.ivPlay:
                if (mDataBinding.videoView.isPlaying()) {
                    mDataBinding.ivPreview.setSelected(false);
                    mDataBinding.videoView.pause();
                } else {
                    mDataBinding.ivPreview.setSelected(true);
                    mDataBinding.videoView.start();
                }
                break;
            // isSave becomes true before the reverse runs. The source file is always reversed,
            // never a previous output.
            case R.id.ivConfirm:
                isSave = true;
                if (mDataBinding.videoView.isPlaying()) {
                    stopTime();
                }
                upendVideo();
                break;
            case R.id.tvSave:
                if (mDataBinding.videoView.isPlaying()) {
                    stopTime();
                }
                save();
                break;
        }
    }

    private void upendVideo() {
        // Progress reopens the dialog with a percentage. Success shows the reversed clip and
        // switches to save mode. An error closes the dialog and shows a toast.
        MergeCallback callback = new MergeCallback() {
            @Override
            public void onSuccess(String savePath) {
                dismissDialog();
                mSavePath = savePath;
                // The icon is set and start is called directly here rather than through startTime,
                // with the same effect.
                mDataBinding.ivPreview.setSelected(true);
                mDataBinding.videoView.setVideoPath(savePath);
                mDataBinding.videoView.seekTo(1);
                mDataBinding.videoView.start();
                mDataBinding.titleView.setVisibility(View.VISIBLE);
                mDataBinding.layoutUpend.setVisibility(View.GONE);
                mDataBinding.textView.setVisibility(View.VISIBLE);
                mDataBinding.layoutInvert.setVisibility(View.GONE);
            }

            @Override
            public void onError(String msg) {
                dismissDialog();
                ToastUtils.showShort(R.string.upend_def);
            }

            @Override
            public void onProgress(int progress) {
                showDialog(getString(R.string.upend_ing) + progress + "%");
            }
        };
        // The reversed video is written to a new file in the work directory
        String savePath = WorkPathUtil.generateVideoFilePath(sVideoPath);
        // The adapter reports the output path to onSuccess; the two true flags are passed through
        // to EpEditor.reverse unchanged.
        EpEditor.reverse(sVideoPath, savePath, true, true, new ProcessCallbackAdapter(VideoProcessorHolder.processor, callback, savePath, null));
    }

    private void save() {
        showDialog(getString(R.string.saving));
        // The copy runs in doBackground without any delay. accept closes the dialog, shows the
        // save_sys_gallery_tip message and finishes both screens.
        RxUtil.create(new RxUtil.Callback<Uri>() {
            @Override
            public void doBackground(ObservableEmitter<Uri> emitter) {
                Uri imgUri = FileP2pUtil.copyPrivateVideoToPublic(mContext, mSavePath);
                emitter.onNext(imgUri);
            }

            @Override
            public void accept(Uri imgUri) {
                dismissDialog();
                ToastUtils.showShort(R.string.save_sys_gallery_tip);
                ActivityUtils.finishActivity(SelectActivity.class);
                finish();
            }
        });
    }

    /**
     * Starts playback and selects the icon. stopTime pauses and deselects it.
     */
    private void startTime() {
        mDataBinding.videoView.start();
        mDataBinding.ivPreview.setSelected(true);
    }

    private void stopTime() {
        mDataBinding.videoView.pause();
        mDataBinding.ivPreview.setSelected(false);
    }
}
