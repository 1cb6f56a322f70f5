/*
 * Lets the user pick the text colour, a background theme colour, a font style and whether ruled
 * lines show. Each choice is saved through SessionManager and previewed at once on a sample
 * EmojiconEditText. onCreate applies the stored settings to the sample and the layout, then wires
 * up the checkbox, two colour-picker dialogs and a font dialog. selectFont takes the clicked
 * view's tag as the font and dismisses fontAlert, so it only works after one of the two click
 * handlers has created that dialog.
 */
package com.apps.mydairy;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.apps.utils.Global;
import com.apps.utils.SessionManager;
import com.skydoves.colorpickerview.ColorPickerDialog;
import com.skydoves.colorpickerview.listeners.ColorListener;

import hani.momanii.supernova_emoji_library.Helper.EmojiconEditText;

public class ColorsAndStyle extends AppCompatActivity {

	private SessionManager sessionManager;
	ImageView textfontpicker, themepicker, textcolorpicker;
	EmojiconEditText sampleText;
	CheckBox checkboxLines;
	Dialog fontAlert;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_color_style);

		// Set a Toolbar to replace the ActionBar.
		Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setTitle(
				getString(R.string.color_style));
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		sessionManager = new SessionManager(ColorsAndStyle.this);

		sampleText = findViewById(R.id.sampleText);
		// The stored font tag is mapped by Global.getStylesFromTag, and the result is used as a
		// text-appearance resource id; selectFont uses the same mapping.
		sampleText.setTextAppearance(Global.getStylesFromTag((sessionManager.getTextFont())));
		sampleText.setTextSize(sessionManager.getFontSize());
		if (sessionManager.getTextLines()) {
			sampleText.setLineColor(getColor(R.color.textEditLineColor));
		} else {
			// A fully transparent colour hides the ruled lines while keeping the same view.
			sampleText.setLineColor(Color.parseColor("#00000000"));
		}
		sampleText.setText(R.string.sample_text);
		// Colours are stored without the leading '#', so it is added before parsing.
		// Color.parseColor throws IllegalArgumentException on a malformed value.
		sampleText.setTextColor(Color.parseColor("#" + sessionManager.getTextColor() + ""));

		checkboxLines = findViewById(R.id.checkboxLines);
		checkboxLines.setChecked(sessionManager.getTextLines());
		checkboxLines.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
										 boolean isChecked) {
				// The choice is saved first and the checkbox is then re-set from storage. The
				// preview below follows the stored value, not isChecked.
				sessionManager.setTextLines(isChecked);
				checkboxLines.setChecked(sessionManager.getTextLines());
				if (!sessionManager.getTextLines()) {
					sampleText.setLineColor(Color.parseColor("#00000000"));
					// Setting GONE and then VISIBLE makes the view lay out and draw again with the
					// new line colour.
					sampleText.setVisibility(View.GONE);
					sampleText.setVisibility(View.VISIBLE);
				} else {
					sampleText.setLineColor(getColor(R.color.textEditLineColor));
					sampleText.setVisibility(View.GONE);
					sampleText.setVisibility(View.VISIBLE);
				}
			}
		});

		LinearLayout linearLayout = findViewById(R.id.linearLayout);
		// An empty stored theme leaves the layout's own background in place.
		if(!sessionManager.getAppTheme().equals("")) {
			linearLayout.setBackgroundColor(Color.parseColor("#"+sessionManager.getAppTheme()+""));
		}

		themepicker = findViewById(R.id.themepicker);
		textfontpicker = findViewById(R.id.textfontpicker);
		textcolorpicker = findViewById(R.id.textcolorpicker);

		textcolorpicker.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ColorPickerDialog.Builder builder = new ColorPickerDialog.Builder(ColorsAndStyle.this, 4);
				builder.setTitle("ColorPicker Dialog");
				// Distinct preference names keep this picker's saved state apart from the theme
				// picker's.
				builder.setPreferenceName("MyTextColorPickerDialog");

				builder.setPositiveButton("OK", new ColorListener() {
					@Override
					public void onColorSelected(int colorCode, boolean fromUser) {
						// toHexString of an opaque colour gives eight digits with alpha first, and
						// dropping two leaves RRGGBB. For example, 0xFF3366CC gives ff3366cc and
						// then 3366cc.
						String hex = Integer.toHexString(colorCode).substring(2);
						sessionManager.setTextColor(hex);
						Global.setTextColor(sampleText,sessionManager);
					}
				});

				builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialogInterface, int i) {
						dialogInterface.dismiss();
					}
				});
				builder.attachAlphaSlideBar(false); // default is true. If false, do not show the AlphaSlideBar.
				builder.attachBrightnessSlideBar(false);  // default is true. If false, do not show the BrightnessSlideBar.
				builder.show();
			}
		});

		themepicker.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ColorPickerDialog.Builder builder = new ColorPickerDialog.Builder(ColorsAndStyle.this, 4);
				builder.setTitle("ColorPicker Dialog");
				builder.setPreferenceName("MyThemePickerDialog");

				builder.setPositiveButton("OK", new ColorListener() {
					@Override
					public void onColorSelected(int colorCode, boolean fromUser) {
						LinearLayout colorPickerLayout = findViewById(R.id.linearLayout);
						// This uses the same hex conversion as the text colour picker, but the
						// result is stored as the app theme and applied to the layout.
						String hex = Integer.toHexString(colorCode).substring(2);
						sessionManager.saveAppTheme(hex);
						Global.setTheme(colorPickerLayout,sessionManager);
					}
				});

				builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialogInterface, int i) {
						dialogInterface.dismiss();
					}
				});
				builder.attachAlphaSlideBar(false); // default is true. If false, do not show the AlphaSlideBar.
				builder.attachBrightnessSlideBar(false);  // default is true. If false, do not show the BrightnessSlideBar.
				builder.show();
			}
		});


		textfontpicker.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each click replaces fontAlert with a new dialog, and selectFont dismisses
				// whichever dialog was created last.
				fontAlert = new Dialog(ColorsAndStyle.this);
				fontAlert.setContentView(R.layout.font_styles);
				fontAlert.setCanceledOnTouchOutside(true);
				fontAlert.show();

			}
		});

		sampleText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				fontAlert = new Dialog(ColorsAndStyle.this);
				fontAlert.setContentView(R.layout.font_styles);
				fontAlert.setCanceledOnTouchOutside(true);
				fontAlert.show();

				// The dialog's options are recoloured only when it is opened from the sample text.
				// The first child of activity_main must be a LinearLayout, or the cast throws, and
				// each TextView in it gets the stored text colour.
				LinearLayout layout = fontAlert.findViewById(R.id.activity_main);
				LinearLayout horizontalLayout = (LinearLayout) layout.getChildAt(0);
				for (int loop = 0; loop < horizontalLayout.getChildCount(); loop++) {
					View tempView = horizontalLayout.getChildAt(loop);
					if (tempView instanceof TextView) {
						((TextView) tempView).setTextColor(Color.parseColor("#" + sessionManager.getTextColor() + ""));
					}
				}
			}
		});
	}

	public void selectFont(View view) {
		fontAlert.dismiss();
		// The view's tag must be a String naming the font. It is saved first and then read back
		// for the preview.
		sessionManager.setTextFont((String) view.getTag());
		sampleText.setTextAppearance(Global.getStylesFromTag(sessionManager.getTextFont()));
		// After the style changes, the line colour is set again from the stored lines setting.
		if (sessionManager.getTextLines()) {
			sampleText.setLineColor(getColor(R.color.textEditLineColor));
		} else {
			sampleText.setLineColor(Color.parseColor("#00000000"));
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// The toolbar's up arrow, enabled in onCreate, closes this screen.
		case android.R.id.home:
			finish();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}
}
