/*
 * Creates a new book from a name typed into a single edit field. Input passes an emoji filter and
 * a 20-character cap, and a text watcher copies the text to a label and enables the add button
 * only while the text is non-empty. On add, the code queries Realm for a non-deleted book with the
 * same name and appends an increasing numbered suffix until the name is free. It then creates the
 * entity in a transaction and finishes the screen. A soft-keyboard listener posts runnables
 * through a WeakHandler that show or hide addBookRl and move changeKeyboardLl. The Realm instance
 * opened in initComponent is closed in onDestroy.
 */
package com.meldenix.cloud.ui.books;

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
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.meldenix.cloud.R;
import com.meldenix.cloud.entity.realm.BookEntity;
import com.meldenix.cloud.ui.base.BaseActivity;
import com.meldenix.cloud.ui.component.NoHintEditText;
import com.meldenix.cloud.util.EtUtils;
import com.meldenix.cloud.util.FixKeyboardUtils;
import com.meldenix.cloud.util.validator.Validator;

import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

/**
 * 1.addBookBackBtn    返回<br>
 * 2.addBookTitle      新建笔记标题<br>
 * 3.addBookName       显示笔记名<br>
 * 4.addBookEdt        设置笔记名<br>
 * 5.addBookBtn        添加笔记按钮<br>
 */
