/*
 * Shows quotes in tabs and lets the user copy or share a quote. Tab 0 holds today's seven quotes,
 * drawn at random from six string arrays and stored in preferences under the date, so the same day
 * reuses them. Tabs 1 to 6 each come from one array whose first entry is the tab title. tabList is
 * indexed like the tab positions, and selecting a tab swaps the adapter's list and records pos,
 * which the click callback uses to find the clicked quote. initView must run before initData,
 * because tabLayout is assigned there.
 */
package flc.ast.fragment;

import helper.ResNames;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;

import flc.ast.adapter.YuLuAdapter;
import flc.ast.databinding.Fragment2Binding;

import hncs.tapta.play.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.SPUtil;
import stark.common.basic.utils.TimeUtil;

public class Fragment2 extends BaseNoModelFragment<Fragment2Binding> {
    private YuLuAdapter adapter = new YuLuAdapter();
    /**
     * The outer index equals the tab position, with 0 for today and 1 to 6 for the arrays.
     */
    private List<List<String>> tabList = new ArrayList<>();
    private TabLayout tabLayout;
    /**
     * The selected tab index; it stays 0 until a tab is selected, matching the today list shown
     * first.
     */
    private int pos = 0;

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
        // The position indexes the list now in the adapter, which is tabList.get(pos) as set in
        // onTabSelected.
        String str = tabList.get(pos).get(position);
        // desc is also registered as a clickable child in initView, but clicks on it match no case
        // and do nothing.
        switch (view.getId()) {
            case R.id.ivCopy:
                ((ClipboardManager) Utils.getApp().getSystemService(Context.CLIPBOARD_SERVICE))
                        .setPrimaryClip(ClipData.newPlainText(Utils.getApp().getPackageName(), str));
                ToastUtils.showShort(R.string.copy_success_tips);
                break;
            case R.id.ivShare:
                IntentUtil.shareText(mContext, str);
                break;
        }
    }


    private void getToday() {
        String format = "yyyy-MM-dd";
        // Keying the cache by the formatted date means a new calendar day misses the cache and
        // draws a fresh set.
        String toDay = TimeUtil.timeByPattern(System.currentTimeMillis(), format);
        ArrayList<String> list = SPUtil.getStringList(mContext, toDay);
        // A stored non-empty list is reused so the quotes stay the same all day; null or empty
        // falls through to a new draw.
        if (list != null && list.size() > 0) {
            tabLayout.addTab(tabLayout.newTab().setText(R.string.toDay));
            tabList.add(new ArrayList<>());
            tabList.get(0).addAll(list);
        } else {
            String[][] strings = new String[][]{
                    getResources().getStringArray(R.array.tab1),
                    getResources().getStringArray(R.array.tab2),
                    getResources().getStringArray(R.array.tab3),
                    getResources().getStringArray(R.array.tab4),
                    getResources().getStringArray(R.array.tab5),
                    getResources().getStringArray(R.array.tab6)
            };
            Random random = new Random();
            ArrayList<String> todayQuotes = new ArrayList<>();
            // Redraws undo the increment, so the loop ends with exactly seven quotes; draws are
            // independent, so duplicates can occur.
            for (int i = 0; i < 7; i++) {
                String[] tab = strings[random.nextInt(strings.length)];
                int index = random.nextInt(tab.length);
                // index 0 holds the tab title, so draw again
                if (index == 0) {
                    i--;
                } else {
                    todayQuotes.add(tab[index]);
                }
            }
            tabLayout.addTab(tabLayout.newTab().setText(R.string.toDay));
            tabList.add(new ArrayList<>());
            tabList.get(0).addAll(todayQuotes);
            // Saved under today's key so the next load takes the first branch.
            SPUtil.putStringList(mContext, toDay, todayQuotes);
        }
    }

    @Override
    public int getPageType() {
        return 2;
    }

    @Override
    public void initView() {
        mDataBinding.rvList.setLayoutManager(new LinearLayoutManager(mContext));
        mDataBinding.rvList.setAdapter(adapter);
        mDataBinding.setClickListener(this);
        tabLayout = mDataBinding.tabLayout;
        adapter.addChildClickViewIds(R.id.ivCopy, R.id.ivShare, R.id.desc);
        adapter.setOnItemChildClickListener(this);
    }

    @Override
    public void initData() {
        getToday();
        // getToday has already filled slot 0, so tabList.get(i) is the list just added and lines
        // up with tab index i.
        for (int i = 1; i < 7; i++) {
            String prefix = "tab";
            String str = ResNames.of(prefix, i);
            // The name built from the prefix and i is resolved at runtime to an array resource id
            // in this package.
            int id = getResources().getIdentifier(str, "array", mContext.getPackageName());
            String[] tab = getResources().getStringArray(id);
            // Arrays.asList returns a fixed-size view, so it is copied into an ArrayList before
            // remove(0); calling remove on the view itself would throw.
            List<String> list = Arrays.asList(tab);
            tabLayout.addTab(tabLayout.newTab().setText(list.get(0)));
            tabList.add(new ArrayList<>());
            tabList.get(i).addAll(list);
            tabList.get(i).remove(0);
        }
        adapter.setList(tabList.get(0));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // pos is updated before the list swap, so a later click indexes the same inner
                // list the adapter shows.
                pos = tab.getPosition();
                adapter.setList(tabList.get(tab.getPosition()));
                mDataBinding.rvList.scrollToPosition(0);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Turns off long press and tooltips on every tab view; setTooltipText exists only from API
        // 26, hence the version guard.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                tab.view.setLongClickable(false);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    tab.view.setTooltipText(null);
                }
            }
        }
    }

    @Override
    public int onCreate() {
        return R.layout.fragment2;
    }

}
