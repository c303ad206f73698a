/*
 * Makes a button that follows the finger while dragged, then snaps back on release. Each touch
 * event goes first to a GestureDetector and then through the down/move/up switch in onTouchEvent,
 * which moves the view by changing its translation. On release, a touch shorter than 150 ms also
 * calls the custom click listener. The horizontal offset is then reset to zero and the vertical
 * offset is clamped to the range -800 to 1000.
 */
package com.fr.garmero.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatButton;

import com.elvishew.xlog.XLog;

public class DraggableButton extends AppCompatButton {
    private float lastX, lastY;
    private float initialX, initialY;
    /**
     * Starts true, so moves drag the button from the first touch without waiting for a long press.
     */
    private boolean isDragging = true;
    private long startTime;
    private Paint paint;
    private Path path;
    private boolean isAttachedToRight = false; // 初始化为贴在左边
    private static final int CORNER_RADIUS = 20; // 调整为你想要的角的弧度
    /**
     * Static, so every instance shares one value, which each touch overwrites.
     */
    private static int THRESHOLD = 100; // 每次触摸时更新为根视图宽度的一半
    private GestureDetector gestureDetector;
    private OnClickListener mOnClickListener;

    public interface OnClickListener {
        void onClick();
    }

    /**
     * This overload takes the no-argument interface above, and ACTION_UP calls it directly.
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }


    public DraggableButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        gestureDetector = new GestureDetector(getContext(), new GestureListener());

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.TRANSPARENT); // 设置为透明
        paint.setStyle(Paint.Style.FILL);
        path = new Path();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 不绘制背景颜色，让按钮透明
        super.onDraw(canvas); // 绘制按钮文本
    }

    private void drawRoundedRect(Canvas canvas) {
        path.reset();
        // The radii array holds x/y pairs for the top-left, top-right, bottom-right and
        // bottom-left corners, so the right-attached case rounds only the two left corners.
        RectF rect = new RectF(0, 0, getWidth(), getHeight());
        if (isAttachedToRight) {
            // 贴在右边，左边角有弧度
            path.addRoundRect(rect,
                    new float[]{CORNER_RADIUS, CORNER_RADIUS, 0, 0, 0, 0, CORNER_RADIUS, CORNER_RADIUS},
                    Path.Direction.CW);
        } else {
            // 贴在左边，右边角有弧度
            path.addRoundRect(rect,
                    new float[]{0, 0, CORNER_RADIUS, CORNER_RADIUS, CORNER_RADIUS, CORNER_RADIUS, 0, 0},
                    Path.Direction.CW);
        }
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // For example, a root view 1080 px wide gives 540.
        THRESHOLD = Math.abs(getRootView().getWidth()) / 2;
        // 处理长按和点击事件
        if (gestureDetector.onTouchEvent(event)) {
            return true;
        }

        // 按钮的触摸事件逻辑
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startTime = System.currentTimeMillis();
                // Raw screen coordinates are used so the deltas don't shift as the view's own
                // translation changes.
                initialX = event.getRawX();
                initialY = event.getRawY();
                lastX = initialX;
                lastY = initialY;
                break;

            case MotionEvent.ACTION_MOVE:
                if (isDragging) {
                    // For example, lastX 300 and a raw X of 310 add 10 px to translationX.
                    float dx = event.getRawX() - lastX;
                    float dy = event.getRawY() - lastY;
                    setTranslationX(getTranslationX() + dx);
                    setTranslationY(getTranslationY() + dy);
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                }
                break;

            case MotionEvent.ACTION_UP:
                long endTime = System.currentTimeMillis();
                // Measured from ACTION_DOWN, so a 120 ms tap fires the listener, and the snap
                // below still runs afterwards.
                long duration = Math.abs(endTime - startTime);

                if (duration < 150) {
                    if (null != mOnClickListener) {
                        mOnClickListener.onClick();
                    }
                }

                // 判断按键上下关键点
                float translationY = getTranslationY();
                float y = translationY;
                // For example, a translationY of 1200 becomes 1000 and one of -900 becomes -800.
                if (y > 1000) {
                    y = 1000;
                } else if (y < -800) {
                    y = -800;
                }
                XLog.tag("endTime1").e("y:" + translationY);
                // 不贴边，水平位置复位，垂直位置限制在范围内
                setTranslationX(0);
                setTranslationY(y);
                invalidate();
                startTime = System.currentTimeMillis();

                break;
        }
        // Returning true claims the gesture so the view keeps getting its later move and up
        // events.
        return true;
    }

    private class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public void onLongPress(MotionEvent e) {
            isDragging = true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Returning false leaves scroll movement to the ACTION_MOVE drag code.
            return false;
        }
    }

}
