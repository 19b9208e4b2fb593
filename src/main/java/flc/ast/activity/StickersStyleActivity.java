/*
 * Shows a preview for the sticker style at the static index pos, then on tv_start passes that
 * index to StickersActivity, sets the picker to type 1 and opens it with a plain Intent, so it
 * runs in single-image mode.
 */
package flc.ast.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

import flc.ast.BaseAc;
import flc.ast.databinding.ActiviytStickersStyleBinding;
import flc.ast.view.MyTitleView;

import hncs.tapta.play.R;

import stark.common.basic.event.EventStatProxy;

public class StickersStyleActivity extends BaseAc<ActiviytStickersStyleBinding> {

    /**
     * Static; set by the caller before launch and used to build the drawable name "ys" + pos.
     */
    public static int pos;

    @Override
    public MyTitleView getMyTitle() {
        return mDataBinding.titleView;
    }

    @Override
    public int onCreate() {
        return R.layout.activiyt_stickers_style;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this,mDataBinding.event1Container);
        mDataBinding.setClickListener(this);
        setImage();
    }

    private void setImage() {
        // The drawable is looked up by name at runtime; getIdentifier returns 0 when no resource
        // has that name.
        @SuppressLint("DiscouragedApi") int imgResId = getResources().getIdentifier("ys" + pos, "drawable", getPackageName());
        mDataBinding.ivStickers.setImageResource(imgResId);
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.tv_start) {
            StickersActivity.pos = pos;
            SelectActivity.type = 1;
            startActivity(new Intent(mContext, SelectActivity.class));
        }
    }
}
