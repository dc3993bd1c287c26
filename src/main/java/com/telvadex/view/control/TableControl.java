/*
 * Shows a 100 by 100 grid of clickable text cells inside a layout inflated into this FrameLayout;
 * tapping a cell shows its text in a short Toast. The layout is inflated before 数据 runs so that
 * 表格布局 is found before rows are added to it.
 */
package com.telvadex.view.control;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import jalratia.example.com.gongjubao2.R;

public class TableControl extends FrameLayout implements View.OnClickListener {
    TableLayout 表格布局;
    public TableControl(Context context) {
        this(context, null);
    }

    public TableControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        初始();
        数据();
    }

    private void 初始() {
        // Inflated with attachToRoot false and then added explicitly, so the layout root becomes a
        // child of this view.
        View layout = LayoutInflater.from(getContext()).inflate(R.layout.kj_jdbg, this, false);
        addView(layout);

        表格布局 = (TableLayout) findViewById(R.id.表格布局);
    }

    private void 数据(){
        // One LayoutParams object is shared by every cell; its 1-pixel top and left margins leave
        // gaps through which the table's background shows between the white cells.
        TableRow.LayoutParams layoutParams = new TableRow.LayoutParams();
        layoutParams.topMargin = 1;
        layoutParams.leftMargin = 1;
        // 100 rows of 100 cells create 10,000 TextViews, and each one gets this view as its click
        // listener.
        for (int i = 0; i < 100; i++) {
            TableRow tableRow = new TableRow(getContext());

            for (int j = 0; j < 100; j++) {
                TextView textView = new TextView(getContext());
                textView.setLayoutParams(layoutParams);
                textView.setText("《第"+i+"行"+j+"列》");
                textView.setOnClickListener(this);
                textView.setBackgroundColor(Color.WHITE);
                tableRow.addView(textView);
            }

            表格布局.addView(tableRow);
        }
    }

    @Override
    public void onClick(View v) {
        // The cast holds because this listener is registered only on the TextView cells created in
        // 数据.
        TextView txt=(TextView)v;
        Toast.makeText(getContext(), txt.getText(), Toast.LENGTH_SHORT).show();

    }
}
