// Stand-in for the cn.lankton.flowlayout library, which no registry serves: only the members this app calls.
package cn.lankton.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays its children out left to right, wrapping to a new row when the next one does not fit.
 * specifyLines(n) keeps only the first n rows (the other children are removed at the next
 * measure). After relayoutToCompressAndAlign() each row is filled with the first children that
 * still fit, whatever their order, and the spare width of a row is spread between its children.
 */
public class FlowLayout extends ViewGroup {

    /** Rows to keep at the next measure; 0 keeps all. */
    private int mLineLimit;
    private boolean mCompressAndAlign;
    /** The rows of the last measure: child views, in placement order. */
    private final List<List<View>> mRows = new ArrayList<>();
    private final List<Integer> mRowHeights = new ArrayList<>();

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Keeps only the children on the first {@code lines} rows.
     */
    public void specifyLines(int lines) {
        mLineLimit = lines;
        requestLayout();
    }

    public void relayoutToCompressAndAlign() {
        mCompressAndAlign = true;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int lineWidth = widthMode == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();

        List<View> pending = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
                pending.add(child);
            }
        }

        mRows.clear();
        mRowHeights.clear();
        int widest = 0;
        while (!pending.isEmpty()) {
            List<View> row = new ArrayList<>();
            int used = 0;
            int rowHeight = 0;
            for (int i = 0; i < pending.size(); i++) {
                View child = pending.get(i);
                int childWidth = outerWidth(child);
                boolean fits = used + childWidth <= lineWidth;
                if (fits || row.isEmpty()) {
                    row.add(child);
                    used += childWidth;
                    rowHeight = Math.max(rowHeight, outerHeight(child));
                    pending.remove(i);
                    i--;
                } else if (!mCompressAndAlign) {
                    break;
                }
            }
            mRows.add(row);
            mRowHeights.add(rowHeight);
            widest = Math.max(widest, used);
        }

        // The limit waits for a measure that knows the width.
        if (mLineLimit > 0 && lineWidth > 0) {
            for (int r = mRows.size() - 1; r >= mLineLimit; r--) {
                for (View child : mRows.get(r)) {
                    removeViewInLayout(child);
                }
                mRows.remove(r);
                mRowHeights.remove(r);
            }
            mLineLimit = 0;
        }

        int height = getPaddingTop() + getPaddingBottom();
        for (int rowHeight : mRowHeights) {
            height += rowHeight;
        }
        int width = widest + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int lineWidth = r - l - getPaddingLeft() - getPaddingRight();
        int top = getPaddingTop();
        for (int row = 0; row < mRows.size(); row++) {
            List<View> children = mRows.get(row);
            int gap = 0;
            if (mCompressAndAlign && children.size() > 1) {
                int used = 0;
                for (View child : children) {
                    used += outerWidth(child);
                }
                gap = Math.max(0, lineWidth - used) / (children.size() - 1);
            }
            int left = getPaddingLeft();
            for (View child : children) {
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int childLeft = left + lp.leftMargin;
                int childTop = top + lp.topMargin;
                child.layout(childLeft, childTop,
                        childLeft + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
                left += outerWidth(child) + gap;
            }
            top += mRowHeights.get(row);
        }
    }

    private static int outerWidth(View child) {
        MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
        return child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
    }

    private static int outerHeight(View child) {
        MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
        return child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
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
