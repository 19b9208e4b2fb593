// Stand-in for stark's BaseCollectManager: a list of collected items, kept as JSON in
// SharedPreferences so it survives restarts.
package stark.common.basic.collect;

import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

public abstract class BaseCollectManager<T> {
    private final Gson gson = new Gson();
    private final String key;
    private final Type listType;

    protected BaseCollectManager(String key, Type listType) {
        this.key = key;
        this.listType = listType;
    }

    /** Whether two items stand for the same resource. */
    protected abstract boolean isSame(T a, T b);

    protected List<T> read() {
        return gson.fromJson(prefs().getString(key, "[]"), listType);
    }

    protected void write(List<T> list) {
        prefs().edit().putString(key, gson.toJson(list, listType)).apply();
    }

    public void add(T item) {
        List<T> list = read();
        list.removeIf(t -> isSame(t, item));
        list.add(item);
        write(list);
    }

    public void del(T item) {
        List<T> list = read();
        list.removeIf(t -> isSame(t, item));
        write(list);
    }

    private SharedPreferences prefs() {
        return Utils.getApp().getSharedPreferences("stk_collect", 0);
    }
}
