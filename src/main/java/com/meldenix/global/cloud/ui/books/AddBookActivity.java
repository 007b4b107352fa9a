/*
 * Lets the user type a name for a new book, shows it in a label, and saves it to Realm as a new
 * BookEntity. Input passes a symbol filter and a 20-character cap, and the add button is selected
 * and clickable only while the field holds text. On add, the name is looked up against existing
 * books with isDelete 0 and gets a numbered suffix until no match is found. A new entity is then
 * written in a transaction and a sync is requested. A keyboard height listener hands
 * KeyboardLayoutRunnable jobs to uiHandler, which toggle bookLayout and move keyboardLayout's
 * bottom margin.
 */
package com.meldenix.global.cloud.ui.books;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.badoo.mobile.util.WeakHandler;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.c;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.meldenix.global.cloud.R;
import com.meldenix.global.cloud.entity.realm.BookEntity;
import com.meldenix.global.cloud.ui.base.BaseActivity;
import com.meldenix.global.cloud.ui.component.NoHintEditText;
import com.meldenix.global.cloud.utils.KeyboardHeightHelper;
import com.meldenix.global.cloud.utils.LocaleUtils;
import com.meldenix.global.cloud.utils.validation.Validator;

import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

public class AddBookActivity extends BaseActivity implements View.OnClickListener {
    private ImageView backButton;
    private TextView titleView;
    private TextView nameTextView;
    private NoHintEditText nameEdit;
    private TextView addButton;
    private WeakHandler uiHandler;

    private Realm realm;
    private RelativeLayout bookLayout;
    private LinearLayout keyboardLayout;
    /**
     * Last keyboard height at or above the quarter threshold in initKeyboardListener; hiddenHeight
     * keeps the last height below it.
     */
    private int keyboardHeight;
    private int hiddenHeight;

