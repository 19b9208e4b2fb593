/*
 * Shows ColorBean items as colour swatches through one item provider. Each row inflates
 * item_color, paints the vColor view from the bean's colour string and frames the row with
 * shape_pic_sel only when the bean is selected.
 */
package flc.ast.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.ColorBean;

import hncs.tapta.play.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

/**
 * Colour swatches of the background screen; the selected one is framed by shape_pic_sel.
 */
public class ColorAdapter extends StkProviderMultiAdapter<ColorBean> {

    public ColorAdapter() {
        addItemProvider(new ColorItemProvider());
    }

    public class ColorItemProvider extends BaseItemProvider<ColorBean> {

        @Override
        public int getItemViewType() {
            // Only this provider, with type 1, is registered, so every bean in the list uses this
            // layout.
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_color;
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, ColorBean bean) {
            // Color.parseColor accepts hex strings such as "#RRGGBB" and throws
            // IllegalArgumentException on a string it cannot parse.
            holder.getView(R.id.vColor).setBackgroundColor(Color.parseColor(bean.getColor()));
            // Resource 0 removes the background, so a recycled row that was selected earlier loses
            // its frame.
            holder.itemView.setBackgroundResource(bean.isSelect() ? R.drawable.shape_pic_sel : 0);
        }
    }
}
