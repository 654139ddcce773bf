/*
 * Lays a translucent dark overlay over the whole activity window and cuts each Target's shape out
 * of it, with a centred checkbox to opt out. build stores the targets, adds the checkbox and
 * attaches the overlay as the top child of the decor view. onDraw then paints the tint and erases
 * one shape per target at its view's window position. A touch outside the checkbox removes the
 * overlay at once, while changing the box saves the preference and removes it after half a second;
 * each path calls Callback.onTutorialFinished only if the overlay is still attached.
 */
package com.belvilia.showcase.customView;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.CompoundButtonCompat;

import com.belvilia.R;
import com.belvilia.showcase.model.Target;
import com.belvilia.utils.Singleton;

import java.util.ArrayList;

public class MultiLamp extends RelativeLayout {
    public static final char TOP = 't';
    public static final char BOTTOM = 'b';
    public static final char BOTTOM_RIGHT = 'g';
    public static final char LEFT = 'l';
    public static final char RIGHT = 'r';
    private int overlayColor = Color.parseColor("#50000000");
    private ArrayList<Target> list = null;
    /**
     * Used for its window's decor view, which the overlay is added to and removed from; the view
     * itself runs on the application context.
     */
    private Activity activity;
    private Context context;
    private Callback callback;

    public MultiLamp(@NonNull Activity activity) {
        // The view and its checkbox use the application context, so the activity's theme is not
        // applied to them.
        super(activity.getApplicationContext());
        this.activity = activity;
        this.context = activity.getApplicationContext();
        init();

    }

    public MultiLamp(@NonNull Activity activity, @Nullable AttributeSet attributeSet) {
        super(activity.getApplicationContext(), attributeSet);
        this.activity = activity;
        this.context = activity.getApplicationContext();
        init();
    }

    public MultiLamp(@NonNull Activity activity, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(activity.getApplicationContext(), attributeSet, defStyleAttr);
        this.activity = activity;
        this.context = activity.getApplicationContext();
        init();
    }

    public MultiLamp(@NonNull Activity activity, @Nullable AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(activity.getApplicationContext(), attributeSet, defStyleAttr, defStyleRes);
        this.activity = activity;
        this.context = activity.getApplicationContext();
        init();
    }

    private void init() {
        list = new ArrayList<>();
        // A hardware layer gives the overlay its own buffer, so CLEAR-mode drawing in onDraw
        // leaves transparent holes that show the activity beneath rather than black.
        this.setLayerType(View.LAYER_TYPE_HARDWARE, null);

    }

    public void build(ArrayList<Target> shapes) {
        // Keeps the caller's list itself, so later changes to it appear on the next draw; a null
        // or empty list draws only the tint.
        this.list = shapes;
        this.setWillNotDraw(false);
        this.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // A second build replaces the checkbox instead of stacking another one.
        this.removeAllViews();
        CheckBox checkBox = new CheckBox(context);
        checkBox.setText("Don't show this info again");
        checkBox.setTextColor(ContextCompat.getColor(context, R.color.white));
        CompoundButtonCompat.setButtonTintList(checkBox, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.white)));
        checkBox.setOnCheckedChangeListener((compoundButton, b) -> {
            // Runs on any state change, so unchecking the box also saves setShowInfo(false).
            Singleton.INSTANCE.getAppPrefInstance(context).setShowInfo(false);
            new Handler().postDelayed(() -> {
                // The parent is re-checked because a touch in the 500 ms gap may already have
                // removed the overlay and fired the callback, and this stops a second call.
                if (activity != null && this.getParent() != null) {
                    ((ViewGroup) activity.getWindow().getDecorView()).removeView(MultiLamp.this);
                    if (callback != null) {
                        callback.onTutorialFinished();
                    }
                }
            }, 500); // The delay in milliseconds, e.g., 1000ms = 1s
        });
        RelativeLayout.LayoutParams rlParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rlParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        checkBox.setLayoutParams(rlParams);
        this.addView(checkBox);
        this.setClickable(false);
        // Removing first lets a repeated build re-add the view, which addView would reject while
        // it still has a parent; re-adding also puts it above the other decor children.
        if (MultiLamp.this.getParent() != null)
            ((ViewGroup) activity.getWindow().getDecorView())
                    .removeView(MultiLamp.this);
        ((ViewGroup) activity.getWindow().getDecorView())
                .addView(MultiLamp.this);

        if (list != null && list.size() > 0)
            this.invalidate();
    }

    public void addCallback(Callback callback) {

        this.callback = callback;
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // Returns true for every event, so the first ACTION_DOWN both dismisses the overlay and
        // keeps that touch from reaching the activity below.
        super.onTouchEvent(motionEvent);
        if (activity != null && this.getParent() != null) {
            ((ViewGroup) activity.getWindow().getDecorView()).removeView(MultiLamp.this);
            if (callback != null) {
                callback.onTutorialFinished();
            }
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(overlayColor);
        if (list != null && list.size() > 0) {
            for (Target target : list) {
                View view = target.getView();
                // Clearing paint cuts the target's shape out of the overlay
                Paint erase = new Paint();
                erase.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                erase.setTextSize(60f);
                Typeface tf = Typeface.create("Arial", Typeface.ITALIC);
                erase.setTypeface(tf);
                int[] location = new int[2];
                // Each target's view must be non-null and laid out, or the position is missing or
                // meaningless.
                view.getLocationInWindow(location);
                // The shape is placed at the view's window location; the overlay fills the decor view.
                target.getShape().draw(canvas, context, new PointF(location[0], location[1]), 0.0f, target, erase);
            }
        }

    }


    public interface Callback {
        void onTutorialFinished();
    }
}
