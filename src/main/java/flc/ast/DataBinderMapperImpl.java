/*
 * Returns the binding class for a layout id that the data binding library passes in, with one case
 * per binding layout. Each case builds its Impl from the given component and the inflated root
 * view. Any id without a case throws instead of returning null.
 */
package flc.ast;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import flc.ast.databinding.*;

import hncs.tapta.play.R;

/**
 * Maps each binding layout to its binding class, as a data binding build would generate it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // These case labels only compile because R.layout ids are compile-time constants in an app
        // module's R class.
        switch (layoutId) {
            case R.layout.activity_beauty:
                // Each Impl gets the already inflated root view and looks up its child views from
                // it, so the view must come from the layout named in the case.
                return new ActivityBeautyBindingImpl(bindingComponent, view);
            case R.layout.activity_collection:
                return new ActivityCollectionBindingImpl(bindingComponent, view);
            case R.layout.activity_main:
                return new ActivityMainBindingImpl(bindingComponent, view);
            case R.layout.activity_photo_clips:
                return new ActivityPhotoClipsBindingImpl(bindingComponent, view);
            case R.layout.activity_photo_filter:
                return new ActivityPhotoFilterBindingImpl(bindingComponent, view);
            case R.layout.activity_pic_adjust:
                return new ActivityPicAdjustBindingImpl(bindingComponent, view);
            case R.layout.activity_rotate:
                return new ActivityRotateBindingImpl(bindingComponent, view);
            case R.layout.activity_select:
                return new ActivitySelectBindingImpl(bindingComponent, view);
            case R.layout.activity_stickers:
                return new ActivityStickersBindingImpl(bindingComponent, view);
            case R.layout.activity_video_filter:
                return new ActivityVideoFilterBindingImpl(bindingComponent, view);
            case R.layout.activity_video_merge:
                return new ActivityVideoMergeBindingImpl(bindingComponent, view);
            case R.layout.activity_video_rotate:
                return new ActivityVideoRotateBindingImpl(bindingComponent, view);
            case R.layout.activity_video_speed:
                return new ActivityVideoSpeedBindingImpl(bindingComponent, view);
            case R.layout.activity_video_upend:
                return new ActivityVideoUpendBindingImpl(bindingComponent, view);
            case R.layout.activity_wallpaper_detail:
                return new ActivityWallpaperDetailBindingImpl(bindingComponent, view);
            case R.layout.activiyt_stickers_style:
                // The names here must match the layout file names exactly as written, because
                // renaming a layout file changes both the R.layout constant and the generated
                // binding class name.
                return new ActiviytStickersStyleBindingImpl(bindingComponent, view);
            case R.layout.activiyt_video_bg:
                return new ActiviytVideoBgBindingImpl(bindingComponent, view);
            case R.layout.fragment2:
                return new Fragment2BindingImpl(bindingComponent, view);
            case R.layout.fragment3:
                return new Fragment3BindingImpl(bindingComponent, view);
            case R.layout.fragment_home:
                return new FragmentHomeBindingImpl(bindingComponent, view);
            case R.layout.item_collection:
                return new ItemCollectionBindingImpl(bindingComponent, view);
            case R.layout.item_merge:
                return new ItemMergeBindingImpl(bindingComponent, view);
            case R.layout.item_more:
                return new ItemMoreBindingImpl(bindingComponent, view);
            case R.layout.item_select:
                return new ItemSelectBindingImpl(bindingComponent, view);
            case R.layout.item_sticker2:
                return new ItemSticker2BindingImpl(bindingComponent, view);
            case R.layout.item_video_filter:
                return new ItemVideoFilterBindingImpl(bindingComponent, view);
            case R.layout.item_yulu:
                return new ItemYuluBindingImpl(bindingComponent, view);
            // An id reaches this line only when no case above matches, so a newly added binding
            // layout needs its own case here, or inflating it through data binding will throw.
            default:
                throw new IllegalArgumentException("No binding for layout " + layoutId);
        }
    }
}
