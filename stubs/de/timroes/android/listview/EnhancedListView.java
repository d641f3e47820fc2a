/*
 * Stand-in for de.timroes.android.listview.EnhancedListView (the EnhancedListView library, not
 * served by any registry here): a ListView on which a horizontal swipe over a row's swiping layout,
 * past a third of the row's width, dismisses the row through OnDismissCallback. The Undoable it
 * returns is offered in an undo bar (its title and an Undo button); the next dismissal, or
 * discardUndo, discards it for good. Only the members the app calls are here.
 */
package de.timroes.android.listview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A row is dismissed here only when the finger is lifted after a slow drag; the library also
 * dismisses on a fast fling. The library hides its undo bar by itself after a delay, but this stub
 * never does. Here the bar stays until the next dismissal, discardUndo or a tap on Undo.
 */
public class EnhancedListView extends ListView {

    public interface OnDismissCallback {
        Undoable onDismiss(EnhancedListView listView, int position);
    }

    public static abstract class Undoable {
        public abstract void undo();

        public String getTitle() {
            return null;
        }

        public void discard() {
        }
    }

    private OnDismissCallback dismissCallback;
    private boolean swipeEnabled;
    private boolean requireTouchBeforeDismiss;
    private int swipingLayout;

    private final int touchSlop;
    private float downX;
    private int downPosition = INVALID_POSITION;
    private View swipingView;
    private boolean swiping;

    private Undoable pendingUndoable;
    private PopupWindow undoPopup;

    public EnhancedListView(Context context) {
        this(context, null);
    }

    public EnhancedListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public EnhancedListView setDismissCallback(OnDismissCallback dismissCallback) {
        this.dismissCallback = dismissCallback;
        return this;
    }

    public EnhancedListView enableSwipeToDismiss() {
        swipeEnabled = true;
        return this;
    }

    /**
     * Whether the undo bar, once shown, waits for a touch on the list before it may go away.
     */
    public EnhancedListView setRequireTouchBeforeDismiss(boolean requireTouchBeforeDismiss) {
        this.requireTouchBeforeDismiss = requireTouchBeforeDismiss;
        return this;
    }

    /**
     * The id of the view inside each row that moves with the finger.
     */
    public EnhancedListView setSwipingLayout(int swipingLayoutId) {
        this.swipingLayout = swipingLayoutId;
        return this;
    }

    /**
     * Discards the pending undo, if any, and hides the undo bar.
     */
    public void discardUndo() {
        if (pendingUndoable != null) {
            pendingUndoable.discard();
            pendingUndoable = null;
        }
        hideUndoBar();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!swipeEnabled || dismissCallback == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downPosition = pointToPosition((int) event.getX(), (int) event.getY());
                swipingView = null;
                if (downPosition != INVALID_POSITION) {
                    View row = getChildAt(downPosition - getFirstVisiblePosition());
                    View inner = swipingLayout == 0 ? null : row.findViewById(swipingLayout);
                    swipingView = inner != null ? inner : row;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaX = event.getX() - downX;
                if (swipingView != null && !swiping && Math.abs(deltaX) > touchSlop) {
                    swiping = true;
                    requestDisallowInterceptTouchEvent(true);
                    MotionEvent cancel = MotionEvent.obtain(event);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                }
                if (swiping) {
                    swipingView.setTranslationX(deltaX);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (swiping) {
                    boolean dismiss = event.getActionMasked() == MotionEvent.ACTION_UP
                            && Math.abs(event.getX() - downX) > swipingView.getWidth() / 3f;
                    // The row snaps straight back and onDismiss runs at once, while the library
                    // first animates the row off the screen and collapses its height.
                    swipingView.setTranslationX(0);
                    swiping = false;
                    swipingView = null;
                    if (dismiss) {
                        dismiss(downPosition);
                    }
                    return true;
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    private void dismiss(int position) {
        if (pendingUndoable != null) {
            pendingUndoable.discard();
        }
        pendingUndoable = dismissCallback.onDismiss(this, position);
        hideUndoBar();
        if (pendingUndoable != null) {
            showUndoBar(pendingUndoable.getTitle());
        }
    }

    private void showUndoBar(String title) {
        LinearLayout bar = new LinearLayout(getContext());
        bar.setBackgroundColor(Color.rgb(48, 48, 48));
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView titleView = new TextView(getContext());
        titleView.setTextColor(Color.WHITE);
        titleView.setText(title == null ? "Item deleted" : title);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button undoButton = new Button(getContext());
        undoButton.setText("Undo");
        undoButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pendingUndoable != null) {
                    pendingUndoable.undo();
                    pendingUndoable = null;
                }
                hideUndoBar();
            }
        });
        bar.addView(undoButton);
        undoPopup = new PopupWindow(bar, getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        // The library uses this flag to hold off its hide timer until the list is touched; here it
        // only sets whether the popup accepts touches outside it.
        undoPopup.setOutsideTouchable(!requireTouchBeforeDismiss);
        undoPopup.showAtLocation(this, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private void hideUndoBar() {
        if (undoPopup != null) {
            undoPopup.dismiss();
            undoPopup = null;
        }
    }
}
