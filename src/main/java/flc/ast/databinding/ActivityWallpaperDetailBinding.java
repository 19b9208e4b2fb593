/*
 * Holds the views of a wallpaper detail layout (a banner, a title and three text views) plus two
 * bindable values that the subclass reads when it rebinds: a click listener and a flag that
 * chooses the top text view's drawable.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.youth.banner.Banner;

import flc.ast.view.MyTitleView;

public abstract class ActivityWallpaperDetailBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final MyTitleView myTitle;

  @NonNull
  public final TextView tvTop;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvThird;

  @Bindable
  public View.OnClickListener mClickListener;

  /**
   * Starts false. The subclass reads it on each rebind to choose the top drawable, so change it
   * only through setDrawableFlag, which schedules that rebind.
   */
  @Bindable
  public boolean mDrawableFlag;

  public ActivityWallpaperDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Banner banner, MyTitleView myTitle, TextView tvTop, TextView tvSecond,
      TextView tvThird) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.myTitle = myTitle;
    this.tvTop = tvTop;
    this.tvSecond = tvSecond;
    this.tvThird = tvThird;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  public abstract void setDrawableFlag(boolean drawableFlag);
}
