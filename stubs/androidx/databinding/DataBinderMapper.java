// Stand-in for the androidx.databinding runtime, which no registry serves: maps a layout to the
// binding class generated for it.
package androidx.databinding;

import android.view.View;

public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);
}