    // 过滤书名中的特殊符号
    InputFilter nameFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Returning an empty string drops the whole inserted chunk when it holds a symbol,
            // while null keeps it as typed; the toast shows on each rejected insert.
            if (LocaleUtils.containsSymbol(source.toString())) {
                showMessage(R.string.nickname_toast_symbol);
                return "";
            }
            return null;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.gary_f9);
        c.a(this, true);
        setContentView(R.layout.activity_add_book);
        initViews();
        initListeners();
    }

    private void initViews() {
        uiHandler = new WeakHandler();
        backButton = (ImageView) findViewById(R.id.add_book_back_btn);
        titleView = (TextView) findViewById(R.id.add_book_title);
        nameTextView = (TextView) findViewById(R.id.add_book_name_tv);
        nameEdit = (NoHintEditText) findViewById(R.id.add_book_edt);
        // Filters run in array order, so the symbol check happens before the 20-character
        // LengthFilter trims what is left.
        nameEdit.setFilters(new InputFilter[]{nameFilter, new InputFilter.LengthFilter(20)});
        addButton = (TextView) findViewById(R.id.add_book_btn);
        bookLayout = (RelativeLayout) findViewById(R.id.add_book_rl);
        keyboardLayout = (LinearLayout) findViewById(R.id.change_keyboard_ll);
        titleView.setText(R.string.add_book);
        realm = Realm.l();
    }

    private void initListeners() {
        backButton.setOnClickListener(this);
        addButton.setOnClickListener(this);
        // The button starts unselected and unclickable because the field is empty; the text
        // watcher below turns it on once text appears.
        addButton.setSelected(false);
        addButton.setClickable(false);
        nameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This callback and afterTextChanged apply the same rule: non-empty text enables
                // the button and is copied into nameTextView, empty text disables it and clears
                // the label.
                if (s.length() > 0) {
                    addButton.setSelected(true);
                    addButton.setClickable(true);
                    nameTextView.setText(s);
                } else {
                    addButton.setSelected(false);
                    addButton.setClickable(false);
                    nameTextView.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    LogUtils.b(s);
                    addButton.setSelected(true);
                    addButton.setClickable(true);
                    nameTextView.setText(s);
                } else {
                    addButton.setSelected(false);
                    addButton.setClickable(false);
                    nameTextView.setText("");
                }
            }
        });

        initKeyboardListener();
    }

    // 键盘高度超过屏幕四分之一视为弹出
    private void initKeyboardListener() {
        KeyboardHeightHelper.register(this, new KeyboardHeightHelper.KeyboardHeightListener() {
            @Override
            public void onKeyboardHeightChanged(int height) {
                // Heights below a quarter of ScreenUtils.b() count as hidden. With ScreenUtils.b()
                // at 2000 the threshold is 500: a height of 800 gives flag 1 and remainHeight
                // 1200, while 120 gives flag 0.
                int flag = height < ScreenUtils.b() / 4 ? 0 : 1;
                LogUtils.b(new Object[]{"height///" + height});
                if (flag != 0) {
                    keyboardHeight = height;
                    int remainHeight = ScreenUtils.b() - keyboardHeight;
                    LogUtils.b(new Object[]{"remainHeight///" + remainHeight});
                    LogUtils.b(new Object[]{"show height///" + keyboardHeight});
                    uiHandler.a(new KeyboardLayoutRunnable(View.GONE, keyboardHeight, remainHeight));
                } else {
                    hiddenHeight = height;
                    LogUtils.b(new Object[]{"hide Height///" + hiddenHeight});
                    // Zero heights are passed because the VISIBLE branch of the runnable ignores
                    // them and uses a fixed margin.
                    uiHandler.a(new KeyboardLayoutRunnable(View.VISIBLE, 0, 0));
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_book_back_btn:
                ActivityUtils.a(AddBookActivity.this);
                break;

            case R.id.add_book_btn:
                String bookName = nameEdit.getText().toString();
                Realm localRealm = Realm.l();
                // The lookup is keyed on bookName and isDelete 0; if Validator.isNotEmpty finds
                // nothing, the typed name is used unchanged.
                BookEntity result = localRealm.b(BookEntity.class)
                        .a("bookName", nameEdit.getText().toString())
                        .a("isDelete", 0)
                        .c();
                int i = 0;
                String startBookName = bookName;
                String tester = null;

                // 书名重复时追加序号
                while (Validator.isNotEmpty(result)) {
                    // Used only to log how long each lookup round takes.
                    long l = System.currentTimeMillis();
                    tester = "" + ++i;
                    startBookName = bookName + String.format(getString(R.string.repeat_name_format), tester);
                    result = localRealm.b(BookEntity.class)
                            .a("bookName", startBookName)
                            .a("isDelete", 0)
                            .c();
                    LogUtils.b(System.currentTimeMillis() - l);
                }
                // Copied into a local that the anonymous Transaction can capture, since
                // startBookName is reassigned in the loop and is not effectively final.
                String finalBookName = startBookName;
                localRealm.a(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        // A fresh random UUID string is passed for each new entity, even when two
                        // books end up with matching names.
                        final BookEntity entity = realm.a(BookEntity.class,
                                UUID.randomUUID().toString());
                        entity.setIsDirty(1);
                        entity.setBookName(finalBookName);

                        // createTime and updateTime get the same millisecond-precision string, so
                        // a new book starts with equal values.
                        String formatTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS")
                                .format(new Date(System.currentTimeMillis()));
                        entity.setCreateTime(formatTime);
                        entity.setUpdateTime(formatTime);
                        // requestSync is called inside the transaction body, after the entity's
                        // fields are set.
                        AddBookActivity.this.requestSync();
                    }
                });
                ActivityUtils.a(this);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        KeyboardHeightHelper.unregister(this);
        // Closes the Realm opened in initViews; the keyboard listener is unregistered before this
        // so it no longer calls back into the destroyed activity.
        realm.close();
    }

    // 根据键盘状态调整布局
    private class KeyboardLayoutRunnable implements Runnable {
        /**
         * These fields shadow the activity's own keyboardHeight, so run uses the values captured
         * when the job was created, not later updates.
         */
        private int visibility;
        private int keyboardHeight;
        private int remainHeight;

        public KeyboardLayoutRunnable(int visibility, int keyboardHeight, int remainHeight) {
            this.visibility = visibility;
            this.keyboardHeight = keyboardHeight;
            this.remainHeight = remainHeight;
        }

        @Override
        public void run() {
            bookLayout.setVisibility(visibility);
            RelativeLayout.LayoutParams layoutParams;
            // GONE marks the keyboard-shown case: the bottom margin becomes half the remaining
            // height minus half of SizeUtils.a(138.0F). With remainHeight 1200 and
            // SizeUtils.a(138.0F) at 414, the margin is 600 - 207 = 393, and integer division
            // drops any remainder.
            if (visibility == View.GONE) {
                LogUtils.b(keyboardHeight, remainHeight / 2,
                        SizeUtils.a(138.0F) / 2);
                layoutParams = (RelativeLayout.LayoutParams) keyboardLayout.getLayoutParams();
                layoutParams.setMargins(0, 0, 0,
                        remainHeight / 2 - SizeUtils.a(138.0F) / 2);
                keyboardLayout.setLayoutParams(layoutParams);
            } else {
                // With the keyboard down the margin returns to the fixed SizeUtils.a(30.0F).
                layoutParams = (RelativeLayout.LayoutParams) keyboardLayout.getLayoutParams();
                layoutParams.setMargins(0, 0, 0,
                        SizeUtils.a(30.0F));
                keyboardLayout.setLayoutParams(layoutParams);
            }
        }
    }
}
