/*
 * Shows a bottom sheet with eleven OCR language rows plus cancel and confirm buttons, and marks
 * one row as selected. onCreate inflates the layout and caches each row's container, label and
 * check image. It then pins the window to the bottom edge at full width and sends every click to
 * onClick. onClick first passes the clicked view's id to the listener given at construction. For a
 * language row it then calls the matching setter, which recolors all eleven labels and sets the
 * visibility of all eleven images. Until a setter runs, the rows look however the layout defines
 * them.
 */
package com.meldenix.cloud.ui.component.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldenix.cloud.R;

/**
 * The dialog is its own click listener, so one onClick serves all thirteen clickable containers.
 * Subclassing Dialog lets it override onCreate and build its content the first time the dialog is
 * created.
 */
public class OcrSheetBottomDialog extends Dialog implements View.OnClickListener {


    /**
     * Used only to resolve the two label colors inside the setters. Only the listener constructor
     * assigns it, so the setters need a dialog built through that constructor.
     */
    private Context mContext;

    /**
     * Each language has three fields: the clickable container, the label that is recolored on
     * selection, and the check image shown only for the selected row. All three stay null until
     * onCreate looks them up, so nothing may touch them before then.
     */
    private RelativeLayout ocrChineseBtn;
    private TextView ocrChineseTv;
    private ImageView ocrChineseImg;

    private RelativeLayout ocrChineseTaiwanBtn;
    private TextView ocrChineseTaiwanTv;
    private ImageView ocrChineseTaiwanImg;

    private RelativeLayout ocrEnglishBtn;
    private TextView ocrEnglishTv;
    private ImageView ocrEnglishImg;

    private RelativeLayout ocrFrenchBtn;
    private TextView ocrFrenchTv;
    private ImageView ocrFrenchImg;

    private RelativeLayout ocrItalianBtn;
    private TextView ocrItalianTv;
    private ImageView ocrItalianImg;

    private RelativeLayout ocrSpanishBtn;
    private TextView ocrSpanishTv;
    private ImageView ocrSpanishImg;

    private RelativeLayout ocrPortugueseBtn;
    private TextView ocrPortugueseTv;
    private ImageView ocrPortugueseImg;

    private RelativeLayout ocrSwedishBtn;
    private TextView ocrSwedishTv;
    private ImageView ocrSwedishImg;

    private RelativeLayout ocrDanishBtn;
    private TextView ocrDanishTv;
    private ImageView ocrDanishImg;

    private RelativeLayout ocrRussianBtn;
    private TextView ocrRussianTv;
    private ImageView ocrRussianImg;

    /**
     * This group keeps the "Japaneses" spelling, matching its resource ids. setJapanese is the
     * setter that highlights it.
     */
    private RelativeLayout ocrJapanesesBtn;
    private TextView ocrJapanesesTv;
    private ImageView ocrJapanesesImg;

    /**
     * These two containers get the shared click listener but have no case in onClick's switch.
     * Tapping them only reaches the listener and leaves the highlight as it was.
     */
    private RelativeLayout ocrCancelBtn;
    private RelativeLayout ocrConfirmBtn;

    /**
     * Receives the id of every clicked container. Its setter is private, so it is fixed at
     * construction. It may be null, and then clicks only update the highlight.
     */
    private OnOcrLanguageClickListener onOcrLanguageClickListener;

    /**
     * Delegates to the theme constructor with the app's dialog style, then stores the listener and
     * the context. Both are in place before show() can run, so onCreate, the setters and onClick
     * can rely on them.
     */
    public OcrSheetBottomDialog(Context context, OnOcrLanguageClickListener onOcrLanguageClickListener) {
        this(context, R.style.SocialAccountDialogStyle);
        this.setOnOcrLanguageClickListener(onOcrLanguageClickListener);
        this.mContext=context;
    }

