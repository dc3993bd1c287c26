/*
 * Older pager, marked deprecated, that lays out its children side by side and settles pages with
 * an AsyncTask that produces scroll positions one pixel at a time. A GestureDetector scrolls the
 * content while the finger drags. On release or cancel, onTouchEvent compares the travel with half
 * the width to choose a state (next, previous, or bounce back) and a target index. sctollToPager
 * clamps the index, notifies the listener and starts ScrollTask. doInBackground reads state to
 * pick its loop, and onProgressUpdate applies each position on the main thread, so state must be
 * set before the task starts.
 */
package com.view.layout;

import android.content.Context;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

@Deprecated
public class MyViewPager_1 extends ViewGroup {
    private float startX;
    private float endX;
    private int currentIndex;
    private float slideDistance;
    private int state;
    private OnPagonerChangListenter onPagonerChangListenter;
    /**
     * These four values of state select which loop ScrollTask runs.
     */
    final int MOVE_PREV = 0;
    final int MOVE_NEXT = 1;
    final int LEFT_BACK = 2;
    final int RIGHT_BACK = 3;
    boolean scrolling = false;
    int moveIndex;
    GestureDetector detector;
    ScrollTask scrollTask;
    int cachedCount;


    Context context;

    public MyViewPager_1(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);

    }

    private void initView(final Context context) {
        // onScroll moves the content by the detector's distance while dragging; long press and
        // double tap only show toasts.
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent e) {
                super.onLongPress(e);
                Toast.makeText(context, "长按", Toast.LENGTH_LONG).show();

            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {


                //拖动时,一直调用
                scrollBy((int) distanceX, 0);

                return true;
            }


            @Override
            public boolean onDoubleTap(MotionEvent e) {
                Toast.makeText(context, "双击", Toast.LENGTH_LONG).show();

                return super.onDoubleTap(e);
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        detector.onTouchEvent(event);

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {

                // A touch stops a running settle; the drag is then measured from the current page.
                if (scrollTask != null)
                    scrollTask.cancel(false);
                // Example: width 1000, page 1, a settle stopped at scrollX 1050 and a touch at x
                // 500 give startX 550.
                startX = event.getX() + getScrollX() - currentIndex * getWidth();
                scrolling = true;
                break;
            }
            case MotionEvent.ACTION_MOVE: {

                break;
            }
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:

                endX = event.getX();
                int tempIndex = currentIndex;
                // Example with width 1000: 600 px of leftward travel gives MOVE_NEXT unless this
                // is the last page, where it bounces back with RIGHT_BACK.
                if (startX - endX > getWidth() / 2) {//向左

                    if (currentIndex == getChildCount() - 1) {
                        state = RIGHT_BACK;
                    } else {
                        state = MOVE_NEXT;
                        tempIndex++;
                    }
                } else if (endX - startX > getWidth() / 2) {//向右滑

                    if (currentIndex == 0) {
                        state = LEFT_BACK;
                    } else {
                        tempIndex--;
                        state = MOVE_PREV;
                    }
                } else {
                    // Drags of half a width or less bounce back: leftward travel uses RIGHT_BACK
                    // and anything else uses LEFT_BACK.
                    if ((startX - endX) > 0) {
                        state = RIGHT_BACK;
                    } else {
                        state = LEFT_BACK;
                    }

                }
                // The absolute travel tells ScrollTask how far the content already moved, so the
                // animation continues from there.
                slideDistance = (startX - endX);
                if (slideDistance < 0) {
                    slideDistance = -slideDistance;
                }
                sctollToPager(tempIndex);


                break;
        }
        return true;
    }


    public void sctollToPager(int index) {
        if (index < 0)
            index = 0;
        else if (index > getChildCount() - 1)
            index = getChildCount() - 1;

        if (onPagonerChangListenter != null)
            onPagonerChangListenter.ScrollToPager(index);
        currentIndex = index;

        // Parameters are travel, target index, target minus one and target plus one; the loops use
        // the last two as neighbouring page bases.
        scrollTask = (ScrollTask) new ScrollTask().execute((int) slideDistance, currentIndex, currentIndex - 1, currentIndex + 1);
    }

    /**
     * Runs only when no touch has started since the last task finished; the direction comes from
     * the index difference, and the parameters are travel, target, current and current.
     */
    public void sctollToPager(int index, int zz) {

        if (!scrolling) {
            moveIndex = currentIndex - index;
            if (moveIndex > 0) {
                state = MOVE_PREV;
            } else {
                state = MOVE_NEXT;
            }

            scrollTask = (ScrollTask) new ScrollTask().execute((int) slideDistance, index, currentIndex, currentIndex);
            currentIndex = index;
            slideDistance = 0;
        }

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {


        for (int i = 0; i < getChildCount(); i++) {
            View childAt = getChildAt(i);
            childAt.layout(i * getWidth(), 0, (i + 1) * getWidth()
                    , getHeight());
        }
    }


    class ScrollTask extends AsyncTask<Integer, Integer, Integer> {
        @Override
        protected Integer doInBackground(Integer... params) {

            switch (state) {
                case MOVE_PREV:
                    // Counts down from where the finger left the content. Example: width 1000,
                    // page 2 to 1 with 600 px of travel: from 1400 down to 1000.
                    for (int i = params[3] * getWidth() - params[0]; i >= getWidth() * params[1] && !isCancelled(); i--) {
                        try {
                            // Sleeping 1 ms on every third value sets the pace; the bounce-back
                            // loops sleep on every second value.
                            if (i % 3 == 0) {
                                Thread.sleep(1);
                            }

                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        publishProgress(i);
                    }
                    break;
                case MOVE_NEXT:
                    // Counts up from the previous page base plus the travel. Example: page 0 to 1
                    // with 600 px of travel: from 600 up to 1000.
                    for (int i = params[0] + params[2] * getWidth(); i <= params[1] * getWidth() && !isCancelled(); i++) {
                        try {
                            if (i % 3 == 0) {
                                Thread.sleep(1);
                            }

                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        publishProgress(i);
                    }
                    break;
                case LEFT_BACK:
                    // Counts up from the target base minus the travel back to that base.
                    for (int i = params[1] * getWidth() - params[0]; i <= params[1] * getWidth() && !isCancelled(); i++) {
                        try {
                            if (i % 2 == 0) {
                                Thread.sleep(1);
                            }

                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        publishProgress(i);
                    }

                    break;
                case RIGHT_BACK:

                    // Counts down from the target base plus the travel back to that base.
                    for (int i = params[0] + params[1] * getWidth(); i >= params[1] * getWidth() && !isCancelled(); i--) {
                        try {
                            if (i % 2 == 0) {
                                Thread.sleep(1);
                            }

                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        publishProgress(i);
                    }

                    break;


            }


            return currentIndex;

        }


        @Override
        protected void onProgressUpdate(Integer... values) {
            // Positions are applied on the main thread, and none are applied after cancellation.
            if (!isCancelled())
                scrollTo(values[0], getScrollY());

        }

        @Override
        protected void onPostExecute(Integer integer) {
            // Clearing scrolling lets the two-argument sctollToPager start a task again.
            scrolling = false;
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Each child is measured with the pager's own specs, so every page gets the full pager
        // size.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(widthMeasureSpec, heightMeasureSpec);
        }

        Log.d("zzzzz", "aaa" + widthMeasureSpec);
    }


    /**
     * Keeps a single listener that sctollToPager calls with the clamped target before the settle
     * starts.
     */
    public void setOnPagonerChangListenter(OnPagonerChangListenter onPagonerChangListenter) {
        this.onPagonerChangListenter = onPagonerChangListenter;
    }


    public interface OnPagonerChangListenter {
        boolean ScrollToPager(int currentPager);
    }
}
