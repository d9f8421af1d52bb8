/*
 * Opens a title-less screen with the service layout, writes its own title into the custom bar, and
 * closes on the back button; it loads no data.
 */
package com.mimelix.winea.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.mimelix.winea.R;

/**
 * 服务功能: the screen the admin home's service tile opens. It shows the title bar; back closes it.
 */
public class ServiceActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede setContentView, like the other screens.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        // bar_title and back must exist in activity_service, or findViewById returns null and the
        // next lines throw.
        setContentView(R.layout.activity_service);

        ((TextView) findViewById(R.id.bar_title)).setText("服务功能");
        // finish returns to the screen below; nothing is passed back.
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
