package com.lanmezo.ed.util.carousel;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.widget.Scroller;

import java.lang.reflect.Field;

/**
 * A Scroller whose every scroll takes the given duration, whatever duration it is asked for.
 */
public class CustomScroller extends Scroller {

    private int duration;

    public CustomScroller(Context context, int duration) {
        super(context);
        this.duration = duration;
    }

    /**
     * Gives the pager's page changes the given duration in milliseconds. ViewPager has no setter
     * for its scroller, so its private field is replaced.
     */
    public static void setScrollerDuration(Context context, ViewPager viewPager, int duration) {
        try {
            Field scroller = ViewPager.class.getDeclaredField("mScroller");
            scroller.setAccessible(true);
            scroller.set(viewPager, new CustomScroller(context, duration));
        } catch (NoSuchFieldException | IllegalAccessException e) {
            // The pager keeps its own scroller and speed.
            Log.e("CustomScroller", "Could not set the pager's scroller", e);
        }
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, duration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, this.duration);
    }
}
