/*
 * Holds the three views of one merge list row: the rounded thumbnail and the delete and swap
 * icons, each filled once by the subclass. It declares no bindable variables, so row content and
 * clicks are set from outside through these fields.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;

/**
 * Base for merge list items: the clip thumbnail with its delete and swap icons.
 */
public abstract class ItemMergeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final RoundImageView ivImage;

  @NonNull
  public final ImageView ivSwap;

  public ItemMergeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDel, RoundImageView ivImage, ImageView ivSwap) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDel = ivDel;
    this.ivImage = ivImage;
    this.ivSwap = ivSwap;
  }
}
