/*
 * Lets the user arrange a list of clips, preview them back to back, merge them into one video and
 * copy the result to public storage. sVideoPath must be filled before initData, which makes
 * listShow the same list object, so adding, deleting or swapping clips also changes sVideoPath.
 * Preview walks listShow in order through the completion listener. After ivConfirm sets isSave and
 * a merge succeeds, setPlayer plays mSavePath instead and the screen switches to its save view.
 * Back, from the key or the title arrow, first leaves the save view and only leaves the screen
 * from editing.
 */
package flc.ast.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.adapter.MergeAdapter;
import flc.ast.databinding.ActivityVideoMergeBinding;
import flc.ast.view.MyTitleView;

import hncs.tapta.play.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.RxUtil;

import editor.MergeCallback;
import holder.VideoProcessorHolder;

public class VideoMergeActivity extends BaseAc<ActivityVideoMergeBinding> {

    /**
     * Static input list of clip paths; initData aliases it rather than copying it.
     */
    public static List<String> sVideoPath;
    /**
     * Set by ivConfirm before merging and cleared by back; together with isCreate it makes
     * setPlayer play the merged file.
     */
    private boolean isSave = false;
    private MergeAdapter mMergeAdapter;
    /**
     * Output path of the last successful merge; empty until then, and the file that save copies
     * out.
     */
    private String mSavePath = "";
    private List<String> listShow = new ArrayList<>();
    /**
     * Index in listShow of the clip being previewed; reset to 0 after every list change so it
     * stays in range.
     */
    private int playPosition = 0;
    /**
     * Set once a merge succeeds, and cleared when one fails. mSavePath then holds the merged file
     * that the preview plays and save copies out.
     */
    private boolean isCreate = false;

    @Override
    public int onCreate() {
        return R.layout.activity_video_merge;
    }

    @Override
    public MyTitleView getMyTitle() {
        return null;
    }

