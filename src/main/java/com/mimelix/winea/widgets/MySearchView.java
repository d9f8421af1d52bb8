/*
 * SearchView subclass that stays expanded with its text field showing. Each constructor does this
 * unless running in the layout editor. Only the three-argument constructor also restyles it: black
 * 16sp text in a 40dp-high field, the search_view background on the bar, cleared edit margins, a
 * hidden magnifier icon, a 4dp top margin on the plate and no submit button. The one- and
 * two-argument constructors skip that styling.
 */
package com.mimelix.winea.widgets;

import android.content.Context;
import android.support.v7.widget.SearchView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mimelix.winea.R;
import com.mimelix.winea.utils.CommonUtils;

public class MySearchView extends SearchView {

	public MySearchView(Context context) {
		super(context);
		// Skipped in the layout editor so the preview does not run this setup.
		if (!isInEditMode()) {
			setIconified(false);
			setIconifiedByDefault(false);
		}
	}

	public MySearchView(Context context, AttributeSet attrs) {
		super(context, attrs);
		if (!isInEditMode()) {
			setIconified(false);
			setIconifiedByDefault(false);
		}
	}

	public MySearchView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		if (!isInEditMode()) {
			setIconified(false);
			setIconifiedByDefault(false);
			float density = context.getResources().getDisplayMetrics().density;
			// The text field is found by resource name in the app's package. If no view is found,
			// only the text styling is skipped.
			int editViewId = context.getResources().getIdentifier("search_src_text", "id", context.getPackageName());
			SearchView.SearchAutoComplete mEdit = (SearchView.SearchAutoComplete) findViewById(editViewId);
			if (mEdit != null) {
				mEdit.setHintTextColor(context.getResources().getColor(R.color.black));
				mEdit.setTextColor(context.getResources().getColor(R.color.black));
				mEdit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
				mEdit.setHeight((int) CommonUtils.dpToPixel(40, context));
				mEdit.setGravity(Gravity.CENTER_VERTICAL);
			}
			// These lookups are not null-checked, so the inflated SearchView layout must supply
			// these ids as LinearLayouts and an ImageView.
			LinearLayout rootView = (LinearLayout) findViewById(R.id.search_bar);
			rootView.setGravity(Gravity.CENTER_VERTICAL);
			rootView.setBackgroundResource(R.drawable.search_view);
			rootView.setClickable(true);
			LinearLayout editLayout = (LinearLayout) findViewById(R.id.search_plate);
			// Margins are changed on these params, but they are only set back on the view at the
			// end, after topMargin.
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) editLayout.getLayoutParams();
			LinearLayout editFrame = (LinearLayout) findViewById(R.id.search_edit_frame);
			LinearLayout.LayoutParams editParams = (LinearLayout.LayoutParams) editFrame.getLayoutParams();
			editParams.leftMargin = 0;
			editParams.rightMargin = 0;
			editFrame.setLayoutParams(editParams);
			ImageView imageView = (ImageView) findViewById(R.id.search_mag_icon);
			imageView.setAdjustViewBounds(true);
			// The icon is collapsed several ways at once (zero max width, no drawable, GONE) so it
			// takes no space.
			imageView.setMaxWidth(0);
			imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			imageView.setImageDrawable(null);
			imageView.setVisibility(GONE);
			// 4dp in pixels, truncated: a density of 3.0 gives 12 and a density of 1.5 gives 6.
			params.topMargin = (int) (4 * density);
			editLayout.setLayoutParams(params);
			setSubmitButtonEnabled(false);
		}
	}
}
