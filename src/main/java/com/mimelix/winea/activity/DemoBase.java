package com.mimelix.winea.activity;

import android.app.Activity;

/**
 * Base of the two chart screens (AnalysisActivity, AnalysisActivityTwo). They use only plain
 * Activity members (window flags, content view, views by id), so it adds nothing of its own.
 */
public abstract class DemoBase extends Activity {
}
