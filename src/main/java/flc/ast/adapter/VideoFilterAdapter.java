/*
 * Shows video filter choices as item_video_filter rows. Each MyVideoFilterBean tints the row's
 * ImageFilterView directly and is also handed to the layout's filterBean variable for the rest of
 * the row's content.
 */
package flc.ast.adapter;

import android.graphics.Color;
import android.graphics.PorterDuff;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.MyVideoFilterBean;
import flc.ast.databinding.ItemVideoFilterBinding;

import hncs.tapta.play.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class VideoFilterAdapter extends StkProviderMultiAdapter<MyVideoFilterBean> {
    public VideoFilterAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(76));
        addItemProvider(new VideoFilterItemProvider());
    }

    public class VideoFilterItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_video_filter;
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, Object o) {
            MyVideoFilterBean myVideoFilterBean = (MyVideoFilterBean) o;
            ImageFilterView imageFilterView = holder.getView(R.id.ivVideoFilterItemImg);
            // getFilterId is parsed as a color string, so it must be in a form Color.parseColor
            // accepts, or that call throws IllegalArgumentException. LIGHTEN keeps, per channel,
            // the lighter of the image and that color.
            imageFilterView.setColorFilter(Color.parseColor(myVideoFilterBean.getFilterId()), PorterDuff.Mode.LIGHTEN);
            // The tint is set on the view itself, while the binding carries the bean for the
            // remaining fields.
            ItemVideoFilterBinding bind = DataBindingUtil.bind(holder.itemView);
            bind.setFilterBean(myVideoFilterBean);
        }
    }
}
