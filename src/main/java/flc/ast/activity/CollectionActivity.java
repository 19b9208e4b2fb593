/*
 * Shows the collected wallpapers from CollectManager in a two-column grid, and the right title
 * button deletes them all. Tapping an item passes the adapter's list and position to
 * WallpaperDetailActivity through its static fields, tagged with this screen's name. A
 * MessageEvent targeted at that name later makes this screen reload the list. Registration with
 * EventBus happens in onCreate; onDestroy posts an update to "HomeFragment" and then unregisters.
 */
package flc.ast.activity;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.adapter.CollectionAdapter;
import flc.ast.databinding.ActivityCollectionBinding;
import flc.ast.view.MyTitleView;

import event.MessageEvent;

import hncs.tapta.play.R;

import collect.CollectManager;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import stark.common.basic.event.EventStatProxy;
import stark.common.bean.StkResBean;

import org.greenrobot.eventbus.EventBus;

public class CollectionActivity extends BaseAc<ActivityCollectionBinding> {
    /**
     * Tag sent to the detail screen and compared against MessageEvent.target in onMessageEvent.
     */
    private final String message = "CollectionActivity";
    private CollectionAdapter adapter = new CollectionAdapter();
    private CollectManager collection;
    private List<StkResBean> collectList;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent msgEvent) {
        if (msgEvent.target.equals(message)) {
            // A new list: the detail screen keeps paging the one it was handed.
            adapter.setNewInstance(collection.getCollectList());
        }
    }

    @Override
    public int onCreate() {
        // Registered here, before any view is bound, so events posted while the screen is open are
        // received.
        EventBus.getDefault().register(this);
        return R.layout.activity_collection;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1( this, mDataBinding.event1Container);
        mDataBinding.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        mDataBinding.recyclerView.setAdapter(adapter);
        mDataBinding.titleView.setClickTvRightTitleListener(this);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        collection = CollectManager.getInstance();
        collectList = collection.getCollectList();
        adapter.setList(collectList);
        adapter.setEmptyView(R.layout.collection_empty);
        // The right title text takes the darker colour only when the collection is not empty.
        if (collection.getCollectList().size() > 0) {
            int color = Color.parseColor("#797F87");
            mDataBinding.titleView.setTvRightTitleColor(color);
        }
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.tvRightTitle) {
            if (collection.getCollectList().size() == 0 || collection.getCollectList() == null) {
                ToastUtils.showShort(R.string.NoWallpape);
                return;
            }
            // Clears the stored collection, and then the grid. setList(null) leaves the adapter
            // empty, so the empty view is shown.
            collection.delAll();
            adapter.setList(null);
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // These static fields must be set before startActivity, because the detail screen reads
        // them.
        WallpaperDetailActivity.message = message;
        WallpaperDetailActivity.pos = position;
        WallpaperDetailActivity.result = this.adapter.getData();
        startActivity(WallpaperDetailActivity.class);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Posted before unregistering, so the home screen refreshes after collections may have
        // been removed.
        EventBus.getDefault().post(new MessageEvent("HomeFragment", "upData"));
        EventBus.getDefault().unregister(this);
    }

    @Override
    public MyTitleView getMyTitle() {
        return mDataBinding.titleView;
    }
}
