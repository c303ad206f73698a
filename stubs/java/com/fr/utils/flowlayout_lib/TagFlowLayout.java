// Stand-in for the flowlayout_lib library (com.fr.utils.flowlayout_lib; not served by any reachable
// registry), written from the app's calls: a FlowLayout whose children come from a TagAdapter.
// Each tag view is wrapped in a checkable frame (its state, checked and selected, is duplicated into
// the tag view, so state_checked/state_selected selectors show the selection). A tap toggles the
// tag's selection, then calls the OnTagClickListener. Any number of tags may be selected.
package com.fr.utils.flowlayout_lib;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.FrameLayout;

import java.util.Set;
import java.util.TreeSet;

public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private TagAdapter<?> mTagAdapter;
    private OnTagClickListener mOnTagClickListener;
    private final Set<Integer> mSelectedView = new TreeSet<>();

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        mOnTagClickListener = onTagClickListener;
    }

    public TagAdapter<?> getAdapter() {
        return mTagAdapter;
    }

    public void setAdapter(TagAdapter<?> adapter) {
        mTagAdapter = adapter;
        mTagAdapter.setOnDataChangedListener(this);
        onChanged();
    }

    /** The positions of the selected tags, in ascending order. */
    public Set<Integer> getSelectedList() {
        return new TreeSet<>(mSelectedView);
    }

    /** Rebuilds all tag views from the adapter; every selection is cleared. */
    @Override
    public void onChanged() {
        mSelectedView.clear();
        removeAllViews();
        if (mTagAdapter == null) return;
        for (int i = 0; i < mTagAdapter.getCount(); i++) {
            addView(wrap(i, tagView(mTagAdapter, i)));
        }
    }

    private <T> View tagView(TagAdapter<T> adapter, int position) {
        return adapter.getView(this, position, adapter.getItem(position));
    }

    private View wrap(final int position, View tagView) {
        final TagView frame = new TagView(getContext());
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
        frame.setOnClickListener(v -> {
            boolean checked = !frame.isChecked();
            frame.setChecked(checked);
            if (checked) mSelectedView.add(position); else mSelectedView.remove(position);
            if (mOnTagClickListener != null) mOnTagClickListener.onTagClick(frame, position, this);
        });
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
