/*
 * Confirmation dialog for clearing saved data: show(true) targets all HistorySound rows and
 * show(false) targets all Radios and Albums rows. The choice is kept in isHistory until OK is
 * tapped. On OK, the matching LitePal tables are emptied and an event is posted on the bus. Either
 * button closes the dialog.
 */
package com.cytedex.netradio.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import cn.droidlover.xdroidmvp.event.BusProvider;

import com.cytedex.netradio.R;
import com.cytedex.netradio.model.Albums;
import com.cytedex.netradio.model.HistorySound;
import com.cytedex.netradio.model.Radios;
import com.cytedex.netradio.rxbus.HistoryDataChangeEvent;
import com.cytedex.netradio.rxbus.LikePostEvent;

import org.litepal.LitePal;

/**
 * Asks before clearing: the play history (show(true)) or the liked radios and albums (show(false)).
 */
public class FirstDialog extends Dialog implements View.OnClickListener {
    private TextView msgTxt;
    private boolean isHistory;

    public FirstDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_first);
        msgTxt = findViewById(R.id.first_dialog_msg);
        findViewById(R.id.first_dialog_cancel).setOnClickListener(this);
        findViewById(R.id.first_dialog_ok).setOnClickListener(this);
    }

    public void show(boolean isHistory) {
        this.isHistory = isHistory;
        // show() must run first, because onCreate, where msgTxt is found, runs on the first show.
        // Setting the text before it would meet a null msgTxt.
        show();
        msgTxt.setText(isHistory ? R.string.own_first_clear_history : R.string.own_first_clear_like);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.first_dialog_ok) {
            if (isHistory) {
                LitePal.deleteAll(HistorySound.class);
                // Posted after the delete, so a listener that reloads finds the table empty.
                BusProvider.getBus().post(new HistoryDataChangeEvent());
            } else {
                LitePal.deleteAll(Radios.class);
                LitePal.deleteAll(Albums.class);
                BusProvider.getBus().post(new LikePostEvent());
            }
        }
        // Both Cancel and OK dismiss the dialog; only OK deletes.
        dismiss();
    }
}
