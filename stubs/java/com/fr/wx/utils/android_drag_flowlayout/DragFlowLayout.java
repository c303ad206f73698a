// Stand-in for the android_drag_flowlayout library (com.fr.wx.utils.android_drag_flowlayout; not
// served by any reachable registry), written from the app's calls: lays out one view per item (made
// by the DragAdapter) in wrapped rows. A long press on a draggable item lifts it; it follows the
// finger, and passing over another draggable item moves it to that place (the item list follows).
// State changes go to the OnDragStateChangeListener: DRAG_STATE_DRAGGING when an item is lifted,
// DRAG_STATE_DROPPED when it is let go (the new order is then in getDragItemManager().getItems()).
package com.fr.wx.utils.android_drag_flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class DragFlowLayout extends ViewGroup {

    public static final int DRAG_STATE_IDLE = 1;
    public static final int DRAG_STATE_DRAGGING = 2;
    public static final int DRAG_STATE_DROPPED = 3;

    public interface OnDragStateChangeListener {
        void onDragStateChange(DragFlowLayout dragFlowLayout, int dragState);
    }

    final List<Object> mItems = new ArrayList<>();
    private final DragItemManager mDragItemManager = new DragItemManager(this);
    private DragAdapter<?> mDragAdapter;
    private OnDragStateChangeListener mOnDragStateChangeListener;
    private int mDragState = DRAG_STATE_IDLE;

    private final int mTouchSlop;
    private final Runnable mLongPress = this::startDrag;
    private View mPressedView;
    private View mDragView;
    private float mDownX, mDownY, mLastX, mLastY, mGrabX, mGrabY;

    public DragFlowLayout(Context context) {
        this(context, null);
    }

    public DragFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public DragAdapter<?> getDragAdapter() {
        return mDragAdapter;
    }

    public void setDragAdapter(DragAdapter<?> dragAdapter) {
        mDragAdapter = dragAdapter;
        rebuild();
    }

    public DragItemManager getDragItemManager() {
        return mDragItemManager;
    }

    public void setOnDragStateChangeListener(OnDragStateChangeListener listener) {
        mOnDragStateChangeListener = listener;
    }

    void setItems(List<?> items) {
        mItems.clear();
        if (items != null) mItems.addAll(items);
        rebuild();
    }

    private void rebuild() {
        cancelDrag();
        removeAllViews();
        if (mDragAdapter == null) return;
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (Object item : mItems) {
            View view = inflater.inflate(mDragAdapter.getItemLayoutId(), this, false);
            bind(mDragAdapter, view, item);
            addView(view);
        }
    }

    @SuppressWarnings("unchecked")
    private <T> void bind(DragAdapter<T> adapter, View view, Object item) {
        adapter.onBindData(view, mDragState, (T) item);
    }

    private boolean isDraggable(View view) {
        Object data = mDragAdapter == null ? null : mDragAdapter.getData(view);
        return data instanceof IDraggable && ((IDraggable) data).isDraggable();
    }

    private void setDragState(int state) {
        mDragState = state;
        if (mOnDragStateChangeListener != null) mOnDragStateChangeListener.onDragStateChange(this, state);
    }

    // ---- touch: long press lifts a child, moving drags it, lifting the finger drops it ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        handleTouch(ev);
        return mDragView != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // ACTION_DOWN has already been handled in onInterceptTouchEvent.
        if (ev.getActionMasked() != MotionEvent.ACTION_DOWN) handleTouch(ev);
        return mPressedView != null || mDragView != null;
    }

    private void handleTouch(MotionEvent ev) {
        mLastX = ev.getX();
        mLastY = ev.getY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX;
                mDownY = mLastY;
                View child = childAt(mLastX, mLastY);
                mPressedView = child != null && isDraggable(child) ? child : null;
                if (mPressedView != null) {
                    postDelayed(mLongPress, ViewConfiguration.getLongPressTimeout());
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mDragView == null) {
                    if (Math.hypot(mLastX - mDownX, mLastY - mDownY) > mTouchSlop) {
                        removeCallbacks(mLongPress);
                        mPressedView = null;
                    }
                } else {
                    followFinger();
                    View target = childAt(mLastX, mLastY);
                    if (target != null && isDraggable(target)) moveDragView(indexOfChild(target));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                removeCallbacks(mLongPress);
                mPressedView = null;
                if (mDragView != null) {
                    cancelDrag();
                    setDragState(DRAG_STATE_DROPPED);
                }
                break;
        }
    }

    private void startDrag() {
        if (mPressedView == null) return;
        mDragView = mPressedView;
        mGrabX = mDownX - mDragView.getLeft();
        mGrabY = mDownY - mDragView.getTop();
        if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
        performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
        mDragView.setScaleX(1.1f);
        mDragView.setScaleY(1.1f);
        mDragView.setTranslationZ(8 * getResources().getDisplayMetrics().density);
        setDragState(DRAG_STATE_DRAGGING);
    }

    private void cancelDrag() {
        removeCallbacks(mLongPress);
        if (mDragView == null) return;
        mDragView.setScaleX(1f);
        mDragView.setScaleY(1f);
        mDragView.setTranslationX(0f);
        mDragView.setTranslationY(0f);
        mDragView.setTranslationZ(0f);
        mDragView = null;
    }

    private void followFinger() {
        mDragView.setTranslationX(mLastX - mGrabX - mDragView.getLeft());
        mDragView.setTranslationY(mLastY - mGrabY - mDragView.getTop());
    }

    private void moveDragView(int to) {
        int from = indexOfChild(mDragView);
        if (from < 0 || from == to) return;
        mItems.add(to, mItems.remove(from));
        detachViewFromParent(mDragView);
        attachViewToParent(mDragView, to, mDragView.getLayoutParams());
        requestLayout();
        invalidate();
    }

    private View childAt(float x, float y) {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (child == mDragView || child.getVisibility() != VISIBLE) continue;
            if (x >= child.getLeft() && x < child.getRight() && y >= child.getTop() && y < child.getBottom()) {
                return child;
            }
        }
        return null;
    }

    // ---- layout: wrapped rows, child margins count ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int limit = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0, lineHeight = 0, width = 0, height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int cw = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int ch = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (lineWidth > 0 && lineWidth + cw > limit) {
                width = Math.max(width, lineWidth);
                height += lineHeight;
                lineWidth = cw;
                lineHeight = ch;
            } else {
                lineWidth += cw;
                lineHeight = Math.max(lineHeight, ch);
            }
        }
        width = Math.max(width, lineWidth);
        height += lineHeight;
        setMeasuredDimension(
                resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int limit = getWidth() - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int cw = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int ch = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (x > getPaddingLeft() && x + cw > limit) {
                x = getPaddingLeft();
                y += lineHeight;
                lineHeight = 0;
            }
            int left = x + lp.leftMargin, top = y + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += cw;
            lineHeight = Math.max(lineHeight, ch);
        }
        if (mDragView != null) followFinger();
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
