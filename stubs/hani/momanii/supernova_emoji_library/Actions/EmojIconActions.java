// Small working replacement for the emoji keyboard library (hani.momanii.supernova_emoji_library),
// which no registry serves here. After ShowEmojIcon(), the button opens and closes a popup with a
// small grid of emoji at the bottom of rootView; a tapped emoji replaces the selection of whichever
// registered field has focus (the one given to the constructor and those added with
// addEmojiconEditTextList).
package hani.momanii.supernova_emoji_library.Actions;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import hani.momanii.supernova_emoji_library.Helper.EmojiconEditText;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The popup offers only a fixed set of twelve emoji, laid out six per row, while the library's own
 * keyboard pages through many emoji categories. A tap that finds no registered field in focus
 * inserts nothing.
 */
public class EmojIconActions {
    private static final String[] EMOJI = {
            "\uD83D\uDE00", "\uD83D\uDE02", "\uD83D\uDE0D", "\uD83D\uDE22", "\uD83D\uDE21", "\uD83D\uDC4D",
            "\uD83D\uDE4F", "\uD83C\uDF89", "\u2764\uFE0F", "\u2B50", "\u2600\uFE0F", "\uD83C\uDF19"};

    private final Context mContext;
    private final View mRootView;
    private final ImageView mEmojiButton;
    private final List<EmojiconEditText> mEditTexts = new ArrayList<>();
    private PopupWindow mPopup;

    public EmojIconActions(Context ctx, View rootView, EmojiconEditText emojiconEditText, ImageView emojiButton) {
        mContext = ctx;
        mRootView = rootView;
        mEmojiButton = emojiButton;
        mEditTexts.add(emojiconEditText);
    }

    public void addEmojiconEditTextList(EmojiconEditText... emojiconEditTexts) {
        Collections.addAll(mEditTexts, emojiconEditTexts);
    }

    public void ShowEmojIcon() {
        mEmojiButton.setOnClickListener(v -> {
            if (mPopup != null && mPopup.isShowing()) {
                closeEmojIcon();
            } else {
                showPopup();
            }
        });
    }

    public void closeEmojIcon() {
        if (mPopup != null) {
            mPopup.dismiss();
        }
    }

    private void showPopup() {
        if (mPopup == null) {
            GridLayout grid = new GridLayout(mContext);
            grid.setColumnCount(6);
            grid.setBackgroundColor(Color.WHITE);
            for (String emoji : EMOJI) {
                TextView cell = new TextView(mContext);
                cell.setText(emoji);
                cell.setTextSize(28);
                cell.setPadding(16, 16, 16, 16);
                cell.setOnClickListener(v -> insert(emoji));
                grid.addView(cell);
            }
            mPopup = new PopupWindow(grid, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        mPopup.showAtLocation(mRootView, Gravity.BOTTOM, 0, 0);
    }

    private void insert(String emoji) {
        for (EmojiconEditText editText : mEditTexts) {
            if (editText.hasFocus()) {
                Editable text = editText.getText();
                int start = Math.max(editText.getSelectionStart(), 0);
                int end = Math.max(editText.getSelectionEnd(), 0);
                text.replace(Math.min(start, end), Math.max(start, end), emoji);
                return;
            }
        }
    }
}
