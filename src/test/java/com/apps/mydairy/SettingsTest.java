/*
 * Drives the settings screen through Robolectric and checks each change both in SessionManager and
 * on screen: font size, date format, text and theme colours, font and ruled lines on
 * ColorsAndStyle, the PIN lock across SettingActivity, PinLockActivity and SplashActivity,
 * clearing search history and the two-step reset of notes. Each test builds a fresh
 * SettingActivity through settings(), which also keeps its controller in shown so a test can pause
 * and resume it and make the screen re-read saved values. Dialogs are opened by clicking a view
 * and then taking the latest dialog once the main looper has run.
 */
package com.apps.mydairy;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import com.apps.localdatabase.NotesData;
import com.apps.utils.Global;
import com.apps.utils.SessionManager;
import com.skydoves.colorpickerview.ColorPickerView;
import hani.momanii.supernova_emoji_library.Helper.EmojiconEditText;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Issue 7: the settings screen's font size, date format, colours and style, PIN lock, history and reset. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Controller of the last activity built by settings(). Calling pause().resume() on it makes
     * SettingActivity refresh from saved settings, which the colour and PIN tests rely on. A
     * second settings() call replaces it.
     */
    private ActivityController<SettingActivity> shown;

    private SettingActivity settings() {
        shown = Robolectric.buildActivity(SettingActivity.class).setup();
        return shown.get();
    }

    /**
     * Clicks the view with this id and returns the newest dialog. The looper is idled first so
     * that a dialog posted by the click is already shown; otherwise an earlier dialog could be
     * returned.
     */
    private static Dialog click(Activity a, int id) {
        a.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void fontSizeIsSavedWithin12To100AndShown() {
        SettingActivity a = settings();
        Dialog d = click(a, R.id.tv_fontSize);
        SeekBar bar = d.findViewById(R.id.seekbar_font);
        // The label shows half the progress, so 90 gives 45 %. The later 20 would give 10 % and is
        // expected to leave 45 % in place.
        bar.setProgress(90);
        bar.setProgress(20); // 10 %: below 12, ignored
        assertEquals("45 %", ((TextView) d.findViewById(R.id.tv_selectedFontSize)).getText().toString());
        d.findViewById(R.id.btn_ok).performClick();
        // OK stores the value and updates the screen label, and a newly built settings screen
        // shows the same saved size.
        assertEquals(45, new SessionManager(a).getFontSize());
        assertEquals("45 %", ((TextView) a.findViewById(R.id.tv_fontSize)).getText().toString());
        assertEquals("45 %", ((TextView) settings().findViewById(R.id.tv_fontSize)).getText().toString());
    }

    @Test
    public void dateFormatIsPickedSavedAndShown() {
        SettingActivity a = settings();
        Dialog d = click(a, R.id.tv_dateFormats);
        ListView list = d.findViewById(R.id.lv_upgrades);
        // The picker lists 15 formats. Row 6 shows today's date in custom_sdf6; clicking it and
        // then OK saves that pattern and shows today's date in it on the settings row.
        assertEquals(15, list.getAdapter().getCount());
        View row = list.getAdapter().getView(6, null, list);
        assertEquals(Global.getCurrentDate(Global.custom_sdf6), ((TextView) row.findViewById(R.id.tv_date)).getText().toString());
        row.performClick();
        d.findViewById(R.id.btn_ok).performClick();
        assertEquals(Global.custom_sdf6, new SessionManager(a).getDateFormat());
        assertEquals(Global.getCurrentDate(Global.custom_sdf6), ((TextView) a.findViewById(R.id.tv_dateFormats)).getText().toString());
        // Cancel after another pick keeps the saved one.
        d = click(a, R.id.tv_dateFormats);
        list = d.findViewById(R.id.lv_upgrades);
        // Row 1 is picked but then cancelled, so the pattern saved from row 6 must remain.
        list.getAdapter().getView(1, null, list).performClick();
        d.findViewById(R.id.btn_cancel).performClick();
        assertEquals(Global.custom_sdf6, new SessionManager(a).getDateFormat());
    }

    /**
     * Opens the colour dialog behind a picker view and walks its view tree breadth first,
     * appending each ViewGroup's children to the list being scanned. It sets every ColorPickerView
     * found to the colour and then confirms. Returns the colour passed in.
     */
    private static int pickColour(Activity a, int picker, int colour) throws Exception {
        a.findViewById(picker).performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        List<View> views = new ArrayList<>(Arrays.asList(d.getWindow().getDecorView()));
        for (int i = 0; i < views.size(); i++) {
            View v = views.get(i);
            if (v instanceof ColorPickerView) ((ColorPickerView) v).selectByHsvColor(colour);
            else if (v instanceof ViewGroup) for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) views.add(((ViewGroup) v).getChildAt(k));
        }
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        return colour;
    }

    /** The colour of the ruled lines the sample text draws. */
    private static int lineColour(EmojiconEditText t) {
        int[] drawn = {0};
        // A size must be given before drawing, or no lines would be laid out. The stub canvas
        // keeps the paint colour of the last drawLine call, so 0 means no line was drawn.
        t.layout(0, 0, 400, 200);
        t.draw(new Canvas() {
            @Override
            public void drawLine(float x1, float y1, float x2, float y2, Paint p) {
                drawn[0] = p.getColor();
            }
        });
        return drawn[0];
    }

    @Test
    public void coloursFontAndLinesAreSavedAndApplied() throws Exception {
        SettingActivity s = settings();
        s.findViewById(R.id.lnr_color_style).performClick();
        Intent next = shadowOf(s).getNextStartedActivity();
        assertEquals(ColorsAndStyle.class.getName(), next.getComponent().getClassName());
        ColorsAndStyle a = Robolectric.buildActivity(ColorsAndStyle.class, next).setup().get();
        EmojiconEditText sample = a.findViewById(R.id.sampleText);
        // Before any change, the sample draws its lines in the textEditLineColor resource colour.
        int lines = ContextCompat.getColor(a, R.color.textEditLineColor);
        assertEquals(lines, lineColour(sample));

        pickColour(a, R.id.textcolorpicker, 0xFFFF0000);
        SessionManager sm = new SessionManager(a);
        // Colours are saved as six lower-case hex digits without alpha, so 0xFFFF0000 becomes
        // ff0000. They are applied at once: the text colour to the sample text, and the theme
        // colour to the layout background.
        assertEquals("ff0000", sm.getTextColor());
        assertEquals(0xFFFF0000, sample.getCurrentTextColor());
        pickColour(a, R.id.themepicker, 0xFF0000FF);
        assertEquals("0000ff", sm.getAppTheme());
        assertEquals(0xFF0000FF, ((ColorDrawable) a.findViewById(R.id.linearLayout).getBackground()).getColor());

        Dialog fonts = click(a, R.id.textfontpicker);
        // Font rows are found by their tag. Picking Bold closes the dialog, saves the name and
        // gives the sample a bold typeface.
        fonts.getWindow().getDecorView().findViewWithTag("Bold").performClick();
        assertFalse(fonts.isShowing());
        assertEquals("Bold", sm.getTextFont());
        assertEquals(Typeface.BOLD, sample.getTypeface().getStyle());

        // The checkbox toggles the saved lines flag. When it is off the sample draws no line, so
        // lineColour returns 0; when it is back on, the resource colour returns.
        a.findViewById(R.id.checkboxLines).performClick();
        assertFalse(sm.getTextLines());
        assertEquals(0, lineColour(sample));
        a.findViewById(R.id.checkboxLines).performClick();
        assertTrue(sm.getTextLines());
        assertEquals(lines, lineColour(sample));

        // The settings screen shows the font and its background takes the theme colour on return.
        shown.pause().resume();
        assertEquals("Bold", ((TextView) s.findViewById(R.id.fontName)).getText().toString());
        View root = ((ViewGroup) s.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(0xFF0000FF, ((ColorDrawable) root.getBackground()).getColor());
        // A newly opened ColorsAndStyle starts from the saved choices.
        EmojiconEditText again = Robolectric.buildActivity(ColorsAndStyle.class).setup().get().findViewById(R.id.sampleText);
        assertEquals(0xFFFF0000, again.getCurrentTextColor());
        assertEquals(Typeface.BOLD, again.getTypeface().getStyle());
    }

    /**
     * Builds PinLockActivity from the given intent, types the PIN and presses save. The same
     * intent can be reused for several tries.
     */
    private static Activity enterPin(Intent intent, String pin) {
        Activity p = Robolectric.buildActivity(PinLockActivity.class, intent).setup().get();
        ((EditText) p.findViewById(R.id.pin_text)).setText(pin);
        p.findViewById(R.id.tv_Save).performClick();
        return p;
    }

    /**
     * Asserts that the next activity started by a is of the expected class, and returns its intent
     * so the test can drive that screen.
     */
    private static Intent started(Activity a, Class<?> expected) {
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void pinIsSetChangedCheckedAtStartAndTurnedOff() {
        SettingActivity s = settings();
        SessionManager sm = new SessionManager(s);
        // Ticking the PIN box opens PinLockActivity. A three-digit PIN is refused with a toast and
        // leaves the lock off, while 1234 finishes the screen, turns the lock on and stores the
        // password.
        s.findViewById(R.id.chb_pin).performClick();
        Intent set = started(s, PinLockActivity.class);
        Activity p = enterPin(set, "123");
        assertEquals(s.getString(R.string.enter_a_valid_pin), ShadowToast.getTextOfLatestToast());
        assertFalse(p.isFinishing());
        assertFalse(sm.getPinLock());
        assertTrue(enterPin(set, "1234").isFinishing());
        assertTrue(sm.getPinLock());
        assertEquals("1234", sm.getPassword());

        // The settings screen is resumed after the PIN screen before the change-PIN row is used.
        // The change screen is titled with change_a_pin and replaces the stored PIN with 5678.
        shown.pause().resume();
        s.findViewById(R.id.tv_changePin).performClick();
        Activity change = enterPin(started(s, PinLockActivity.class), "5678");
        assertEquals(s.getString(R.string.change_a_pin), ((AppCompatActivity) change).getSupportActionBar().getTitle().toString());
        assertEquals("5678", sm.getPassword());

        // With the lock on, launch goes from SplashActivity to PinLockActivity. The old PIN 1234
        // is refused with a toast and starts nothing, while the new 5678 opens MainActivity.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent lock = started(splash, PinLockActivity.class);
        p = enterPin(lock, "1234");
        assertEquals(s.getString(R.string.incorrect_pin), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(p).getNextStartedActivity());
        ((EditText) p.findViewById(R.id.pin_text)).setText("5678");
        p.findViewById(R.id.tv_Save).performClick();
        started(p, MainActivity.class);

        // Unticking the box turns the lock off, and launch goes straight to MainActivity again.
        s.findViewById(R.id.chb_pin).performClick();
        assertFalse(sm.getPinLock());
        started(Robolectric.buildActivity(SplashActivity.class).setup().get(), MainActivity.class);
    }

    @Test
    public void clearSearchHistoryEmptiesBothAfterConfirming() {
        SettingActivity a = settings();
        // History lists are saved through static methods. Cancelling keeps the searched list;
        // confirming empties both it and the recent database list.
        SessionManager.save_SearchedHistory(new ArrayList<>(Arrays.asList("milk")));
        SessionManager.save_RecentDBHistory(new ArrayList<>(Arrays.asList("old.db")));
        click(a, R.id.lnr_clearSearchHistory).findViewById(R.id.btn_Negative).performClick();
        assertEquals(1, SessionManager.get_SearchedHistory(a).size());
        click(a, R.id.lnr_clearSearchHistory).findViewById(R.id.btn_Positive).performClick();
        assertTrue(SessionManager.get_SearchedHistory(a).isEmpty());
        assertTrue(SessionManager.get_RecentDBHistory(a).isEmpty());
    }

    @Test
    public void resetEmptiesNotesAndPicturesOnlyAfterSecondYes() {
        SettingActivity a = settings();
        // One note and one picture row for it are inserted, so the reset has something to remove
        // in both tables.
        NotesData db = new NotesData(a);
        ContentValues note = new ContentValues();
        note.put("notes_id", "1");
        note.put("notes_description", "text");
        db.insertData("notes_Master", note);
        ContentValues pic = new ContentValues();
        pic.put("notes_id", "1");
        pic.put("image_id", "1_1");
        db.insertData("image_Master", pic);

        click(a, R.id.lnr_resetAll).findViewById(R.id.btn_Negative).performClick();
        // The first yes opens a second, different confirmation, and answering no there leaves the
        // note in place. Only yes on both dialogs empties notes_Master and image_Master.
        Dialog first = click(a, R.id.lnr_resetAll);
        first.findViewById(R.id.btn_Positive).performClick();
        ShadowLooper.idleMainLooper();
        Dialog second = ShadowDialog.getLatestDialog();
        assertNotSame(first, second);
        assertEquals(1, db.getNotesCount());
        second.findViewById(R.id.btn_Negative).performClick();
        assertEquals(1, db.getNotesCount());

        click(a, R.id.lnr_resetAll).findViewById(R.id.btn_Positive).performClick();
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_Positive).performClick();
        assertEquals(0, db.getNotesCount());
        assertEquals(0, DatabaseUtils.queryNumEntries(db.getReadableDatabase(), "image_Master"));
    }
}
