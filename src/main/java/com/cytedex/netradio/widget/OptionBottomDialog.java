/*
 * Builds a bottom sheet of sleep-timer choices from two resource arrays, shows it straight from
 * the constructor, and sends each row tap to the shared QuitTimer before closing. Row labels and
 * minutes are matched by index, so row N's label and its minutes must sit at the same position in
 * both arrays. A minutes value of 0 stops the timer; any other value starts it.
 */
package com.cytedex.netradio.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytedex.netradio.R;
import com.cytedex.netradio.adapter.SelectItemAdapter;
import com.cytedex.netradio.utils.QuitTimer;

import java.util.Arrays;

/**
 * Sleep-timer choices shown at the bottom as soon as it is built; the first choice cancels the
 * timer, the others start QuitTimer with their minutes.
 */
public class OptionBottomDialog extends Dialog {

    public OptionBottomDialog(Context context) {
        super(context);
        // Must come before setContentView, because Android throws if a window feature is requested
        // after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_option_bottom);
        Window window = getWindow();
        // A transparent background, bottom gravity and a full-width, content-height layout
        // together pin the sheet across the bottom edge.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Indexed by the tapped adapter position, so own_timer_minutes needs at least as many
        // entries as own_timer_items.
        final int[] minutes = context.getResources().getIntArray(R.array.own_timer_minutes);
        SelectItemAdapter adapter = new SelectItemAdapter(context);
        adapter.setData(Arrays.asList(context.getResources().getStringArray(R.array.own_timer_items)));
        adapter.setSelectedListener(new SelectItemAdapter.SelectedListener() {
            @Override
            public void OnSelected(int position) {
                if (minutes[position] == 0) {
                    QuitTimer.get().stop();
                } else {
                    // The int product minutes * 60 comes first, then the long 1000L widens the
                    // result: 30 gives 1800 * 1000L = 1,800,000 ms.
                    QuitTimer.get().start(minutes[position] * 60 * 1000L);
                }
                // Every choice, stop or start, closes the sheet.
                dismiss();
            }
        });
        RecyclerView recyclerView = findViewById(R.id.option_bottom_rec);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        findViewById(R.id.option_bottom_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Shown here, so callers only construct the dialog.
        show();
    }
}
