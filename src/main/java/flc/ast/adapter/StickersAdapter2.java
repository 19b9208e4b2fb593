/*
 * Shows sticker images from drawable resource ids, setting each Integer item as the image of
 * ivImage in an item_sticker2 row.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import hncs.tapta.play.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class StickersAdapter2 extends StkProviderMultiAdapter<Integer> {
    public StickersAdapter2() {
        // The span provider is registered before the item provider, which uses view type 1.
        addItemProvider(new StkSingleSpanProvider<>(10));
        addItemProvider(new Stickers2ItemProvider());
    }

    public class Stickers2ItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_sticker2;
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, Object o) {
            // The item must be an Integer naming an image resource, or the cast or image lookup
            // fails.
            holder.setImageResource(R.id.ivImage, (Integer) o);
        }
    }
}
