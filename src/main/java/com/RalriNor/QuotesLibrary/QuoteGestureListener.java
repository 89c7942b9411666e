package com.RalriNor.QuotesLibrary;

import android.app.Activity;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * We use this class to capture double-tap and swipe gestures on the main
 * quote area.
 */
public class QuoteGestureListener extends GestureDetector.SimpleOnGestureListener {

    private Activity activity;
    //constructor
    public QuoteGestureListener(Activity activity, OnGestureActionListener listener) {
        this.activity = activity;
        this.detector = new GestureDetector(activity, this);
        this.listener = listener;
    }
    /**
     * Filter the touch events based on the current touch mode.
     */
    public void filterTouchEvent(MotionEvent e) {
        // Feeds the detector first, then rewrites the action so a view dispatched to later sees a
        // cancel, a restored up, or a reinserted down.
        if (enabled) {
            boolean eventFiltered = detector.onTouchEvent(e);
            if (touchMode == 1) // block all input
                e.setAction(MotionEvent.ACTION_CANCEL);
            else if (touchMode == 2) {
                // allow onclick and onSingleTap(Confirmed)
                if (e.getAction() == 0xfffffff3) {
                    // this is one I stuffed to force it through, change to up
                    e.setAction(MotionEvent.ACTION_UP);
                } else if (eventFiltered) {
                    e.setAction(MotionEvent.ACTION_CANCEL);
                } else if (tapDetected) {
                    e.setAction(MotionEvent.ACTION_DOWN);
                    tapDetected = false;
                }
            }
        }
    }

    /**
     * minFlingDistance is the minimum horizontal distance in pixels of a swipe.
     * minFlingVelocity is the minimum horizontal velocity of a swipe.
     * touchMode is 1 to block all input, 2 to let single taps through.
     * tapDetected stores if a tap was found. We pass this tap to the scroll
     *    view if we don't consume it.
     */
    private int minFlingDistance = 120;
    /**
     * Not read anywhere; onFling uses a fixed 250 vertical limit instead.
     */
    private int maxVerticalDrift = 350;
    private int minFlingVelocity = 200;
    private int touchMode = 2;
    private boolean enabled = true;
    private GestureDetector detector;
    private boolean tapDetected = false;
    private OnGestureActionListener listener; // handle the events and take action in the activity

    interface OnGestureActionListener {
        void onSwipe(int swipeDirection);
        void onDoubleTapped();
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        listener.onDoubleTapped();
        return true;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        return true;
    }

    /**
     * onFling is called when a swipe or fling has happened and we can
     * determine in the following function exactly what happened.
     * @return true if we consumed the fling/swipe event and don't want
     * the scroll view to handle it
     */
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        boolean allow = false;
        float deltaX = Math.abs(e1.getX() - e2.getX());
        float deltaY = Math.abs(e1.getY() - e2.getY());

        // Flings with more than 250 px of vertical travel are left to the scroll view and buttons.
        if (deltaY > 250) { // too much vertical movement to be a horizontal swipe
            //fling is not horizontal, we can let buttons handle this
        } else {
            velocityX = Math.abs(velocityX);
            velocityY = Math.abs(velocityY);

            if (velocityX > minFlingVelocity && deltaX > minFlingDistance) {

                allow = true;
                if (e1.getX() > e2.getX()) { // right to left
                    // 3 means forward (right to left) and 4 means back; the listener interprets
                    // these codes.
                    listener.onSwipe(3); // swipe forward
                } else {
                    listener.onSwipe(4); // swipe back
                }
            } else {
                // the swipe didn't qualify. Let it fall
                // through so the scroll view picks it up
            }

        }
        return allow;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        // We don't block the next event because setting the mode to NONBLOCK_SINGLE_TAP
        //    will allow the next event to pass through.
        if (touchMode == 2) {
            // Marks the event with an invalid action and sends it back through the activity, so
            // filterTouchEvent can recognise it and let the tap through as UP.
            e.setAction(0xfffffff3); // stuff completely invalid code so we can capture ourself
            activity.dispatchTouchEvent(e);
        }
        return false;
    }

    /**
     * Remember that a tap happened so filterTouchEvent can re-insert a
     * DOWN event and the click on the button or whatever can be processed.
     */
    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        tapDetected = true;
        // Be nice and return false so we can handle any clicks below
        return false;
    }
}
