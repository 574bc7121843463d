// Stand-in for the maker's privacy library (com.dotools.privacy, not served by any registry): the privacy policy screen, showing its title.
package com.dotools.privacy;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.cytedex.netradio.R;

public class PrivacyPolicyActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.maker_privacy_page);
        setTitle(R.string.maker_privacy_title);
        ((TextView) findViewById(R.id.maker_page_title)).setText(R.string.maker_privacy_title);
    }
}
