// Stand-in for the maker's privacy library (com.dotools.privacy, not served by any registry): the user agreement screen, showing its title.
package com.dotools.privacy;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.cytedex.netradio.R;

public class AgreementActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.maker_privacy_page);
        setTitle(R.string.maker_agreement_title);
        ((TextView) findViewById(R.id.maker_page_title)).setText(R.string.maker_agreement_title);
    }
}
