/*
 * Shows image file paths in item_merge rows, loading each one with Glide. Delete and swap icons
 * are shown or hidden from two shared position fields that are read at bind time.
 */
package flc.ast.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import hncs.tapta.play.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class MergeAdapter extends StkProviderMultiAdapter<String> {

    /**
     * The row that shows the delete icon; -1 matches no row, so no delete icon appears until this
     * is set.
     */
    public int deletePosition = -1;
    /**
     * Every row except this one shows the swap icon, so at the initial 0 only the first row hides
     * it.
     */
    public int swapPosition = 0;

    public MergeAdapter() {
        addItemProvider(new MergeItemProvider());
    }

    public class MergeItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_merge;
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, Object o) {
            String filePath = (String) o;
            Glide.with(getContext()).load(filePath).into((ImageView) holder.getView(R.id.ivImage));
            // Changes to the two fields show up only after the rows are rebound.
            int p = holder.getLayoutPosition();
            holder.setVisible(R.id.ivDel, deletePosition == p);
            holder.setVisible(R.id.ivSwap, swapPosition != p);
        }


    }
}
