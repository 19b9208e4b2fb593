/*
 * Base for every screen: onCreate binds the layout whose id the abstract onCreate() returns, then
 * calls initView and then initData, so views exist before data fills them. View clicks and both
 * kinds of adapter item clicks each funnel into one overridable callback. The dialog helpers post
 * to the UI thread and reuse a single dialog, so background work can report progress through them.
 */
package flc.ast;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import flc.ast.view.MyTitleView;

/**
 * Base of the screens: binds the layout that onCreate() returns, then runs initView and initData.
 * View clicks reach onClickCallback, and adapter item and item-child clicks reach
 * onItemClickCallback.
 */
public abstract class BaseAc<DB extends ViewDataBinding> extends AppCompatActivity
        implements View.OnClickListener, OnItemClickListener, OnItemChildClickListener {

    /**
     * Set during onCreate(Bundle) before initView runs, so subclasses can use it from initView
     * onward.
     */
    public DB mDataBinding;
    protected Context mContext;
    private AlertDialog mDialog;

    /** Returns the screen's layout id. */
    public abstract int onCreate();

    public abstract void initView();

    public abstract void initData();

    /**
     * May return null, as MainActivity does when it has no shared title.
     */
    public abstract MyTitleView getMyTitle();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Must come before initView and initData, since both read mDataBinding.
        mDataBinding = DataBindingUtil.setContentView(this, onCreate());
        initView();
        initData();
    }

    @Override
    public void onClick(View v) {
        onClickCallback(v);
    }

    public void onClickCallback(View v) {
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        onItemClickCallback(adapter, view, position);
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Item clicks and item-child clicks share one callback, so a subclass can tell them apart
        // only by the view it receives.
        onItemClickCallback(adapter, view, position);
    }

    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /** Shows a waiting dialog with the message, or updates the one shown; any thread may call it. */
    public void showDialog(String msg) {
        runOnUiThread(() -> {
            if (mDialog == null) {
                // Created once and then reused; since it is not cancelable, only dismissDialog
                // closes it.
                mDialog = new AlertDialog.Builder(this).setCancelable(false).create();
            }
            mDialog.setMessage(msg);
            // Skips showing while the activity is finishing, because showing a dialog on a window
            // that is going away can fail.
            if (!mDialog.isShowing() && !isFinishing()) {
                mDialog.show();
            }
        });
    }

    public void dismissDialog() {
        runOnUiThread(() -> {
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
        });
    }
}
