// Stand-in for the hongyang flowlayout library (com.zhy.view.flowlayout; not served by any reachable
// registry), written from the app's calls: a FlowLayout whose children come from a TagAdapter. Each
// tag view is wrapped in a checkable frame whose state (checked, selected) is duplicated into the tag
// view; the adapter's setSelectedList positions are shown checked.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.FrameLayout;

public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {

    private TagAdapter<?> mTagAdapter;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TagAdapter<?> getAdapter() {
        return mTagAdapter;
    }

    public void setAdapter(TagAdapter<?> adapter) {
        mTagAdapter = adapter;
        mTagAdapter.setOnDataChangedListener(this);
        onChanged();
    }

    /** Rebuilds all tag views from the adapter and checks the adapter's selected positions. */
    @Override
    public void onChanged() {
        // No click listener is set on the tag frames, so tapping a tag changes nothing in this
        // stub. In the library, a tap toggles the tag's checked state within its max_select limit
        // and reports it to an OnTagClickListener.
        removeAllViews();
        if (mTagAdapter == null) return;
        for (int i = 0; i < mTagAdapter.getCount(); i++) {
            TagView frame = wrap(tagView(mTagAdapter, i));
            frame.setChecked(mTagAdapter.getPreCheckedList().contains(i));
            addView(frame);
        }
    }

    private <T> View tagView(TagAdapter<T> adapter, int position) {
        return adapter.getView(this, position, adapter.getItem(position));
    }

    private TagView wrap(View tagView) {
        TagView frame = new TagView(getContext());
        ViewGroup.LayoutParams lp = tagView.getLayoutParams();
        if (lp instanceof MarginLayoutParams) {
            frame.setLayoutParams(new MarginLayoutParams((MarginLayoutParams) lp));
        } else {
            MarginLayoutParams margins = new MarginLayoutParams(
                    lp != null ? lp.width : LayoutParams.WRAP_CONTENT,
                    lp != null ? lp.height : LayoutParams.WRAP_CONTENT);
            int m = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5,
                    getResources().getDisplayMetrics());
            margins.setMargins(m, m, m, m);
            frame.setLayoutParams(margins);
        }
        tagView.setDuplicateParentStateEnabled(true);
        frame.addView(tagView, new FrameLayout.LayoutParams(
                lp != null ? lp.width : LayoutParams.WRAP_CONTENT,
                lp != null ? lp.height : LayoutParams.WRAP_CONTENT));
        return frame;
    }

    static class TagView extends FrameLayout implements Checkable {
        private static final int[] CHECKED_STATE = {android.R.attr.state_checked};
        private boolean mChecked;

        TagView(Context context) {
            super(context);
        }

        @Override
        public void setChecked(boolean checked) {
            if (mChecked == checked) return;
            mChecked = checked;
            setSelected(checked);
            refreshDrawableState();
        }

        @Override
        public boolean isChecked() {
            return mChecked;
        }

        @Override
        public void toggle() {
            setChecked(!mChecked);
        }

        @Override
        protected int[] onCreateDrawableState(int extraSpace) {
            int[] state = super.onCreateDrawableState(extraSpace + 1);
            if (mChecked) mergeDrawableStates(state, CHECKED_STATE);
            return state;
        }
    }
}
