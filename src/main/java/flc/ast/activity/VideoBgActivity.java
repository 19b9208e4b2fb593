/*
 * Previews one video over a solid color swatch, lets the user pick that color from a fixed
 * horizontal palette, then renders the video onto the color as a new MP4 and copies it to public
 * storage. The screen has two modes switched by isSave: editing, where the palette layout shows,
 * and a confirm mode entered through ivConfirm, where the title bar and save text show instead.
 * The title back arrow and the back key both return from confirm mode to editing and restart
 * playback. videoPath is static and must hold a path before initData runs; bgColor follows the
 * palette entry last picked.
 */
package flc.ast.activity;

import VideoHandle.EpEditor;
import VideoHandle.OnEditorListener;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.adapter.ColorAdapter;
import flc.ast.bean.ColorBean;
import flc.ast.databinding.ActiviytVideoBgBinding;
import flc.ast.view.MyTitleView;

import hncs.tapta.play.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.FileUtil;

public class VideoBgActivity extends BaseAc<ActiviytVideoBgBinding> {

    /**
     * Palette entries in display order; only index 0 starts selected, which matches the default
     * value 0 of oldPosition.
     */
    private List<ColorBean> listColor = new ArrayList<>();
    /**
     * Static input path read by initData, setPlayer and saveVideo; when empty or null, initData
     * returns before the player, palette and adapter are set up.
     */
    public static String videoPath;
    public ColorAdapter colorAdapter;
    /**
     * Hex color string used both for the swatch through Color.parseColor and as the fill color
     * handed to the encoder.
     */
    private String bgColor = "";
    /**
     * True while in confirm mode; onBackPressed uses it to choose between returning to editing and
     * leaving the screen.
     */
    private boolean isSave = false;
    /**
     * Index of the selected palette entry, kept so the next tap can clear its mark.
     */
    private int oldPosition;

    @Override
    public int onCreate() {
        return R.layout.activiyt_video_bg;
    }

    @Override
    public MyTitleView getMyTitle() {
        return null;
    }

    @Override
    public void initView() {
        mDataBinding.setClickListener(this);
        // Leaves confirm mode exactly as onBackPressed does, reloading the video from its start.
        mDataBinding.titleView.setClickIvBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isSave = false;
                mDataBinding.titleView.setVisibility(View.GONE);
                mDataBinding.layout.setVisibility(View.VISIBLE);
                mDataBinding.textView.setVisibility(View.GONE);

                setPlayer();
            }
        });

    }

    @Override
    public void initData() {
        if (TextUtils.isEmpty(videoPath))
            return;

        setPlayer();

        listColor.add(new ColorBean("#FFFFFF", true));
        listColor.add(new ColorBean("#D8D8D8", false));
        listColor.add(new ColorBean("#2D2D2D", false));
        listColor.add(new ColorBean("#FF8F8F", false));
        listColor.add(new ColorBean("#FFBE46", false));
        listColor.add(new ColorBean("#FFEB47", false));
        listColor.add(new ColorBean("#9BDC3D", false));
        listColor.add(new ColorBean("#45C965", false));
        listColor.add(new ColorBean("#4FADB6", false));
        listColor.add(new ColorBean("#3C49DD", false));
        listColor.add(new ColorBean("#6140AA", false));
        listColor.add(new ColorBean("#C050DE", false));
        listColor.add(new ColorBean("#E74F8E", false));
        listColor.add(new ColorBean("#C82222", false));

        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        colorAdapter = new ColorAdapter();
        mDataBinding.recyclerView.setAdapter(colorAdapter);
        colorAdapter.setList(listColor);

        // The swatch starts on the first palette color so bgColor is never left empty once the
        // palette exists.
        bgColor = listColor.get(0).getColor();
        mDataBinding.colorView.setBackgroundColor(Color.parseColor(bgColor));

        colorAdapter.setOnItemClickListener(this);

    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Example: with entry 0 selected, tapping position 3 clears 0, marks 3, sets oldPosition
        // to 3 and bgColor to "#FF8F8F". Tapping the entry already selected clears and re-marks
        // it, so it stays selected. Only the two affected rows are redrawn.
        bgColor = colorAdapter.getItem(position).getColor();

        colorAdapter.getItem(oldPosition).setSelect(false);
        colorAdapter.notifyItemChanged(oldPosition);
        oldPosition = position;
        colorAdapter.getItem(oldPosition).setSelect(true);
        colorAdapter.notifyItemChanged(oldPosition);

        mDataBinding.colorView.setBackgroundColor(Color.parseColor(bgColor));
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.ivVideoPlay:
                // The selected state of playView mirrors whether the video is playing.
                if (mDataBinding.videoView.isPlaying()) {
                    mDataBinding.playView.setSelected(false);
                    mDataBinding.videoView.pause();
                } else {
                    mDataBinding.playView.setSelected(true);
                    mDataBinding.videoView.start();
                }
                break;

            // Only switches views; encoding starts later, from tvSave.
            case R.id.ivConfirm:
                isSave = true;
                mDataBinding.titleView.setVisibility(View.VISIBLE);
                mDataBinding.layout.setVisibility(View.GONE);
                mDataBinding.textView.setVisibility(View.VISIBLE);
                break;

            case R.id.tvSave:
                saveVideo();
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
            setPlayer();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Reloads videoPath, seeks to 1 ms and plays. On completion the play control shows stopped and
     * the player rewinds to 1 ms without restarting.
     */
    private void setPlayer() {
        mDataBinding.videoView.setVideoPath(videoPath);
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mDataBinding.playView.setSelected(false);
                mp.seekTo(1);
            }
        });
        mDataBinding.playView.setSelected(true);
        mDataBinding.videoView.start();
    }

    private void saveVideo() {
        String outputPath = FileUtil.generateFilePath("/myTemp", ".mp4");

        // The success and failure callbacks post their view work through runOnUiThread. On success
        // the output is copied to public storage, and any open SelectActivity is finished together
        // with this screen.
        EpEditor.insertBgColor(videoPath, 800, 1080, bgColor, outputPath, new OnEditorListener() {
            @Override
            public void onSuccess() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialog();
                        FileP2pUtil.copyPrivateVideoToPublic(mContext, outputPath);
                        dismissDialog();
                        ToastUtils.showShort(getString(R.string.save_success));
                        ActivityUtils.finishActivity(SelectActivity.class);
                        finish();
                    }
                });
            }

            @Override
            public void onFailure() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialog();
                        ToastUtils.showShort(R.string.add_bg_def);
                    }
                });
            }

            @Override
            public void onProgress(float progress) {
                // progress is scaled by 100 before formatting, so 0.427 becomes 42.7, formatted
                // with the pattern from unit_num1 and shown with a percent sign; the dialog text
                // is refreshed on each call.
                showDialog(getString(R.string.save_video_ing) + new DecimalFormat(getString(R.string.unit_num1)).format(progress * 100) + "%");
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
