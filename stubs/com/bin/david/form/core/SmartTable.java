// Stand-in for SmartTable (com.github.huangyanbin:SmartTable, not served here): only the members this app calls.
package com.bin.david.form.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.bin.david.form.data.CellInfo;
import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.style.FontStyle;
import com.bin.david.form.data.table.TableData;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a TableData as a grid: optional table title, X sequence (A, B, ...) row, column titles, then
 * one row per data object, with an optional Y sequence (1, 2, ...) column. Column widths fit their
 * widest text; a wider view spreads the extra width over the columns. The size of the whole table is
 * kept in getTableData().getTableInfo().getTableRect(); the view wraps to it.
 */
public class SmartTable<T> extends View {
    private static final int GRID_COLOR = 0xFFDDDDDD;
    private static final int SEQUENCE_BACKGROUND = 0xFFF2F2F2;
    private final TableConfig mConfig = new TableConfig();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final FontStyle mDefaultStyle;
    private TableData<T> mTableData;
    private final List<List<String>> mCells = new ArrayList<>();
    private int[] mColumnWidths = new int[0];
    private int mSequenceWidth;
    private int mTitleHeight;
    private int mRowHeight;

    public SmartTable(Context context) {
        this(context, null);
    }

    public SmartTable(Context context, AttributeSet attrs) {
        super(context, attrs);
        int size = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13, getResources().getDisplayMetrics()));
        mDefaultStyle = new FontStyle(size, 0xFF333333);
    }

    public TableConfig getConfig() {
        return mConfig;
    }

    /** Raw, so Kotlin sees getTableData/setTableData of a raw SmartTable field as one read-write property. */
    @SuppressWarnings("rawtypes")
    public TableData getTableData() {
        return mTableData;
    }

    public void setTableData(TableData<T> tableData) {
        mTableData = tableData;
        measureTable();
        requestLayout();
        invalidate();
    }

    /** Measures and draws the table again after its rows changed. */
    public void notifyDataChanged() {
        measureTable();
        requestLayout();
        invalidate();
    }

    private FontStyle titleStyle() {
        return mConfig.columnTitleStyle != null ? mConfig.columnTitleStyle : mDefaultStyle;
    }

    private FontStyle contentStyle() {
        return mConfig.contentStyle != null ? mConfig.contentStyle : mDefaultStyle;
    }

    private int textHeight(FontStyle style) {
        style.fillPaint(mPaint);
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        return (int) Math.ceil(fm.descent - fm.ascent);
    }

    private int textWidth(FontStyle style, String text) {
        style.fillPaint(mPaint);
        return (int) Math.ceil(mPaint.measureText(text));
    }

    private boolean showTitle() {
        return mConfig.showTableTitle && mTableData.getTableName() != null && !mTableData.getTableName().isEmpty();
    }

    /** Works out the cell texts, column widths, row heights and the table rect. */
    private void measureTable() {
        mCells.clear();
        if (mTableData == null) {
            return;
        }
        List<Column> columns = mTableData.getColumns();
        List<T> rows = mTableData.getT();
        int hPad = mConfig.horizontalPadding;
        int vPad = mConfig.verticalPadding;
        mColumnWidths = new int[columns.size()];
        for (int c = 0; c < columns.size(); c++) {
            Column column = columns.get(c);
            List<String> texts = new ArrayList<>();
            int width = textWidth(titleStyle(), column.getColumnName());
            for (T row : rows) {
                String text = column.format(row);
                texts.add(text);
                width = Math.max(width, textWidth(contentStyle(), text));
            }
            mCells.add(texts);
            mColumnWidths[c] = width + 2 * hPad;
        }
        mSequenceWidth = mConfig.showYSequence ? textWidth(contentStyle(), String.valueOf(rows.size())) + 2 * hPad : 0;
        mTitleHeight = textHeight(titleStyle()) + 2 * vPad;
        mRowHeight = textHeight(contentStyle()) + 2 * vPad;
        int width = mSequenceWidth;
        for (int w : mColumnWidths) {
            width += w;
        }
        int height = mTitleHeight + rows.size() * mRowHeight
                + (mConfig.showXSequence ? mRowHeight : 0) + (showTitle() ? mTitleHeight : 0);
        mTableData.getTableInfo().getTableRect().set(0, 0, width, height);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureTable();
        Rect rect = mTableData != null ? mTableData.getTableInfo().getTableRect() : new Rect();
        setMeasuredDimension(resolveSize(rect.width() + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(rect.height() + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    /**
     * Draws the whole table from the top-left padding with no scroll or zoom offset, and there is
     * no touch handling, unlike the library, whose table scrolls and zooms inside the view.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (mTableData == null || mColumnWidths.length == 0) {
            return;
        }
        Rect table = mTableData.getTableInfo().getTableRect();
        int extra = Math.max(0, getWidth() - getPaddingLeft() - getPaddingRight() - table.width()) / mColumnWidths.length;
        int right = getPaddingLeft() + mSequenceWidth;
        int[] lefts = new int[mColumnWidths.length + 1];
        for (int c = 0; c < mColumnWidths.length; c++) {
            lefts[c] = right;
            right += mColumnWidths[c] + extra;
        }
        lefts[mColumnWidths.length] = right;
        int left = getPaddingLeft();
        int top = getPaddingTop();
        Rect rect = new Rect();
        if (showTitle()) {
            rect.set(left, top, right, top + mTitleHeight);
            drawText(canvas, rect, mTableData.getTableName(), titleStyle(), titleStyle().getTextColor());
            top += mTitleHeight;
        }
        if (mConfig.showXSequence) {
            for (int c = 0; c < mColumnWidths.length; c++) {
                rect.set(lefts[c], top, lefts[c + 1], top + mRowHeight);
                fill(canvas, rect, SEQUENCE_BACKGROUND);
                drawText(canvas, rect, sequenceLetter(c), contentStyle(), contentStyle().getTextColor());
            }
            top += mRowHeight;
        }
        List<Column> columns = mTableData.getColumns();
        for (int c = 0; c < columns.size(); c++) {
            rect.set(lefts[c], top, lefts[c + 1], top + mTitleHeight);
            if (mConfig.columnTitleBackground != null) {
                resetPaint();
                mConfig.columnTitleBackground.drawBackground(canvas, rect, mPaint);
            }
            drawText(canvas, rect, columns.get(c).getColumnName(), titleStyle(), titleStyle().getTextColor());
        }
        top += mTitleHeight;
        List<T> rows = mTableData.getT();
        for (int r = 0; r < rows.size(); r++) {
            if (mSequenceWidth > 0) {
                rect.set(left, top + r * mRowHeight, left + mSequenceWidth, top + (r + 1) * mRowHeight);
                fill(canvas, rect, SEQUENCE_BACKGROUND);
                drawText(canvas, rect, String.valueOf(r + 1), contentStyle(), contentStyle().getTextColor());
            }
        }
        for (int c = 0; c < columns.size(); c++) {
            List<String> texts = mCells.get(c);
            for (int r = 0; r < rows.size(); ) {
                int end = r + 1;
                while (columns.get(c).isAutoMerge() && end < rows.size() && texts.get(end).equals(texts.get(r))) {
                    end++;
                }
                rect.set(lefts[c], top + r * mRowHeight, lefts[c + 1], top + end * mRowHeight);
                drawCell(canvas, rect, rows.get(r), r, c, texts.get(r));
                r = end;
            }
        }
    }

    private void drawCell(Canvas canvas, Rect rect, T row, int r, int c, String text) {
        int color = contentStyle().getTextColor();
        if (mConfig.contentCellBackgroundFormat != null) {
            CellInfo<T> info = new CellInfo<>();
            info.data = row;
            info.row = r;
            info.col = c;
            info.value = text;
            resetPaint();
            mConfig.contentCellBackgroundFormat.drawBackground(canvas, rect, info, mPaint);
            // The returned color is used as it is, so 0 draws transparent text; the library treats
            // 0 (TableConfig.INVALID_COLOR) as no color and keeps the content style's color.
            color = mConfig.contentCellBackgroundFormat.getTextColor(info);
        }
        drawText(canvas, rect, text, contentStyle(), color);
    }

    private static String sequenceLetter(int index) {
        String s = "";
        for (int i = index; i >= 0; i = i / 26 - 1) {
            s = (char) ('A' + i % 26) + s;
        }
        return s;
    }

    private void resetPaint() {
        mPaint.reset();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
    }

    private void fill(Canvas canvas, Rect rect, int color) {
        resetPaint();
        mPaint.setColor(color);
        canvas.drawRect(rect, mPaint);
    }

    /** Draws the text centred in rect, then the cell's grid lines. */
    private void drawText(Canvas canvas, Rect rect, String text, FontStyle style, int color) {
        resetPaint();
        style.fillPaint(mPaint);
        mPaint.setColor(color);
        mPaint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        canvas.drawText(text, rect.exactCenterX(), rect.exactCenterY() - (fm.ascent + fm.descent) / 2f, mPaint);
        resetPaint();
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(GRID_COLOR);
        canvas.drawRect(rect, mPaint);
    }
}
