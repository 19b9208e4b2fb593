package flc.ast.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.stark.imgedit.view.CropImageView;
import com.stark.imgedit.view.imagezoom.ImageViewTouch;

import flc.ast.view.MyTitleView;

import stark.common.basic.view.container.StkRecycleView;

/**
 * Base binding for the photo clips screen; it holds the crop and zoom image views, sticker row and
 * list.
 */
public abstract class ActivityPhotoClipsBinding extends ViewDataBinding {
  @NonNull
  public final CropImageView cropImgView;

  @NonNull
  public final AppCompatImageView ivLeft;

  @NonNull
  public final AppCompatImageView ivRight;

  @NonNull
  public final ImageViewTouch ivImage;

  @NonNull
  public final LinearLayout llStickers;

  @NonNull
  public final StkRecycleView rvList;

  @NonNull
  public final MyTitleView title;

  @NonNull
  public final AppCompatTextView tvAction;

  @Bindable
  public View.OnClickListener mClickListener;

  /**
   * Argument order matches the fields; the subclass fills them from the bindings slots.
   */
  public ActivityPhotoClipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CropImageView cropImgView, AppCompatImageView ivLeft, AppCompatImageView ivRight,
      ImageViewTouch ivImage, LinearLayout llStickers, StkRecycleView rvList, MyTitleView title,
      AppCompatTextView tvAction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cropImgView = cropImgView;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.ivImage = ivImage;
    this.llStickers = llStickers;
    this.rvList = rvList;
    this.title = title;
    this.tvAction = tvAction;
  }

  /**
   * Subclasses apply the listener to the left, right and action views.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
