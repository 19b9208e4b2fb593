/*
 * Keeps one lazily created singleton over the base collect store, guarded by a synchronized
 * getter. Two wallpapers count as the same when their urls are equal, and both the lookup and the
 * base class's comparisons depend on that.
 */
package collect;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.collect.BaseCollectManager;
import stark.common.bean.StkResBean;

/**
 * The collected wallpapers, one app-wide instance; a wallpaper is known by its url.
 */
public class CollectManager extends BaseCollectManager<StkResBean> {
    private static CollectManager sInstance;

    private CollectManager() {
        // The anonymous TypeToken subclass keeps the List<StkResBean> element type available at
        // runtime, which erasure would otherwise lose.
        super("wallpaper", new TypeToken<List<StkResBean>>() {}.getType());
    }

    public static synchronized CollectManager getInstance() {
        if (sInstance == null) sInstance = new CollectManager();
        return sInstance;
    }

    @Override
    protected boolean isSame(StkResBean a, StkResBean b) {
        // Requires a non-null url on a.
        return a.getUrl().equals(b.getUrl());
    }

    public List<StkResBean> getCollectList() {
        return read();
    }

    public boolean isCollect(StkResBean bean) {
        // Reads the stored list fresh on each call and stops at the first url match, so the cost
        // grows with the number of collected items.
        for (StkResBean b : read()) {
            if (isSame(b, bean)) return true;
        }
        return false;
    }

    public void delAll() {
        write(new ArrayList<>());
    }
}