public class AddBookActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Posts KeyBoardActionRunnable instances from the soft-keyboard callback so layout changes run
     * as queued messages on the main thread.
     */
    private WeakHandler handler;
    private ImageView addBookBackBtn;
    private TextView addBookTitle;
    private TextView addBookName;
    private NoHintEditText addBookEdt;
    private TextView addBookBtn;
    private RelativeLayout addBookRl;
    private LinearLayout changeKeyboardLl;
    private Realm realm;

    private int realHeight;
    private int showHeight;
    private int hideHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.gary_f9);
        // Passing true turns on light mode, which gives dark status bar icons that suit the light
        // status bar colour set just before.
        BarUtils.setStatusBarLightMode(this,true);
        setContentView(R.layout.activity_add_book);
        // Must run before registerEvent, because registerEvent attaches listeners to the views
        // looked up here.
        initComponent();
        registerEvent();
    }

    /**
     * Initialize UI component
     */
    private void initComponent() {
        handler = new WeakHandler();
        addBookBackBtn = this.findViewById(R.id.add_book_back_btn);
        addBookTitle = this.findViewById(R.id.add_book_title);
        addBookName = this.findViewById(R.id.add_book_name_tv);
        addBookEdt = this.findViewById(R.id.add_book_edt);
        // Filters run in array order, so emoji are rejected before the LengthFilter trims input to
        // 20 characters.
        addBookEdt.setFilters(new InputFilter[] {
                inputFilter,
                new InputFilter.LengthFilter(20)
        });
        addBookBtn = this.findViewById(R.id.add_book_btn);
        addBookRl = this.findViewById(R.id.add_book_rl);
        changeKeyboardLl = this.findViewById(R.id.change_keyboard_ll);
        addBookTitle.setText(R.string.add_book);

        // Held for the activity's lifetime and closed in onDestroy.
        realm = Realm.getDefaultInstance();
    }

    /**
     * Component event registration
     */
    private void registerEvent() {
        addBookBackBtn.setOnClickListener(this);
        addBookBtn.setOnClickListener(this);

        // The button starts unselected and unclickable, so an empty name can never be submitted.
        addBookBtn.setSelected(false);
        addBookBtn.setClickable(false);
        addBookEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // onTextChanged and afterTextChanged apply the same rule, so the button state and
                // the name label always match the current text length.
                if (s.length() > 0) {
                    addBookBtn.setSelected(true);
                    addBookBtn.setClickable(true);
                    addBookName.setText(s);
                } else {
                    addBookBtn.setSelected(false);
                    addBookBtn.setClickable(false);
                    addBookName.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    addBookBtn.setSelected(true);
                    addBookBtn.setClickable(true);
                    addBookName.setText(s);
                } else {
                    addBookBtn.setSelected(false);
                    addBookBtn.setClickable(false);
                    addBookName.setText("");
                }
            }
        });

        setSoftInputVisibleListener();
    }

    /**
     * 设置进退键盘的监听器
     */
    private void setSoftInputVisibleListener() {
        FixKeyboardUtils.registerSoftInputChangedListener(this, new FixKeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {
                // A height under a quarter of the screen counts as keyboard hidden. For example,
                // on a 2000 px screen the threshold is 500, so a reported 800 means shown and
                // leaves remainHeight 1200.
                if (height < ScreenUtils.getScreenHeight() / 4) {
                    hideHeight = height;
                    // The height arguments are zero here because the VISIBLE branch of the
                    // runnable does not read them.
                    handler.post(new KeyBoardActionRunnable(View.VISIBLE, 0, 0));
                } else {
                    showHeight = height;
                    int remainHeight = ScreenUtils.getScreenHeight() - height;
                    handler.post(new KeyBoardActionRunnable(View.GONE, height, remainHeight));
                }
            }
        });
    }

    /**
     * View click event response
     * <p>
     * 1.addBookBackBtn  finishes the activity<br>
     * 2.addBookBtn      adds a book with a unique name and finishes the activity
     *
     * @param v Click on view
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_book_back_btn:
                ActivityUtils.finishActivity(this);
                break;
            case R.id.add_book_btn:
                // Only books with isDelete equal to 0 count as taken, so a name used by a deleted
                // book can be reused unchanged.
                String bookName = addBookEdt.getText().toString();

                Realm defaultInstance = Realm.getDefaultInstance();
                BookEntity bookEntity = defaultInstance.where(BookEntity.class)
                        .equalTo("bookName", addBookEdt.getText().toString())
                        .equalTo("isDelete", 0)
                        .findFirst();
                int i = 0;
                String copy = bookName;
                // Append an increasing number until the name is not taken
                while (Validator.isNotEmpty(bookEntity)) {
                    System.currentTimeMillis();
                    // The pre-increment makes the first suffix number 1.
                    copy = bookName + String.format(getString(R.string.repeat_name_format), ++i + "");
                    bookEntity = defaultInstance.where(BookEntity.class)
                            .equalTo("bookName", copy)
                            .equalTo("isDelete", 0)
                            .findFirst();
                }

                // The anonymous Transaction can only capture a final local, so the loop variable
                // is copied here.
                final String finalCopy = copy;
                defaultInstance.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        // A random UUID string is the primary key, so two books may share a
                        // display name only when one of them is deleted.
                        BookEntity bookEntity = realm.createObject(BookEntity.class, UUID.randomUUID().toString());
                        bookEntity.setIsDirty(1);
                        bookEntity.setBookName(finalCopy);
                        // Create and update time get the same millisecond-precision string, so a
                        // new book starts with equal timestamps.
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
                        String format = simpleDateFormat.format(new Date(System.currentTimeMillis()));
                        bookEntity.setCreateTime(format);
                        bookEntity.setUpdateTime(format);

                        startAutoSync();
                    }
                });
                // executeTransaction blocks until the commit is done, so the book is stored before
                // the activity finishes.
                ActivityUtils.finishActivity(this);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the keyboard listener before the Realm instance is closed.
        FixKeyboardUtils.unregisterSoftInputChangedListener(this);
        realm.close();
    }

    /**
     * Applies one keyboard state to the layout. GONE hides addBookRl and moves changeKeyboardLl up
     * based on the space left above the keyboard. VISIBLE shows addBookRl again and restores a
     * fixed 30dp bottom margin.
     */
    private class KeyBoardActionRunnable implements Runnable {
        private int visibility;
        private int height;
        private int remainHeight;

        public KeyBoardActionRunnable(int visibility, int height, int remainHeight) {
            this.visibility = visibility;
            this.height = height;
            this.remainHeight = remainHeight;
        }

        @Override
        public void run() {
            addBookRl.setVisibility(visibility);
            if (visibility == View.GONE) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) changeKeyboardLl.getLayoutParams();
                int lay_height = SizeUtils.dp2px(138);
                // The bottom margin is half the remaining height minus half of a 138dp block. With
                // remainHeight 1200 and 138dp equal to 414 px, the margin is 600 minus 207, which
                // gives 393 px.
                layoutParams.setMargins(0, 0, 0, (remainHeight / 2) - (lay_height / 2));
                changeKeyboardLl.setLayoutParams(layoutParams);
            } else {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) changeKeyboardLl.getLayoutParams();
                layoutParams.setMargins(0, 0, 0, SizeUtils.dp2px(30));
                changeKeyboardLl.setLayoutParams(layoutParams);
            }
        }
    }

    InputFilter inputFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // If any emoji appears in the inserted text, all of it is dropped and a toast is
            // shown. Returning an empty string discards the insertion, while returning null keeps
            // it unchanged.
            if (EtUtils.containsEmoji(source.toString())) {
                showMessage(R.string.nickname_toast_symbol);
                return "";
            }
            return null;
        }
    };
}
