/*
 * Builds the title bar in code from three text views placed by RelativeLayout rules at the start,
 * centre and end. Their text comes from one string resource and two layout attributes. Screens can
 * replace the back and right-title click handlers and recolour the right title.
 */
package flc.ast.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import hncs.tapta.play.R;

/**
 * Title bar: a back control on the left, the title in the middle and an optional right title.
 * Back calls the activity's onBackPressed unless a screen sets its own listener.
 */
public class MyTitleView extends RelativeLayout {
    private final TextView tvBack;
    private final TextView tvTitle;
    private final TextView tvRightTitle;

    public MyTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MyTitleView);
        tvBack = addText(context.getString(R.string.back), ALIGN_PARENT_START, View.NO_ID);
        // An attribute left out of the layout gives null, so that text view shows nothing.
        tvTitle = addText(a.getString(R.styleable.MyTitleView_title_text), CENTER_IN_PARENT, View.NO_ID);
        tvRightTitle = addText(a.getString(R.styleable.MyTitleView_right_text), ALIGN_PARENT_END, R.id.tvRightTitle);
        // Recycled only after all the strings are read, because a recycled TypedArray must not be
        // read again.
        a.recycle();
        tvTitle.getPaint().setFakeBoldText(true);
        // The context must be an Activity, as it is for a view inflated in an activity layout, or
        // this cast fails on click.
        tvBack.setOnClickListener(v -> ((Activity) getContext()).onBackPressed());
    }

    private TextView addText(CharSequence text, int rule, int id) {
        TextView view = new TextView(getContext());
        view.setId(id);
        view.setText(text);
        view.setTextSize(16);
        view.setGravity(Gravity.CENTER);
        // 12 dp converted to pixels and truncated. At density 2.5 this is 30 px on each side.
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(rule);
        addView(view, params);
        return view;
    }

    /**
     * Replaces the default back handling. Passing null leaves back with no action.
     */
    public void setClickIvBackListener(OnClickListener listener) {
        tvBack.setOnClickListener(listener);
    }

    public void setClickTvRightTitleListener(OnClickListener listener) {
        tvRightTitle.setOnClickListener(listener);
    }

    /**
     * Takes a colour value, not a colour resource id.
     */
    public void setTvRightTitleColor(int color) {
        tvRightTitle.setTextColor(color);
    }
}
