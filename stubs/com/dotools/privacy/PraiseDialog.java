// Stand-in for the maker's privacy/praise library (com.dotools.privacy, not served by any registry): the rate-us dialog.
package com.dotools.privacy;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.CheckBox;

import com.cytedex.netradio.R;
import com.dotools.utils.NetWorkUtils;

public class PraiseDialog extends Dialog {
    private final PraiseBtnClickListener listener;

    public interface PraiseBtnClickListener {
        void onCloseClick();

        void onThumbUpClick();

        void onComplainClick();

        void onCheckedClick(boolean isChecked);
    }

    public PraiseDialog(Context context, PraiseBtnClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.maker_praise_dialog);
        findViewById(R.id.maker_praise_close).setOnClickListener(v -> {
            dismiss();
            listener.onCloseClick();
        });
        findViewById(R.id.maker_praise_thumb_up).setOnClickListener(v -> {
            dismiss();
            // A thumbs-up opens this app's page in the store, where a store is installed.
            NetWorkUtils.startBrowserByRI(getContext(), "market://details?id=" + getContext().getPackageName());
            listener.onThumbUpClick();
        });
        findViewById(R.id.maker_praise_complain).setOnClickListener(v -> {
            dismiss();
            listener.onComplainClick();
        });
        ((CheckBox) findViewById(R.id.maker_praise_no_more)).setOnCheckedChangeListener(
                (buttonView, isChecked) -> listener.onCheckedClick(isChecked));
    }
}
