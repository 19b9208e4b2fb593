/*
 * Menu page whose buttons start the picture or video selection flow. Some buttons call a
 * SelectActivity helper directly with a code. The others set the static SelectActivity.type and
 * start SelectActivity without extras. The stickers button also sets a static field on
 * StickersActivity before opening the single picture picker.
 */
package flc.ast.fragment;

import android.view.View;

import flc.ast.activity.SelectActivity;
import flc.ast.activity.StickersActivity;
import flc.ast.databinding.Fragment3Binding;

import hncs.tapta.play.R;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;

public class Fragment3 extends BaseNoModelFragment<Fragment3Binding> {

    @Override
    public int getPageType() {
        return 3;
    }

    @Override
    public void initView() {
        // Registers the event container with the stats proxy once the view exists, before click
        // handling is attached.
        EventStatProxy.getInstance().statEvent1(mActivity, mDataBinding.event1Container);
        mDataBinding.setClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public int onCreate() {
        return R.layout.fragment3;
    }

    @Override
    public void onClickCallback(View view) {
        // Only cases that break assign type and reach the shared launch at the end; every other
        // case returns after its own launch.
        int type;
        switch (view.getId()) {
            case R.id.ivStickers:
                // Static state is set before the picker opens, so it is already in place when the
                // chosen picture moves on.
                StickersActivity.pos = 16;
                SelectActivity.goToPicSingleChoice(mContext, 1);
                return;
            case R.id.ivSplicing:
                SelectActivity.goToVideoMultipleChoice(mContext, 39);
                return;

            case R.id.ivBeauty:
                type = 35;
                break;
            case R.id.ivAdjust:
                type = 33;
                break;
            case R.id.ivRotate:
                SelectActivity.goToPicSingleChoice(mContext, 36);
                return;
            case R.id.ivFilter:
                type = 34;
                break;

            case R.id.ivCropping:
                type = 31;
                break;
            case R.id.ivInvert:
                SelectActivity.goToVideoSingleChoice(mContext, 311);
                return;
            case R.id.ivVariableSpeed:
                SelectActivity.goToVideoSingleChoice(mContext, 38);
                return;
            case R.id.ivBackground:
                SelectActivity.goToVideoSingleChoice(mContext, 37);
                return;
            case R.id.ivVideoRotate:
                SelectActivity.goToVideoSingleChoice(mContext, 310);
                return;
            case R.id.ivVideoFilter:
                SelectActivity.goToVideoSingleChoice(mContext, 312);
                return;
            // Ids not listed return without launching anything.
            default:
                return;
        }
        // Passed through a static field rather than an intent, so the value stays until the next
        // assignment.
        SelectActivity.type = type;
        startActivity(SelectActivity.class);
    }


}
