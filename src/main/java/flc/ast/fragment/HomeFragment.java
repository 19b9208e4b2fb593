/*
 * Runs the home tab. It fills a horizontal row of sixteen style images and a two-column grid of
 * wallpapers fetched from the resource server, and opens the matching screen on a tap. Item clicks
 * from both adapters arrive in one callback and are told apart by adapter. For a wallpaper, the
 * position and list go to the detail screen through static fields set before it starts. The
 * fragment stays registered on the event bus from onCreate to onDestroy so it can redraw the grid
 * when asked.
 */
package flc.ast.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Arrays;
import java.util.List;

import event.MessageEvent;
import flc.ast.activity.CollectionActivity;
import flc.ast.activity.StickersStyleActivity;
import flc.ast.activity.WallpaperDetailActivity;
import flc.ast.adapter.MoreAdapter;
import flc.ast.adapter.StickersAdapter2;
import flc.ast.api.ResApi;
import flc.ast.databinding.FragmentHomeBinding;
import hncs.tapta.play.R;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import stark.common.basic.base.BaseNoModelFragment;
import stark.common.bean.StkResBean;

/**
 * Home page: the sticker-style row, the entry to the collection and the wallpapers of the
 * resource server in two columns with their collected mark.
 */
public class HomeFragment extends BaseNoModelFragment<FragmentHomeBinding> {
    private final MoreAdapter moreAdapter = new MoreAdapter();
    private final StickersAdapter2 styleAdapter = new StickersAdapter2();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and removed in onDestroy, so events reach the fragment for its whole
        // lifetime rather than only while its view exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_home;
    }

    @Override
    public void initView() {
        // The fragment itself is the listener, and the binding attaches it only to the collection
        // entry.
        mDataBinding.setClickListener(this);
        mDataBinding.rvStyle.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mDataBinding.rvStyle.setAdapter(styleAdapter);
        styleAdapter.setOnItemClickListener(this);
        mDataBinding.rvWallpaper.setLayoutManager(new GridLayoutManager(mContext, 2));
        mDataBinding.rvWallpaper.setAdapter(moreAdapter);
        moreAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        // Sixteen drawables in order, so position 0 is ys1 and position 15 is ys16.
        styleAdapter.setList(Arrays.asList(R.drawable.ys1, R.drawable.ys2, R.drawable.ys3, R.drawable.ys4,
                R.drawable.ys5, R.drawable.ys6, R.drawable.ys7, R.drawable.ys8, R.drawable.ys9, R.drawable.ys10,
                R.drawable.ys11, R.drawable.ys12, R.drawable.ys13, R.drawable.ys14, R.drawable.ys15, R.drawable.ys16));
        ResApi.create(getString(R.string.res_server_url)).list().enqueue(new Callback<List<StkResBean>>() {
            @Override
            public void onResponse(@NonNull Call<List<StkResBean>> call, @NonNull Response<List<StkResBean>> response) {
                // Retrofit delivers this callback on the main thread, so the adapter can be
                // updated directly.
                moreAdapter.setList(response.body());
            }

            // A failed request leaves the grid as it was. Nothing is retried or shown.
            @Override
            public void onFailure(@NonNull Call<List<StkResBean>> call, @NonNull Throwable t) {
            }
        });
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.tvMyCollection) {
            startActivity(CollectionActivity.class);
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (adapter == styleAdapter) {
            // Style numbers start at 1: tapping the first item, at position 0, sets pos to 1,
            // which matches ys1.
            StickersStyleActivity.pos = position + 1;
            startActivity(StickersStyleActivity.class);
            return;
        }
        // This tag matches the target checked in onMessageEvent. The static fields are set before
        // startActivity so they are in place when the screen opens.
        WallpaperDetailActivity.message = "HomeFragment";
        WallpaperDetailActivity.pos = position;
        WallpaperDetailActivity.result = moreAdapter.getData();
        startActivity(WallpaperDetailActivity.class);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent msgEvent) {
        // The detail screen and the collection post here when a collected mark may have changed.
        if ("HomeFragment".equals(msgEvent.target)) {
            // Redraws every item from the current list without a new request, so changed collected
            // marks appear.
            moreAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate. Without it the bus would keep delivering to a
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}