    /**
     * Applies only the given theme. The listener and mContext stay unset, so a dialog made
     * directly through here reports no clicks, and its setters have no context to read colors
     * from.
     */
    public OcrSheetBottomDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Runs once, when the dialog is first created by show() or create(). Every view field is
     * filled here, which is why the setters may only be called after that point.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the lookups below, because findViewById searches the view tree that
        // this call installs in the window.
        setContentView(R.layout.dialog_et_ocr_bottom_sheet);
        // getAttributes returns the window's current parameter object. The gravity and size edits
        // further down apply only once the object is passed back through setAttributes.
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        // With both flags off, neither the back key nor a tap outside the sheet closes it. Nothing
        // in this class calls dismiss either, so closing is up to the code that owns the dialog,
        // for example from inside the listener.
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);


        // Each lookup searches the content installed by setContentView. An id missing from that
        // layout leaves its field null, and the matching setOnClickListener call or setter would
        // then throw a NullPointerException.
        ocrChineseBtn=getWindow().findViewById(R.id.ocr_chinese_btn);
        ocrChineseTv=getWindow().findViewById(R.id.ocr_chinese_tv);
        ocrChineseImg=getWindow().findViewById(R.id.ocr_chinese_img);
        ocrChineseTaiwanBtn=getWindow().findViewById(R.id.ocr_chinese_taiwan_btn);
        ocrChineseTaiwanTv=getWindow().findViewById(R.id.ocr_chinese_taiwan_tv);
        ocrChineseTaiwanImg=getWindow().findViewById(R.id.ocr_chinese_taiwan_img);
        ocrEnglishBtn=getWindow().findViewById(R.id.ocr_english_btn);
        ocrEnglishTv=getWindow().findViewById(R.id.ocr_english_tv);
        ocrEnglishImg=getWindow().findViewById(R.id.ocr_english_img);
        ocrFrenchBtn=getWindow().findViewById(R.id.ocr_french_btn);
        ocrFrenchTv=getWindow().findViewById(R.id.ocr_french_tv);
        ocrFrenchImg=getWindow().findViewById(R.id.ocr_french_img);
        ocrItalianBtn=getWindow().findViewById(R.id.ocr_italian_btn);
        ocrItalianTv=getWindow().findViewById(R.id.ocr_italian_tv);
        ocrItalianImg=getWindow().findViewById(R.id.ocr_italian_img);
        ocrSpanishBtn=getWindow().findViewById(R.id.ocr_spanish_btn);
        ocrSpanishTv=getWindow().findViewById(R.id.ocr_spanish_tv);
        ocrSpanishImg=getWindow().findViewById(R.id.ocr_spanish_img);
        ocrPortugueseBtn=getWindow().findViewById(R.id.ocr_portuguese_btn);
        ocrPortugueseTv=getWindow().findViewById(R.id.ocr_portuguese_tv);
        ocrPortugueseImg=getWindow().findViewById(R.id.ocr_portuguese_img);
        ocrSwedishBtn=getWindow().findViewById(R.id.ocr_swedish_btn);
        ocrSwedishTv=getWindow().findViewById(R.id.ocr_swedish_tv);
        ocrSwedishImg=getWindow().findViewById(R.id.ocr_swedish_img);
        ocrDanishBtn=getWindow().findViewById(R.id.ocr_danish_btn);
        ocrDanishTv=getWindow().findViewById(R.id.ocr_danish_tv);
        ocrDanishImg=getWindow().findViewById(R.id.ocr_danish_img);
        ocrRussianBtn=getWindow().findViewById(R.id.ocr_russian_btn);
        ocrRussianTv=getWindow().findViewById(R.id.ocr_russian_tv);
        ocrRussianImg=getWindow().findViewById(R.id.ocr_russian_img);
        // The ids keep the "japaneses" spelling, so a layout rename must keep these three lookups
        // and the switch case in step.
        ocrJapanesesBtn=getWindow().findViewById(R.id.ocr_japaneses_btn);
        ocrJapanesesTv=getWindow().findViewById(R.id.ocr_japaneses_tv);
        ocrJapanesesImg=getWindow().findViewById(R.id.ocr_japaneses_img);

        // Dialog.findViewById searches the same window content as the getWindow().findViewById
        // calls above, so the two forms find the same views.
        ocrCancelBtn=findViewById(R.id.ocr_cancel_btn);
        ocrConfirmBtn=findViewById(R.id.ocr_confirm_btn);

        // Anchors the window to the bottom edge, stretches it across the full width and lets its
        // height follow the content, which gives the sheet its shape. These MATCH_PARENT and
        // WRAP_CONTENT constants are the ones FrameLayout inherits from ViewGroup.LayoutParams.
        lp.gravity = Gravity.BOTTOM;
        lp.width = FrameLayout.LayoutParams.MATCH_PARENT;
        lp.height = FrameLayout.LayoutParams.WRAP_CONTENT;
        // Writes the edited parameters back. Without this call the window would keep its earlier
        // placement and size.
        this.getWindow().setAttributes(lp);


        // Only the containers get listeners; the labels and images get none of their own. The
        // order of these registrations does not matter, since all of them point at the same
        // onClick.
        ocrChineseBtn.setOnClickListener(this);
        ocrChineseTaiwanBtn.setOnClickListener(this);
        ocrEnglishBtn.setOnClickListener(this);
        ocrFrenchBtn.setOnClickListener(this);
        ocrItalianBtn.setOnClickListener(this);
        ocrSpanishBtn.setOnClickListener(this);
        ocrPortugueseBtn.setOnClickListener(this);
        ocrSwedishBtn.setOnClickListener(this);
        ocrDanishBtn.setOnClickListener(this);
        ocrRussianBtn.setOnClickListener(this);
        ocrJapanesesBtn.setOnClickListener(this);
        // Cancel and confirm are wired here too, so the listener sees their ids even though the
        // switch ignores them.
        ocrCancelBtn.setOnClickListener(this);
        ocrConfirmBtn.setOnClickListener(this);
    }

    /**
     * Handles every click registered in onCreate. It always calls the listener first and only then
     * updates the highlight.
     */
    @Override
    public void onClick(View v) {
        // The listener is called before the switch, so during onItemClick the rows still show the
        // previous selection. A null listener is skipped and the highlight still updates.
        if (this.onOcrLanguageClickListener != null) {
            // Passes the raw view id, for example R.id.ocr_french_btn, not an index into the list
            // of rows.
            this.onOcrLanguageClickListener.onItemClick(v.getId());
        }
        // Maps each row container's id to its setter. Ids that match no case, which here are the
        // cancel and confirm buttons, change nothing.
        switch (v.getId()) {
            case R.id.ocr_chinese_btn:
                setChinese();
                break;
            case R.id.ocr_chinese_taiwan_btn:
                setChineseTaiwan();
                break;
            case R.id.ocr_english_btn:
                setEnglish();
                break;
            case R.id.ocr_french_btn:
                setFrench();
                break;
            case R.id.ocr_italian_btn:
                setItalian();
                break;
            case R.id.ocr_spanish_btn:
                setSpanish();
                break;
            case R.id.ocr_portuguese_btn:
                setPortuguese();
                break;
            case R.id.ocr_swedish_btn:
                setSwedish();
                break;
            case R.id.ocr_danish_btn:
                setDanish();
                break;
            case R.id.ocr_russian_btn:
                setRussian();
                break;
            case R.id.ocr_japaneses_btn:
                setJapanese();
                break;
        }
    }

    /**
     * Marks Japanese as selected. Like every setter here, it writes all eleven rows, not just the
     * old and new ones, so the result never depends on what was selected before. Afterwards the
     * Japanese label is blue_29b0d7 with its image VISIBLE, and the other ten labels are black_22
     * with images GONE.
     */
    public void setJapanese(){
        ocrChineseTv.setTextColor(mContext.getResources().getColor(R.color.black_22));
        // GONE, rather than INVISIBLE, means the image of an unselected row takes up no layout
        // space in its row.
        ocrChineseImg.setVisibility(View.GONE);
        ocrChineseTaiwanTv.setTextColor(mContext.getResources().getColor(R.color.black_22));
        ocrChineseTaiwanImg.setVisibility(View.GONE);

        ocrEnglishTv.setTextColor(mContext.getResources().getColor(R.color.black_22));
        ocrEnglishImg.setVisibility(View.GONE);

        ocrFrenchTv.setTextColor(mContext.getResources().getColor(R.color.black_22));
        ocrFrenchImg.setVisibility(View.GONE);

        ocrItalianTv.setTextColor(mContext.getResources().getColor(R.color.black_22));
        ocrItalianImg.setVisibility(View.GONE);

        ocrSpanishTv.setTextColor(mContext.getResources().getColor(R.color.black_22));
        ocrSpanishImg.setVisibility(View.GONE);

        ocrPortugueseTv.setTextColor(mContext.getResources().getColor(R.color.black_22));
        ocrPortugueseImg.setVisibility(View.GONE);

        ocrSwedishTv.setTextColor(mContext.getResources().getColor(R.color.black_22));
        ocrSwedishImg.setVisibility(View.GONE);

        ocrDanishTv.setTextColor(mContext.getResources().getColor(R.color.black_22));
        ocrDanishImg.setVisibility(View.GONE);

        ocrRussianTv.setTextColor(mContext.getResources().getColor(R.color.black_22));
        ocrRussianImg.setVisibility(View.GONE);

        // Japanese is the last group written in each setter, and here it is the only one given the
        // blue color and a visible image.
        ocrJapanesesTv.setTextColor(mContext.getResources().getColor(R.color.blue_29b0d7));
        ocrJapanesesImg.setVisibility(View.VISIBLE);
    }

    /**
     * Worked example: tapping Russian while Danish is selected. The listener gets
     * R.id.ocr_russian_btn, and then this setter puts Danish back to black_22 with its image GONE.
     * Russian turns blue_29b0d7 with its image VISIBLE, and the nine other rows are rewritten
     * unchanged.
     */
    public void setRussian(){
        ocrChineseTv.setTextColor(mContext.getResources().getColor(R.color.black_22));
        ocrChineseImg.setVisibility(View.GONE);
        ocrChineseTaiwanTv.setTextColor(mContext.getResources().getColor(R.color.black_22));
        ocrChineseTaiwanImg.setVisibility(View.GONE);

        ocrEnglishTv.setTextColor(mContext.getResources().getColor(R.color.black_22));
        ocrEnglishImg.setVisibility(View.GONE);

        ocrFrenchTv.setTextColor(mContext.getResources().getColor(R.color.black_22));
        ocrFrenchImg.setVisibility(View.GONE);

        ocrItalianTv.setTextColor(mContext.getResources().getColor(R.color.black_22));
        ocrItalianImg.setVisibility(View.GONE);

        ocrSpanishTv.setTextColor(mContext.getResources().getColor(R.color.black_22));
        ocrSpanishImg.setVisibility(View.GONE);

        ocrPortugueseTv.setTextColor(mContext.getResources().getColor(R.color.black_22));
        ocrPortugueseImg.setVisibility(View.GONE);

        ocrSwedishTv.setTextColor(mContext.getResources().getColor(R.color.black_22));
        ocrSwedishImg.setVisibility(View.GONE);

        ocrDanishTv.setTextColor(mContext.getResources().getColor(R.color.black_22));
        ocrDanishImg.setVisibility(View.GONE);

        ocrRussianTv.setTextColor(mContext.getResources().getColor(R.color.blue_29b0d7));
        ocrRussianImg.setVisibility(View.VISIBLE);

        ocrJapanesesTv.setTextColor(mContext.getResources().getColor(R.color.black_22));
        ocrJapanesesImg.setVisibility(View.GONE);
    }

    /**
     * Differs from the other setters only in which of the eleven label and image pairs gets the
     * blue color and VISIBLE. A new language row would need its pair written in every setter;
     * otherwise it keeps whatever state it had when another row is picked.
     */
    public void setDanish(){
        ocrChineseTv.setTextColor(mContext.getResources().getColor(R.color.black_22));
        ocrChineseImg.setVisibility(View.GONE);
        ocrChineseTaiwanTv.setTextColor(mContext.getResources().getColor(R.color.black_22));
        ocrChineseTaiwanImg.setVisibility(View.GONE);

        ocrEnglishTv.setTextColor(mContext.getResources().getColor(R.color.black_22));
        ocrEnglishImg.setVisibility(View.GONE);

        ocrFrenchTv.setTextColor(mContext.getResources().getColor(R.color.black_22));
        ocrFrenchImg.setVisibility(View.GONE);

        ocrItalianTv.setTextColor(mContext.getResources().getColor(R.color.black_22));
        ocrItalianImg.setVisibility(View.GONE);

        ocrSpanishTv.setTextColor(mContext.getResources().getColor(R.color.black_22));
        ocrSpanishImg.setVisibility(View.GONE);

        ocrPortugueseTv.setTextColor(mContext.getResources().getColor(R.color.black_22));
        ocrPortugueseImg.setVisibility(View.GONE);

        ocrSwedishTv.setTextColor(mContext.getResources().getColor(R.color.black_22));
        ocrSwedishImg.setVisibility(View.GONE);

        ocrDanishTv.setTextColor(mContext.getResources().getColor(R.color.blue_29b0d7));
        ocrDanishImg.setVisibility(View.VISIBLE);

        ocrRussianTv.setTextColor(mContext.getResources().getColor(R.color.black_22));
        ocrRussianImg.setVisibility(View.GONE);

        ocrJapanesesTv.setTextColor(mContext.getResources().getColor(R.color.black_22));
        ocrJapanesesImg.setVisibility(View.GONE);
    }

    /**
     * The owner can call this after show() to preselect Swedish. The listener is not told about
     * such a direct call, because only onClick invokes it.
     */
    public void setSwedish(){
        ocrChineseTv.setTextColor(mContext.getResources().getColor(R.color.black_22));
        ocrChineseImg.setVisibility(View.GONE);
        ocrChineseTaiwanTv.setTextColor(mContext.getResources().getColor(R.color.black_22));
        ocrChineseTaiwanImg.setVisibility(View.GONE);

        ocrEnglishTv.setTextColor(mContext.getResources().getColor(R.color.black_22));
        ocrEnglishImg.setVisibility(View.GONE);

        ocrFrenchTv.setTextColor(mContext.getResources().getColor(R.color.black_22));
        ocrFrenchImg.setVisibility(View.GONE);

        ocrItalianTv.setTextColor(mContext.getResources().getColor(R.color.black_22));
        ocrItalianImg.setVisibility(View.GONE);

        ocrSpanishTv.setTextColor(mContext.getResources().getColor(R.color.black_22));
        ocrSpanishImg.setVisibility(View.GONE);

        ocrPortugueseTv.setTextColor(mContext.getResources().getColor(R.color.black_22));
        ocrPortugueseImg.setVisibility(View.GONE);

        ocrSwedishTv.setTextColor(mContext.getResources().getColor(R.color.blue_29b0d7));
        ocrSwedishImg.setVisibility(View.VISIBLE);

        ocrDanishTv.setTextColor(mContext.getResources().getColor(R.color.black_22));
        ocrDanishImg.setVisibility(View.GONE);

        ocrRussianTv.setTextColor(mContext.getResources().getColor(R.color.black_22));
        ocrRussianImg.setVisibility(View.GONE);
        ocrJapanesesTv.setTextColor(mContext.getResources().getColor(R.color.black_22));
        ocrJapanesesImg.setVisibility(View.GONE);
    }

    /**
     * Reads each color through mContext, so it needs the listener constructor to have set the
     * context and onCreate to have filled the view fields. Called earlier, the first line would
     * dereference null.
     */
    public void setPortuguese(){
        ocrChineseTv.setTextColor(mContext.getResources().getColor(R.color.black_22));
        ocrChineseImg.setVisibility(View.GONE);
        ocrChineseTaiwanTv.setTextColor(mContext.getResources().getColor(R.color.black_22));
        ocrChineseTaiwanImg.setVisibility(View.GONE);

        ocrEnglishTv.setTextColor(mContext.getResources().getColor(R.color.black_22));
        ocrEnglishImg.setVisibility(View.GONE);

        ocrFrenchTv.setTextColor(mContext.getResources().getColor(R.color.black_22));
        ocrFrenchImg.setVisibility(View.GONE);

        ocrItalianTv.setTextColor(mContext.getResources().getColor(R.color.black_22));
        ocrItalianImg.setVisibility(View.GONE);

        ocrSpanishTv.setTextColor(mContext.getResources().getColor(R.color.black_22));
        ocrSpanishImg.setVisibility(View.GONE);

        ocrPortugueseTv.setTextColor(mContext.getResources().getColor(R.color.blue_29b0d7));
        ocrPortugueseImg.setVisibility(View.VISIBLE);

        ocrSwedishTv.setTextColor(mContext.getResources().getColor(R.color.black_22));
        ocrSwedishImg.setVisibility(View.GONE);

        ocrDanishTv.setTextColor(mContext.getResources().getColor(R.color.black_22));
        ocrDanishImg.setVisibility(View.GONE);

        ocrRussianTv.setTextColor(mContext.getResources().getColor(R.color.black_22));
        ocrRussianImg.setVisibility(View.GONE);

        ocrJapanesesTv.setTextColor(mContext.getResources().getColor(R.color.black_22));
        ocrJapanesesImg.setVisibility(View.GONE);
    }

    /**
     * Reached from onClick for R.id.ocr_spanish_btn. It makes eleven text color calls and eleven
     * visibility calls, leaving Spanish as the only blue row with a visible image.
     */
    public void setSpanish(){
        ocrChineseTv.setTextColor(mContext.getResources().getColor(R.color.black_22));
        ocrChineseImg.setVisibility(View.GONE);
        ocrChineseTaiwanTv.setTextColor(mContext.getResources().getColor(R.color.black_22));
        ocrChineseTaiwanImg.setVisibility(View.GONE);

        ocrEnglishTv.setTextColor(mContext.getResources().getColor(R.color.black_22));
        ocrEnglishImg.setVisibility(View.GONE);

        ocrFrenchTv.setTextColor(mContext.getResources().getColor(R.color.black_22));
        ocrFrenchImg.setVisibility(View.GONE);

        ocrItalianTv.setTextColor(mContext.getResources().getColor(R.color.black_22));
        ocrItalianImg.setVisibility(View.GONE);

        ocrSpanishTv.setTextColor(mContext.getResources().getColor(R.color.blue_29b0d7));
        ocrSpanishImg.setVisibility(View.VISIBLE);

        ocrPortugueseTv.setTextColor(mContext.getResources().getColor(R.color.black_22));
        ocrPortugueseImg.setVisibility(View.GONE);

        ocrSwedishTv.setTextColor(mContext.getResources().getColor(R.color.black_22));
        ocrSwedishImg.setVisibility(View.GONE);

        ocrDanishTv.setTextColor(mContext.getResources().getColor(R.color.black_22));
        ocrDanishImg.setVisibility(View.GONE);

        ocrRussianTv.setTextColor(mContext.getResources().getColor(R.color.black_22));
        ocrRussianImg.setVisibility(View.GONE);

        ocrJapanesesTv.setTextColor(mContext.getResources().getColor(R.color.black_22));
        ocrJapanesesImg.setVisibility(View.GONE);
    }

    /**
     * Calling it twice in a row leaves the same state as calling it once, because every row is set
     * explicitly on each call.
     */
    public void setItalian(){
        ocrChineseTv.setTextColor(mContext.getResources().getColor(R.color.black_22));
        ocrChineseImg.setVisibility(View.GONE);
        ocrChineseTaiwanTv.setTextColor(mContext.getResources().getColor(R.color.black_22));
        ocrChineseTaiwanImg.setVisibility(View.GONE);

        ocrEnglishTv.setTextColor(mContext.getResources().getColor(R.color.black_22));
        ocrEnglishImg.setVisibility(View.GONE);

        ocrFrenchTv.setTextColor(mContext.getResources().getColor(R.color.black_22));
        ocrFrenchImg.setVisibility(View.GONE);

        ocrItalianTv.setTextColor(mContext.getResources().getColor(R.color.blue_29b0d7));
        ocrItalianImg.setVisibility(View.VISIBLE);

        ocrSpanishTv.setTextColor(mContext.getResources().getColor(R.color.black_22));
        ocrSpanishImg.setVisibility(View.GONE);

        ocrPortugueseTv.setTextColor(mContext.getResources().getColor(R.color.black_22));
        ocrPortugueseImg.setVisibility(View.GONE);

        ocrSwedishTv.setTextColor(mContext.getResources().getColor(R.color.black_22));
        ocrSwedishImg.setVisibility(View.GONE);

        ocrDanishTv.setTextColor(mContext.getResources().getColor(R.color.black_22));
        ocrDanishImg.setVisibility(View.GONE);

        ocrRussianTv.setTextColor(mContext.getResources().getColor(R.color.black_22));
        ocrRussianImg.setVisibility(View.GONE);

        ocrJapanesesTv.setTextColor(mContext.getResources().getColor(R.color.black_22));
        ocrJapanesesImg.setVisibility(View.GONE);
    }

    /**
     * Selects French. Because the method rewrites all rows, it is also the way to move the marker
     * off any earlier choice without first clearing that row.
     */
    public void setFrench(){
        ocrChineseTv.setTextColor(mContext.getResources().getColor(R.color.black_22));
        ocrChineseImg.setVisibility(View.GONE);
        ocrChineseTaiwanTv.setTextColor(mContext.getResources().getColor(R.color.black_22));
        ocrChineseTaiwanImg.setVisibility(View.GONE);

        ocrEnglishTv.setTextColor(mContext.getResources().getColor(R.color.black_22));
        ocrEnglishImg.setVisibility(View.GONE);

        ocrFrenchTv.setTextColor(mContext.getResources().getColor(R.color.blue_29b0d7));
        ocrFrenchImg.setVisibility(View.VISIBLE);

        ocrItalianTv.setTextColor(mContext.getResources().getColor(R.color.black_22));
        ocrItalianImg.setVisibility(View.GONE);

        ocrSpanishTv.setTextColor(mContext.getResources().getColor(R.color.black_22));
        ocrSpanishImg.setVisibility(View.GONE);

        ocrPortugueseTv.setTextColor(mContext.getResources().getColor(R.color.black_22));
        ocrPortugueseImg.setVisibility(View.GONE);

        ocrSwedishTv.setTextColor(mContext.getResources().getColor(R.color.black_22));
        ocrSwedishImg.setVisibility(View.GONE);

        ocrDanishTv.setTextColor(mContext.getResources().getColor(R.color.black_22));
        ocrDanishImg.setVisibility(View.GONE);

        ocrRussianTv.setTextColor(mContext.getResources().getColor(R.color.black_22));
        ocrRussianImg.setVisibility(View.GONE);

        ocrJapanesesTv.setTextColor(mContext.getResources().getColor(R.color.black_22));
        ocrJapanesesImg.setVisibility(View.GONE);
    }


    /**
     * Selects English. Each getColor call resolves the color again on every invocation; no color
     * is cached between calls.
     */
    public void setEnglish(){
        ocrChineseTv.setTextColor(mContext.getResources().getColor(R.color.black_22));
        ocrChineseImg.setVisibility(View.GONE);
        ocrChineseTaiwanTv.setTextColor(mContext.getResources().getColor(R.color.black_22));
        ocrChineseTaiwanImg.setVisibility(View.GONE);

        ocrEnglishTv.setTextColor(mContext.getResources().getColor(R.color.blue_29b0d7));
        ocrEnglishImg.setVisibility(View.VISIBLE);

        ocrFrenchTv.setTextColor(mContext.getResources().getColor(R.color.black_22));
        ocrFrenchImg.setVisibility(View.GONE);

        ocrItalianTv.setTextColor(mContext.getResources().getColor(R.color.black_22));
        ocrItalianImg.setVisibility(View.GONE);

        ocrSpanishTv.setTextColor(mContext.getResources().getColor(R.color.black_22));
        ocrSpanishImg.setVisibility(View.GONE);

        ocrPortugueseTv.setTextColor(mContext.getResources().getColor(R.color.black_22));
        ocrPortugueseImg.setVisibility(View.GONE);

        ocrSwedishTv.setTextColor(mContext.getResources().getColor(R.color.black_22));
        ocrSwedishImg.setVisibility(View.GONE);

        ocrDanishTv.setTextColor(mContext.getResources().getColor(R.color.black_22));
        ocrDanishImg.setVisibility(View.GONE);

        ocrRussianTv.setTextColor(mContext.getResources().getColor(R.color.black_22));
        ocrRussianImg.setVisibility(View.GONE);

        ocrJapanesesTv.setTextColor(mContext.getResources().getColor(R.color.black_22));
        ocrJapanesesImg.setVisibility(View.GONE);
    }

    /**
     * The plain Chinese row and the Taiwan Chinese row are separate entries. Selecting this one
     * turns the Taiwan label black_22 and hides its image, like any other row.
     */
    public void setChinese() {
        ocrChineseTv.setTextColor(mContext.getResources().getColor(R.color.blue_29b0d7));
        ocrChineseImg.setVisibility(View.VISIBLE);
        ocrChineseTaiwanTv.setTextColor(mContext.getResources().getColor(R.color.black_22));
        ocrChineseTaiwanImg.setVisibility(View.GONE);

        ocrEnglishTv.setTextColor(mContext.getResources().getColor(R.color.black_22));
        ocrEnglishImg.setVisibility(View.GONE);

        ocrFrenchTv.setTextColor(mContext.getResources().getColor(R.color.black_22));
        ocrFrenchImg.setVisibility(View.GONE);

        ocrItalianTv.setTextColor(mContext.getResources().getColor(R.color.black_22));
        ocrItalianImg.setVisibility(View.GONE);

        ocrSpanishTv.setTextColor(mContext.getResources().getColor(R.color.black_22));
        ocrSpanishImg.setVisibility(View.GONE);

        ocrPortugueseTv.setTextColor(mContext.getResources().getColor(R.color.black_22));
        ocrPortugueseImg.setVisibility(View.GONE);

        ocrSwedishTv.setTextColor(mContext.getResources().getColor(R.color.black_22));
        ocrSwedishImg.setVisibility(View.GONE);

        ocrDanishTv.setTextColor(mContext.getResources().getColor(R.color.black_22));
        ocrDanishImg.setVisibility(View.GONE);

        ocrRussianTv.setTextColor(mContext.getResources().getColor(R.color.black_22));
        ocrRussianImg.setVisibility(View.GONE);

        ocrJapanesesTv.setTextColor(mContext.getResources().getColor(R.color.black_22));
        ocrJapanesesImg.setVisibility(View.GONE);
    }

    /**
     * Selects the Taiwan Chinese row, which has its own container id, label and image, separate
     * from the plain Chinese row's.
     */
    public void setChineseTaiwan(){
        ocrChineseTv.setTextColor(mContext.getResources().getColor(R.color.black_22));
        ocrChineseImg.setVisibility(View.GONE);

        ocrChineseTaiwanTv.setTextColor(mContext.getResources().getColor(R.color.blue_29b0d7));
        ocrChineseTaiwanImg.setVisibility(View.VISIBLE);

        ocrEnglishTv.setTextColor(mContext.getResources().getColor(R.color.black_22));
        ocrEnglishImg.setVisibility(View.GONE);

        ocrFrenchTv.setTextColor(mContext.getResources().getColor(R.color.black_22));
        ocrFrenchImg.setVisibility(View.GONE);

        ocrItalianTv.setTextColor(mContext.getResources().getColor(R.color.black_22));
        ocrItalianImg.setVisibility(View.GONE);

        ocrSpanishTv.setTextColor(mContext.getResources().getColor(R.color.black_22));
        ocrSpanishImg.setVisibility(View.GONE);

        ocrPortugueseTv.setTextColor(mContext.getResources().getColor(R.color.black_22));
        ocrPortugueseImg.setVisibility(View.GONE);

        ocrSwedishTv.setTextColor(mContext.getResources().getColor(R.color.black_22));
        ocrSwedishImg.setVisibility(View.GONE);

        ocrDanishTv.setTextColor(mContext.getResources().getColor(R.color.black_22));
        ocrDanishImg.setVisibility(View.GONE);

        ocrRussianTv.setTextColor(mContext.getResources().getColor(R.color.black_22));
        ocrRussianImg.setVisibility(View.GONE);

        ocrJapanesesTv.setTextColor(mContext.getResources().getColor(R.color.black_22));
        ocrJapanesesImg.setVisibility(View.GONE);
    }

    /**
     * Private, so the callback can only come in through the listener constructor, which calls this
     * before storing the context.
     */
    private void setOnOcrLanguageClickListener(OnOcrLanguageClickListener onOcrLanguageClickListener) {
        this.onOcrLanguageClickListener = onOcrLanguageClickListener;
    }
    /**
     * Callback for clicks in the sheet. It fires for all thirteen containers, including cancel and
     * confirm, so an implementation tells them apart by comparing the value with R.id constants.
     */
    public  interface OnOcrLanguageClickListener {
        /**
         * Despite its name, position holds the clicked view's resource id as returned by
         * View.getId(), not a list index.
         */
        void onItemClick(int position);
    }
}
