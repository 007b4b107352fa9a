/*
 * An edit text that regroups its content into blocks of three characters separated by single
 * spaces while the user types, and moves the cursor past the separators it inserts or removes. A
 * text watcher records the text and selection before each change. After the change it reformats
 * the whole text and picks a new cursor position by comparing the old and new lengths. A shared
 * flag makes the watcher ignore the callbacks caused by its own edits.
 */
package com.meldenix.cloud.ui.starry.meeting.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class BankIDFormatEditText extends AppCompatEditText {


/** 分组分隔符 **/
String space=" ";


/** 值改变之前输入框文本**/
private String mTextBefore;

/** 值改变之后输入框文本**/
private String mTextAfter;

/** 值改变之前输入框 光标位置 **/
private int mStartPosition;

/** 值改变之前输入框 选区结束位置 **/
private int mEndPosition;

/** 输入框 内容 长度 **/
private int textOnViewLength;


/**
 * True while the watcher is applying its own edit; the next afterTextChanged clears it and returns
 * without formatting.
 */
private boolean shouldStopChange = false;

private int mBeforeChangeLength;




public BankIDFormatEditText(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
}

public BankIDFormatEditText(Context context, AttributeSet attrs) {
    this(context, attrs,0);
}

public BankIDFormatEditText(Context context) {
    this(context, null);
}

private void init(){

    this.setFocusable(true);
    this.setEnabled(true);
    this.setFocusableInTouchMode(true);

    this.addTextChangedListener(new BandCardWatcher());

}

/**
 * Strips all spaces and the surrounding whitespace, then inserts a space before every third
 * character after the first, so "1234567" becomes "123 456 7". setText replaces the whole content,
 * and the new length is recorded for cursor placement.
 */
private void format(Editable s){

    String changedString=s.toString().trim().replaceAll(space,"");
    int length=changedString.length();


    StringBuilder result=new StringBuilder();

    for(int i=0;i<length;i++){

        if(i%3==0 && i!=0){
            result.append(space).append(changedString.charAt(i));
        }else{
            result.append(changedString.charAt(i));
        }

    }

    length=result.length();

    textOnViewLength = (result.toString()).length();

    this.setText(result.toString());


}

private class BandCardWatcher implements TextWatcher {


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

        // Skipped during self-made edits so the saved state still describes the user's own text.
        if (!shouldStopChange) {
            mTextBefore = String.valueOf(s);
            mStartPosition = BankIDFormatEditText.this.getSelectionStart();
            mEndPosition = BankIDFormatEditText.this.getSelectionEnd();
            mBeforeChangeLength=s.toString().length();

        }

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {


    }


    @Override public void afterTextChanged(Editable s){

        if(shouldStopChange){

            shouldStopChange=false;
            return;
        }

        shouldStopChange=true;

        mTextAfter= String.valueOf(s);

        // A selected range was replaced, so the cursor goes to the end of the reformatted text.
        if(mStartPosition!=mEndPosition){

            format(s);
            BankIDFormatEditText.this.setSelection(textOnViewLength);


        }else{


            if(mTextBefore.length() < mTextAfter.length()){

                format(s);

                // Typing at a position just before a separator slot jumps over the new space: with
                // the cursor at 3 in "123", typing gives "123 4" and the cursor moves to 5.
                if ((mStartPosition+1)  % 4 == 0) {

                    if(mStartPosition!=0){
                        BankIDFormatEditText.this.setSelection(mStartPosition + 2);
                    }
                } else {
                    BankIDFormatEditText.this.setSelection(mStartPosition + 1);
                }


            }else if(mTextBefore.length() > mTextAfter.length()){


                // 处理重新插入的
                if(mStartPosition%4==0 && mStartPosition!=0){

                    s.replace(mStartPosition-2, mStartPosition-1, " ");

                }

                //显示新的字符串数据
                format(s);

                //设置光标
                if(mStartPosition!=1 && (mStartPosition-1)%4 == 0){

                    BankIDFormatEditText.this.setSelection(mStartPosition - 2);

                }else if(mStartPosition!=0){

                    BankIDFormatEditText.this.setSelection(mStartPosition - 1);
                }


            }else if(mTextBefore.length() == mTextAfter.length()){
                format(s);
                BankIDFormatEditText.this.setSelection(mStartPosition);
            }
        }
    }

}

}