    @Override
    public void initView() {
        mDataBinding.setClickListener(this);

        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mMergeAdapter = new MergeAdapter();
        mDataBinding.recyclerView.setAdapter(mMergeAdapter);

        // Taps on these three child views reach onItemClickCallback, which switches on the view
        // id.
        mMergeAdapter.addChildClickViewIds(R.id.ivImage, R.id.ivDel, R.id.ivSwap);
        mMergeAdapter.setOnItemClickListener(this);
        mMergeAdapter.setOnItemChildClickListener(this);

        // Mirrors onBackPressed in save mode: restores the editing view and loads the first clip
        // of sVideoPath directly instead of through setPlayer, leaving playPosition unchanged.
        mDataBinding.titleView.setClickIvBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isSave = false;
                mDataBinding.titleView.setVisibility(View.GONE);
                mDataBinding.layout.setVisibility(View.VISIBLE);
                mDataBinding.textView.setVisibility(View.GONE);
                mDataBinding.videoView.setVideoPath(sVideoPath.get(0));
                mDataBinding.videoView.seekTo(1);
                mDataBinding.bottomLayout.setVisibility(View.VISIBLE);

                startTime();
            }
        });
    }

    @Override
    public void initData() {
        listShow.clear();
        // clear acts only on the initial empty list; after this assignment listShow and sVideoPath
        // are one object.
        listShow = sVideoPath;
        mMergeAdapter.setList(listShow);
        // swapPosition is reset to the last index whenever the list size changes; a swap keeps the
        // size, so that branch leaves it alone.
        mMergeAdapter.swapPosition = listShow.size() - 1;

        // Example with three clips: playPosition goes 0, 1, 2, 0. In the save view setPlayer
        // ignores playPosition, so the merged file loops instead.
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (playPosition == listShow.size() - 1) {
                    playPosition = 0;
                } else {
                    playPosition++;
                }
                setPlayer();
            }
        });

        setPlayer();
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.ivPlay:
                if (mDataBinding.videoView.isPlaying()) {
                    mDataBinding.thumbView.setSelected(false);
                    mDataBinding.videoView.pause();
                } else {
                    mDataBinding.thumbView.setSelected(true);
                    mDataBinding.videoView.start();
                }
                break;
            case R.id.ivAdd:
                // Opens the picker for more clips; its result comes back through onActivityResult
                // under request code 1002.
                Intent intent = new Intent(this, SelectActivity.class);
                intent.putExtra(SelectActivity.video, true);
                intent.putExtra(SelectActivity.choice, 2);
                intent.putExtra("Again", "Again");
                startActivityForResult(intent, 1002);
                break;
            case R.id.ivConfirm:
                isSave = true;
                merge();
                break;
            case R.id.tvSave:
                // Pauses the preview before copying the merged file.
                if (mDataBinding.videoView.isPlaying()) {
                    stopTime();
                }
                save();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        if (isSave) {
            isSave = false;
            mDataBinding.titleView.setVisibility(View.GONE);
            mDataBinding.layout.setVisibility(View.VISIBLE);
            mDataBinding.textView.setVisibility(View.GONE);
            mDataBinding.videoView.setVideoPath(sVideoPath.get(0));
            mDataBinding.videoView.seekTo(1);
            mDataBinding.bottomLayout.setVisibility(View.VISIBLE);

            startTime();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 1002 counts; the returned "videoPath" list is appended to
        // the end, and preview restarts at clip 0.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1002) {
                if (data != null) {
                    ArrayList<String> newVideoPathList = data.getStringArrayListExtra("videoPath");
                    listShow.addAll(newVideoPathList);
                }
                mMergeAdapter.setList(listShow);
                mMergeAdapter.swapPosition = listShow.size() - 1;
                playPosition = 0;

                setPlayer();
            }
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        switch (view.getId()) {
            case R.id.ivImage:
                // Toggles deletePosition between this row and -1; the whole list is redrawn
                // because the previously marked row changes too.
                if (position == mMergeAdapter.deletePosition) {
                    mMergeAdapter.deletePosition = -1;
                } else {
                    mMergeAdapter.deletePosition = position;
                }
                mMergeAdapter.notifyDataSetChanged();
                break;
            case R.id.ivDel:
                // At least one clip must remain, so the last one cannot be removed.
                if (listShow.size() == 1) {
                    ToastUtils.showShort(R.string.split_tip_text);
                    return;
                }
                listShow.remove(position);
                mMergeAdapter.setList(listShow);
                mMergeAdapter.swapPosition = listShow.size() - 1;

                playPosition = 0;
                setPlayer();
                break;
            case R.id.ivSwap:
                // Swaps the clip with the one after it, so position must be below the last index
                // or Collections.swap throws; for example [a, b, c] at 0 becomes [b, a, c].
                Collections.swap(listShow, position, position + 1);
                mMergeAdapter.setList(listShow);

                playPosition = 0;
                setPlayer();
                break;
        }
    }

    private void merge() {
        // A merge needs at least two clips; otherwise only a toast is shown.
        if (listShow.size() < 2) {
            ToastUtils.showShort(R.string.please_sel_two_video);
            return;
        }

        if (mDataBinding.videoView.isPlaying()) {
            stopTime();
        }

        // onProgress ignores the value and shows a dialog with fixed text; onError clears isCreate
        // so setPlayer goes back to the clip list.
        VideoProcessorHolder.processor.merge(listShow, new MergeCallback() {
            @Override
            public void onError(String errorMsg) {
                dismissDialog();
                isCreate = false;
                ToastUtils.showShort(R.string.split_def);
            }

            @Override
            public void onProgress(int progress) {
                showDialog(getString(R.string.split_ing));
            }

            @Override
            public void onSuccess(String videoPath) {
                dismissDialog();

                isCreate = true;
                mSavePath = videoPath;
                // With isSave and isCreate set, setPlayer plays the merged file at mSavePath.
                playPosition = 0;
                setPlayer();
                // Switches to the save view and hides the clip controls at the bottom.
                mDataBinding.titleView.setVisibility(View.VISIBLE);
                mDataBinding.layout.setVisibility(View.GONE);
                mDataBinding.textView.setVisibility(View.VISIBLE);
                mDataBinding.bottomLayout.setVisibility(View.GONE);
            }
        });
    }

    private void setPlayer() {
        // Picks the merged file in the save view after a successful merge, otherwise the clip at
        // playPosition; both start at 1 ms.
        mDataBinding.videoView.setVideoPath(isSave && isCreate ? mSavePath : listShow.get(playPosition));
        mDataBinding.videoView.seekTo(1);
        startTime();
    }

    private void startTime() {
        // The selected state of thumbView mirrors whether the video is playing.
        mDataBinding.videoView.start();
        mDataBinding.thumbView.setSelected(true);
    }

    private void stopTime() {
        // Pause keeps the position, so a later start resumes from there.
        mDataBinding.videoView.pause();
        mDataBinding.thumbView.setSelected(false);
    }

    private void save() {
        showDialog(getString(R.string.saving));
        // The copy runs in doBackground and its Uri is passed to accept on completion, which
        // closes any open SelectActivity along with this screen.
        RxUtil.create(new RxUtil.Callback<Uri>() {
            @Override
            public void doBackground(ObservableEmitter<Uri> emitter) {
                emitter.onNext(FileP2pUtil.copyPrivateVideoToPublic(mContext, mSavePath));
            }

            @Override
            public void accept(Uri uri) {
                dismissDialog();
                ToastUtils.showShort(R.string.save_sys_gallery_tip);
                ActivityUtils.finishActivity(SelectActivity.class);
                finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player once the activity is torn down.
        mDataBinding.videoView.stopPlayback();
    }
}
