/*
 * A BottomSheetBehavior variant that keeps most user gestures from moving the sheet. Touch events
 * are never consumed, nested scrolling is refused from the start, and the nested pre-scroll
 * callback does nothing. The nested pre-fling callback always returns false. Interception is left
 * to the parent behavior only while locked is true.
 */
package com.zennera.smartretail.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class UserLockBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {

    /**
     * This starts true, so the parent's handling in onInterceptTouchEvent applies until it is
     * set false.
     */
    public boolean locked = true;

    public UserLockBottomSheetBehavior() {
        super();
    }

    public UserLockBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
        // With locked false the expression yields locked itself, that is false, so the sheet does
        // not take the gesture from its children.
        return locked ? super.onInterceptTouchEvent(parent, child, event) : locked;
    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
        return false;
    }

    /**
     * Refusing here means scrolling children inside the sheet never start a nested scroll that
     * could drag it.
     */
    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, V child, View directTargetChild, View target, int nestedScrollAxes, int type) {
        return false;
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, V child, View target, int type) {

    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, V child, View target, int dx, int dy, int[] consumed, int type) {

    }

    @Override
    public boolean onNestedPreFling(CoordinatorLayout coordinatorLayout, V child, View target, float velocityX, float velocityY) {
        return false;
    }
}
