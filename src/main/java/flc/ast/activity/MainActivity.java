/*
 * Hosts three pages in one container. Each page is created on its first visit and after that is
 * only hidden or shown, so it keeps its views and state across switches. The bottom bar's selected
 * states always follow the page being shown.
 */
package flc.ast.activity;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityMainBinding;
import flc.ast.fragment.Fragment2;
import flc.ast.fragment.Fragment3;
import flc.ast.fragment.HomeFragment;
import flc.ast.view.MyTitleView;

import hncs.tapta.play.R;

/**
 * Main screen: the home page, the quotes page and the tools page, switched by the bottom bar.
 */
public class MainActivity extends BaseAc<ActivityMainBinding> {
    private final Fragment[] pages = new Fragment[3];
    /**
     * -1 means no page is shown yet, so the first showPage call has nothing to hide.
     */
    private int current = -1;

    @Override
    public int onCreate() {
        return R.layout.activity_main;
    }

    @Override
    public MyTitleView getMyTitle() {
        // No shared title on this screen.
        return null;
    }

    @Override
    public void initView() {
        mDataBinding.setClickListener(this);
    }

    @Override
    public void initData() {
        showPage(0);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.tvHome:
                showPage(0);
                break;
            case R.id.tvQuotes:
                showPage(1);
                break;
            case R.id.tvTools:
                showPage(2);
                break;
        }
    }

    /** Shows one page and hides the others; a page is created the first time it is shown. */
    private void showPage(int index) {
        if (index == current) {
            // A tap on the tab already shown does nothing.
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            transaction.hide(pages[current]);
        }
        if (pages[index] == null) {
            // Index 0 is home, 1 the quotes page and 2 the tools page. For example, the first tap
            // on tools while on home hides pages[0] and adds a new Fragment3.
            pages[index] = index == 0 ? new HomeFragment() : index == 1 ? new Fragment2() : new Fragment3();
            transaction.add(R.id.container, pages[index]);
        } else {
            transaction.show(pages[index]);
        }
        // commitNow applies the change right away, so current and the fragment state agree before
        // the next tap arrives.
        transaction.commitNow();
        current = index;
        mDataBinding.tvHome.setSelected(index == 0);
        mDataBinding.tvQuotes.setSelected(index == 1);
        mDataBinding.tvTools.setSelected(index == 2);
    }
}
