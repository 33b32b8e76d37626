/*
 * Wraps one value whose meaning is fixed by kind and serves as several callback types, each method
 * casting value to the type it expects. The kinds set here are 2 for a toggle group, 6 for
 * swipe-to-dismiss setup, 7 for a reflected field, 10 for a TimeUnitHolder and 11 for a listener
 * set. toString also handles kind 9, a string shown in angle brackets. Calling a method whose cast
 * does not match the stored value throws ClassCastException.
 */
package com.google.android.material.behavior;

import android.view.View;

import callbacks.Callback;

import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.button.MaterialButtonToggleGroup;

import androidx.core.view.accessibility.AccessibilityViewCommand;

import function.Mapper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import observer.Listener;
import observer.Query;

import sheet.InsetsSheetCallback;
import sheet.SheetCallback;
import sheet.SheetDialog;

import time.TimeUnitHolder;

import viewsupport.InsetsListener;
import androidx.core.view.ViewCompat;
import viewsupport.WindowInsetsHolder;

/**
 * 按kind区分用途的通用包装类，value的类型随kind而定.<br/>
 */
public final class ObjectWrapper
        implements AccessibilityViewCommand, InsetsListener, Callback, Mapper {

    public int kind;
    public Object value;

    /** kind为11时保存一个集合，其余情况按分钟构造，kind为10。 */
    public ObjectWrapper(int kind) {
        this.kind = kind;
        // Any kind other than 11 is replaced by 10 and gets a minutes-based TimeUnitHolder. For
        // example, new ObjectWrapper(3) ends with kind 10, while 11 gets an empty
        // insertion-ordered set.
        if (kind != 11) {
            this.kind = 10;
            value = new TimeUnitHolder(TimeUnit.MINUTES);
            return;
        }
        value = new LinkedHashSet<>();
    }

    public ObjectWrapper(SwipeDismissBehavior behavior) {
        kind = 6;

        // Each fraction is clamped to [0, 1] before use. With a 200 px wide view, the fade then
        // starts 20 px and ends 120 px from the captured position.
        behavior.setStartAlphaSwipeDistance(Math.min(Math.max(0f, 0.1f), 1f));
        behavior.setEndAlphaSwipeDistance(Math.min(Math.max(0f, 0.6f), 1f));
        behavior.setSwipeDirection(SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END);
    }

    public ObjectWrapper(int kind, Object value) {
        super();
        this.kind = kind;
        this.value = value;
    }

    public ObjectWrapper(MaterialButtonToggleGroup mgr) {
        this(2, mgr);
    }

    public ObjectWrapper(Field field) {
        super();
        kind = 7;
        value = field;
    }

    /** Holds a value built from the provided {@link TimeUnit}. */
    public ObjectWrapper(TimeUnit unit) {
        kind = 10;
        value = new TimeUnitHolder(unit);
    }

    /**
     * 如果视图可以滑动消除，将其移出屏幕并设为透明
     */
    @Override
    public final boolean perform(View v, AccessibilityViewCommand.CommandArguments arguments) {
        SwipeDismissBehavior dismissBehavior = (SwipeDismissBehavior) value;
        if (dismissBehavior.canSwipeDismissView(v)) {
            // In RTL, start-to-end points toward negative x, so that case and end-to-start in LTR
            // shift the view left by its full width; otherwise it shifts right. Example: a 300 px
            // view in LTR with start-to-end moves by +300.
            boolean wasRtl = ViewCompat.getLayoutDirection(v) == ViewCompat.LAYOUT_DIRECTION_RTL;
            boolean offsetToLeft =
                    dismissBehavior.swipeDirection == SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END && wasRtl
                            || dismissBehavior.swipeDirection == SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START && !wasRtl;

            // Offset the View to be "off-screen".
            int parentWidth = v.getWidth();
            v.offsetLeftAndRight(offsetToLeft ? -parentWidth : parentWidth);

            // The view is dismissed at once, fully transparent and a width away, and any listener
            // is told immediately with no settle animation.
            v.setAlpha(0f);
            if (dismissBehavior.getListener() != null) {
                dismissBehavior.getListener().onDismiss(v);
            }
            return true;
        }
        return false;
    }

    /**
     * Removes the listener from the kind 11 set while holding this wrapper's monitor; a listener
     * that is not in the set is ignored.
     */
    public final synchronized void remove(Listener listener) {
        ((Set<Listener>) value).remove(listener);
    }

    @Override
    public final Object apply(Object key) {
        // The mapper's result is wrapped in Optional, so a null result comes back as an empty
        // Optional; key must be a Query.
        return Optional.ofNullable(((Mapper) value).apply((Query) key));
    }

    /**
     * Content Inset事件发生变化时触发<br/>
     */
    @Override
    public final WindowInsetsHolder onApplyWindowInsets(View v, WindowInsetsHolder insets) {
        // The previous insets callback is removed before the new one is made. Each inset change
        // therefore replaces the sheet's current insets callback instead of adding to the list.
        SheetDialog object = (SheetDialog) value;
        SheetCallback previous = object.insetsCallback;
        if (previous != null) {
            object.behavior.callbacks.remove(previous);
        }
        object.insetsCallback =
                new InsetsSheetCallback(
                        object.container, insets);
        ArrayList list = object.behavior.callbacks;
        // The contains check keeps the new callback from being added to the behavior's list twice.
        if (!list.contains(object.insetsCallback)) {
            list.add(object.insetsCallback);
        }
        return insets;
    }

    @Override
    public final String toString() {
        switch (kind) {
            case 9:
                // Kind 9 expects a String value; every other kind falls back to Object's default
                // toString.
                return '<' + (String) value + '>';
            default:
                return super.toString();
        }
    }
}
