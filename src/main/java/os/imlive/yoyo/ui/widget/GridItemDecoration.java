/*
 * Sets the spacing around each RecyclerView grid cell from its layout position. Rows get vertical
 * gaps, and when a column count is given, left and right insets split each gap so that every cell
 * gives up the same width.
 */
package os.imlive.yoyo.ui.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Stands for no column count. Every position below the maximum then counts as both first row
     * and last row, so top is 0, bottom is 5 and no side insets are set.
     */
    public static final int DEFAULT_COLUMN = Integer.MAX_VALUE;
    public int column;
    public int space;

    public GridItemDecoration(int space) {
        this(space, DEFAULT_COLUMN);
    }

    public GridItemDecoration(int space, int column) {
        this.space = space;
        this.column = column;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.top = space;
        int position = parent.getChildLayoutPosition(view);
        int itemCount = state.getItemCount();
        if (isFirstRow(position))
            outRect.top = 0;
        if (isLastRow(position, itemCount))
            outRect.bottom = 5;

        if (column != DEFAULT_COLUMN) {
            // With column 3 and space 30, offset is 20 and space minus offset is 10. Columns 0, 1
            // and 2 get left/right insets of 0/20, 10/10 and 20/0, so each cell loses 20 and each
            // gap adds up to 30.
            float offset = (column - 1) * space * 1.0f / column;
            outRect.left = (int) ((space - offset) * (position % column));
            outRect.right = (int) (offset - (space - offset) * (position % column));
        }
    }

    public boolean isFirstRow(int position) {
        return position < column;
    }

    public boolean isLastRow(int position, int itemCount) {
        if (itemCount - position <= column) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isNearEndColumn(int position) {
        return isEndColumn(position + 1);
    }

    public boolean isSecondColumn(int position) {
        return isFirstColumn(position - 1);
    }

    public boolean isEndColumn(int position) {
        return isFirstColumn(position + 1);
    }

    public boolean isFirstColumn(int position) {
        return position % column == 0;
    }
}
