// Stand-in for the maker's unserved base library (stark.common.basic): string lists kept in the
// app's SharedPreferences, stored as a JSON array under the given key.
package stark.common.basic.utils;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

public class SPUtil {
    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences("stk_sp", Context.MODE_PRIVATE);
    }

    /** Returns the list stored under key, or null when there is none. */
    public static ArrayList<String> getStringList(Context context, String key) {
        String json = sp(context).getString(key, null);
        if (json == null) return null;
        ArrayList<String> list = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) list.add(array.getString(i));
        } catch (JSONException e) {
            return null;
        }
        return list;
    }

    public static void putStringList(Context context, String key, List<String> list) {
        sp(context).edit().putString(key, new JSONArray(list).toString()).apply();
    }
}
