// Stand-in for the support library's ViewPager: a ViewGroup showing one adapter page at a time, its neighbours kept ready, changed by a horizontal swipe or setCurrentItem.
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Pages lie side by side, each as wide as the pager; the pager scrolls to the current one. The
 * current page and one on each side are instantiated; while nobody drags and nothing settles,
 * only the current page is visible.
 */
public class ViewPager extends ViewGroup {

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;

    private static final int SETTLE_MILLIS = 300;

    private static final class ItemInfo {
        Object object;
        int position;
    }

    private final ArrayList<ItemInfo> items = new ArrayList<ItemInfo>();
    private final Scroller scroller;
    private final int touchSlop;
    private final int minFlingVelocity;
    private PagerAdapter adapter;
    private OnPageChangeListener listener;
    private int curItem;
    private int scrollState = SCROLL_STATE_IDLE;
    private boolean dragging;
    private float downX;
    private float downY;
    private float lastX;
    private VelocityTracker velocityTracker;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context, new DecelerateInterpolator());
        ViewConfiguration config = ViewConfiguration.get(context);
        touchSlop = config.getScaledPagingTouchSlop();
        minFlingVelocity = config.getScaledMinimumFlingVelocity();
    }

    public void setAdapter(PagerAdapter newAdapter) {
        if (adapter != null) {
            adapter.setPager(null);
            for (ItemInfo ii : items) {
                adapter.destroyItem(this, ii.position, ii.object);
            }
            adapter.finishUpdate(this);
            items.clear();
            curItem = 0;
            scrollTo(0, 0);
        }
        adapter = newAdapter;
        if (adapter != null) {
            adapter.setPager(this);
            populate();
        }
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public void setOnPageChangeListener(OnPageChangeListener l) {
        listener = l;
    }

    public int getCurrentItem() {
        return curItem;
    }

    public void setCurrentItem(int item) {
        setCurrentItemInternal(item, false, false);
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        setCurrentItemInternal(item, smoothScroll, false);
    }

    /** setCurrentItem(item, smoothScroll), renamed. */
    public void a(int item, boolean smoothScroll) {
        setCurrentItem(item, smoothScroll);
    }

    /**
     * Called whenever the pages scroll: position is the page at the left edge, offset how far
     * (0..1, and in pixels) the next page has come in. Subclasses may transform the pages here;
     * this one tells the listener.
     */
    protected void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (listener != null) {
            listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    private void setCurrentItemInternal(int item, boolean smoothScroll, boolean always) {
        if (adapter == null) {
            return;
        }
        int count = adapter.getCount();
        if (!always && item == curItem && !items.isEmpty()) {
            return;
        }
        item = Math.max(0, Math.min(item, count - 1));
        boolean changed = item != curItem;
        curItem = item;
        populate();
        scrollToCurrent(smoothScroll);
        if (changed && listener != null) {
            listener.onPageSelected(item);
        }
    }

    /** Re-reads the page positions after PagerAdapter.notifyDataSetChanged(). */
    void dataSetChanged() {
        int count = adapter.getCount();
        int newCurItem = curItem;
        for (Iterator<ItemInfo> it = items.iterator(); it.hasNext();) {
            ItemInfo ii = it.next();
            int newPos = adapter.getItemPosition(ii.object);
            if (newPos == PagerAdapter.POSITION_UNCHANGED) {
                continue;
            }
            if (newPos == PagerAdapter.POSITION_NONE) {
                it.remove();
                adapter.destroyItem(this, ii.position, ii.object);
                if (ii.position == curItem) {
                    newCurItem = Math.max(0, Math.min(curItem, count - 1));
                }
                continue;
            }
            if (ii.position != newPos) {
                if (ii.position == curItem) {
                    newCurItem = newPos;
                }
                ii.position = newPos;
            }
        }
        // populate() finishes the update, after the pages it instantiates in place of the gone ones.
        setCurrentItemInternal(newCurItem, false, true);
    }

    /** Keeps the current page and its neighbours instantiated, and no other. */
    private void populate() {
        int count = adapter.getCount();
        int start = Math.max(0, curItem - 1);
        int end = Math.min(count - 1, curItem + 1);
        for (Iterator<ItemInfo> it = items.iterator(); it.hasNext();) {
            ItemInfo ii = it.next();
            if (ii.position < start || ii.position > end) {
                it.remove();
                adapter.destroyItem(this, ii.position, ii.object);
            }
        }
        for (int pos = start; pos <= end; pos++) {
            if (infoForPosition(pos) == null) {
                ItemInfo ii = new ItemInfo();
                ii.position = pos;
                ii.object = adapter.instantiateItem(this, pos);
                items.add(ii);
            }
        }
        adapter.finishUpdate(this);
        updateVisibility();
        requestLayout();
    }

    private ItemInfo infoForPosition(int position) {
        for (ItemInfo ii : items) {
            if (ii.position == position) {
                return ii;
            }
        }
        return null;
    }

    private ItemInfo infoForChild(View child) {
        if (adapter != null) {
            for (ItemInfo ii : items) {
                if (adapter.isViewFromObject(child, ii.object)) {
                    return ii;
                }
            }
        }
        return null;
    }

    private void updateVisibility() {
        for (int i = 0; i < getChildCount(); i++) {
            updateVisibility(getChildAt(i));
        }
    }

    private void updateVisibility(View child) {
        ItemInfo ii = infoForChild(child);
        if (ii != null) {
            boolean shown = scrollState != SCROLL_STATE_IDLE || ii.position == curItem;
            child.setVisibility(shown ? VISIBLE : INVISIBLE);
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        updateVisibility(child);
    }

    private void setScrollState(int state) {
        if (scrollState != state) {
            scrollState = state;
            updateVisibility();
            if (listener != null) {
                listener.onPageScrollStateChanged(state);
            }
        }
    }

    private void scrollToCurrent(boolean smooth) {
        int destX = curItem * getWidth();
        if (smooth && getWidth() > 0 && getScrollX() != destX) {
            scroller.startScroll(getScrollX(), 0, destX - getScrollX(), 0, SETTLE_MILLIS);
            setScrollState(SCROLL_STATE_SETTLING);
            postOnAnimation(settleStep);
        } else {
            scroller.abortAnimation();
            scrollTo(destX, 0);
            setScrollState(SCROLL_STATE_IDLE);
        }
    }

    /** One step of the settle scroll, run on each animation frame until the scroller is done. */
    private final Runnable settleStep = new Runnable() {
        @Override
        public void run() {
            if (scrollState != SCROLL_STATE_SETTLING) {
                return;
            }
            if (scroller.computeScrollOffset()) {
                scrollTo(scroller.getCurrX(), 0);
                postOnAnimation(this);
            } else {
                setScrollState(SCROLL_STATE_IDLE);
            }
        }
    };

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        int width = getWidth();
        if (width > 0) {
            int position = l / width;
            int offsetPixels = l - position * width;
            onPageScrolled(position, offsetPixels / (float) width, offsetPixels);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        int childWidth = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        int childHeight = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                child.measure(childWidth, childHeight);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            ItemInfo ii = infoForChild(child);
            if (ii != null) {
                int left = ii.position * width;
                child.layout(left, 0, left + width, height);
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw) {
            scroller.abortAnimation();
            scrollTo(curItem * w, 0);
            setScrollState(SCROLL_STATE_IDLE);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchDown(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                trackVelocity(ev);
                if (!dragging) {
                    startDragPastSlop(ev);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                endDrag();
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (adapter == null || adapter.getCount() == 0) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchDown(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                trackVelocity(ev);
                if (!dragging) {
                    startDragPastSlop(ev);
                }
                if (dragging) {
                    float x = ev.getX();
                    int maxX = (adapter.getCount() - 1) * getWidth();
                    int newX = (int) (getScrollX() + lastX - x);
                    lastX = x;
                    scrollTo(Math.max(0, Math.min(newX, maxX)), 0);
                }
                break;
            case MotionEvent.ACTION_UP:
                trackVelocity(ev);
                if (dragging) {
                    velocityTracker.computeCurrentVelocity(1000);
                    float velocity = velocityTracker.getXVelocity();
                    float moved = ev.getX() - downX;
                    float threshold = getWidth() / 3f;
                    int target = curItem;
                    if (moved < -threshold || (moved < 0 && velocity < -minFlingVelocity)) {
                        target++;
                    } else if (moved > threshold || (moved > 0 && velocity > minFlingVelocity)) {
                        target--;
                    }
                    endDrag();
                    setCurrentItemInternal(target, true, true);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    endDrag();
                    setCurrentItemInternal(curItem, true, true);
                }
                break;
        }
        return true;
    }

    private void touchDown(MotionEvent ev) {
        downX = lastX = ev.getX();
        downY = ev.getY();
        dragging = false;
        if (velocityTracker != null) {
            velocityTracker.clear();
        }
        trackVelocity(ev);
        if (scrollState == SCROLL_STATE_SETTLING) {
            scroller.abortAnimation();
            scrollToCurrent(false);
        }
    }

    private void trackVelocity(MotionEvent ev) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
    }

    private void startDragPastSlop(MotionEvent ev) {
        float dx = ev.getX() - downX;
        float dy = ev.getY() - downY;
        if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
            dragging = true;
            lastX = ev.getX();
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            setScrollState(SCROLL_STATE_DRAGGING);
        }
    }

    private void endDrag() {
        dragging = false;
    }
}
