/*
 * Shows the user's stored HP_MCODE value; a long press copies it to the clipboard without
 * surrounding whitespace, and the back icon closes the screen.
 */
package com.mimelix.winea.activity;

import android.app.Activity;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mimelix.winea.R;
import com.mimelix.winea.utils.SPUtils;

public class MyCodeActivity extends Activity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mycode);

        final ClipboardManager cmb = (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
        ImageView back = (ImageView) findViewById(R.id.code_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        final TextView code=(TextView) findViewById(R.id.code);
        // Read once here, so a change to HP_MCODE while the screen is open is neither shown nor
        // copied.
        final String mycode=(String) SPUtils.get(this,"HP_MCODE","");
        code.setText(mycode);
        code.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                cmb.setText(mycode.trim());
                cmb.getText();
                // Returning false leaves the long click unconsumed, so the view's default
                // long-press handling still runs.
                return false;
            }
        });

    }
}
