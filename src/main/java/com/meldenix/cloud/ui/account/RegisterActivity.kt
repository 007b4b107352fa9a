/*
 * Drives account sign-up by phone number or email: the user picks a country, requests a
 * verification code, then submits the account, password and code. Text watchers and the privacy
 * checkbox keep the register button disabled until all four inputs are present. A successful
 * request starts the button's success animation, whose finish listener hands the saved response to
 * confirmToClearLastUserData. That method may wipe the previous user's local data before storing
 * the new user and opening IndexActivity. The Realm instance is opened in initComponent, used on
 * the UI thread for that wipe, and closed in onDestroy.
 */
package com.meldenix.cloud.ui.account

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.Layout
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.CleanUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.Utils
import com.meldenix.cloud.R
import com.meldenix.cloud.common.MD5Utils
import com.meldenix.cloud.entity.realm.BookEntity
import com.meldenix.cloud.entity.realm.BookPdfEntity
import com.meldenix.cloud.entity.realm.DownloadEntity
import com.meldenix.cloud.entity.realm.HomeCacheEntity
import com.meldenix.cloud.entity.realm.OcrEntity
import com.meldenix.cloud.entity.realm.PageEntity
import com.meldenix.cloud.entity.realm.PdfDownloadEntity
import com.meldenix.cloud.entity.realm.PdfEntity
import com.meldenix.cloud.entity.realm.SPReportEntity
import com.meldenix.cloud.entity.realm.SPReportEntitySub
import com.meldenix.cloud.entity.realm.SPReportSittingEntity
import com.meldenix.cloud.entity.realm.SyncBookEntity
import com.meldenix.cloud.entity.realm.SyncPageEntity
import com.meldenix.cloud.entity.realm.SyncPdfEntity
import com.meldenix.cloud.entity.realm.SyncTagEntity
import com.meldenix.cloud.entity.realm.TagEntity
import com.meldenix.cloud.event.EventType
import com.meldenix.cloud.event.LoginEvent
import com.meldenix.cloud.model.ChannelModel
import com.meldenix.cloud.model.CountryCode
import com.meldenix.cloud.model.CountryList
import com.meldenix.cloud.model.RegisterModel
import com.meldenix.cloud.network.HttpManager
import com.meldenix.cloud.network.core.MiaoHttpEntity
import com.meldenix.cloud.network.core.MiaoHttpManager
import com.meldenix.cloud.preferences.FirstPreferences
import com.meldenix.cloud.preferences.UserPreferences
import com.meldenix.cloud.ui.base.BaseActivity
import com.meldenix.cloud.ui.component.NoHintEditText
import com.meldenix.cloud.ui.component.ProgressButton
import com.meldenix.cloud.ui.component.popup.CloudCommonPopup
import com.meldenix.cloud.ui.component.popup.CloudCommonPopupConstants
import com.meldenix.cloud.ui.home.IndexActivity
import com.meldenix.cloud.ui.market.WebViewActivity
import com.meldenix.cloud.ui.starry.utils.Tools
import com.meldenix.cloud.util.AppClearUtils
import com.meldenix.cloud.util.EtUtils
import com.meldenix.cloud.util.StringToolsUtils
import com.meldenix.cloud.util.validator.isValidEmail
import com.meldenix.cloud.util.validator.Validator
import com.meldenix.czurutils.log.logI
import com.facebook.drawee.backends.pipeline.Fresco
import com.google.gson.Gson

import io.realm.Realm

import java.io.File
import java.util.ArrayList
import java.util.Calendar

import org.greenrobot.eventbus.EventBus

class RegisterActivity : BaseActivity(), View.OnClickListener {
    /**
     * Default Realm opened in initComponent and closed in onDestroy;
     * clearLastUserDataAndSetCurrentData deletes through it inside runOnUiThread, because a Realm
     * instance may only be used on the thread that opened it.
     */
    private lateinit var realm: Realm
    private lateinit var firstPreferences: FirstPreferences
    private var commonPopup: CloudCommonPopup? = null
    private lateinit var userPreferences: UserPreferences
    /**
     * Id of the user already stored when the screen opened, read once in initComponent;
     * confirmToClearLastUserData compares it with the newly registered id.
     */
    private var userId: String? = null
    /**
     * Read once at start; when empty, a register attempt first fetches a channel. This field is
     * never refreshed, but the register requests read userPreferences.channel, so they use the
     * newly stored value.
     */
    private var channel: String? = null
    /**
     * phone, mobilePwd, email, mailPwd and isMobile are filled only in a register onResponse and
     * read later by onProgressFinish, so the login name passed on matches the register path that
     * succeeded.
     */
    private lateinit var phone: String
    private var mobilePwd: String? = null
    private var email: String? = null
    private var mailPwd: String? = null
    private var isMobile: Boolean = false
    /**
     * The countdown that locks the get-code button; onDestroy cancels it so onTick does not touch
     * views after the screen is gone.
     */
    private var timeCount: TimeCount? = null
    private lateinit var registerAccountEdt: NoHintEditText
    private lateinit var registerPasswordEdt: NoHintEditText
    private lateinit var accountBackBtn: ImageView
    private lateinit var accountTitle: TextView
    private lateinit var registerIdentifyingCodeEdt: NoHintEditText
    private lateinit var getCodeBtn: TextView
    private lateinit var user_privacy_img: ImageView
    private lateinit var user_privacy_tv2: TextView
    private lateinit var user_terms_url_tv: TextView
    private lateinit var user_privacy_tv1: TextView
    private lateinit var httpManager: HttpManager
    /**
     * Toggled only by tapping user_privacy_img; it is one of the four conditions
     * checkRegisterButtonToClick requires.
     */
    private var isUserPrivacyChecked = false
    /**
     * Time a register attempt passed validation; both delay helpers measure elapsed time from here
     * to keep the loading state up for at least one second.
     */
    private var currentTime: Long = 0
    private lateinit var registerBtn: ProgressButton
    /**
     * Assigned only in a register onResponse, before registerSuccessDelay; onProgressFinish reads
     * it, so that listener must not fire before a successful response.
     */
    private lateinit var registerEntity: MiaoHttpEntity<RegisterModel>
    /**
     * Set by judgingRegister from the account text; at most one of the two is true, and register()
     * shows account_format_error when both are false.
     */
    private var isMobileRegister:Boolean = false
    private var isMaliRegister:Boolean = false
    /**
     * Tracks whether the code field is non-empty. It is updated by codeTextWatcher, whereas the
     * account and password are read straight from their fields.
     */
    private var codeHasContent:Boolean = false
    /**
     * Filled by getCountryCode's response; the country popup reads it, so chosenCountryTv stays
     * disabled until then.
     */
    private lateinit var countryList: ArrayList<CountryCode>
    private lateinit var chosenCountryTv: TextView
    private lateinit var chose_country_title: TextView

    /**
     * Starts as an empty CountryCode, so getCountryCode sees an empty countryCode and replaces it
     * with the server's default country.
     */
    private var selectCountryCode: CountryCode = CountryCode()
    private lateinit var choseCountryRl: RelativeLayout

    companion object {
        private const val USER_PRIVACY_PRIVACY = "userPrivacyPrivacy"
        private const val USER_PRIVACY_USER = "userPrivacyUser"
    }

    /**
     * Builds the consent sentence with two styled, tappable sub-strings, then adds a touch
     * listener that dispatches taps on them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor(com.meldenix.cloud.R.color.gary_f9)
        BarUtils.setStatusBarLightMode(this, true)
        setContentView(R.layout.activity_register)
        initComponent()
        registerEvent()
        val userPrivacyRegister = getString(com.meldenix.cloud.R.string.user_privacy_register)
        val userPrivacyUser = getString(R.string.user_privacy_user)
        val userPrivacyPrivacy = getString(com.meldenix.cloud.R.string.user_privacy_privacy)
        val spannableString = SpannableStringBuilder(userPrivacyRegister)
        // start is the index of the first occurrence of the link text inside the full sentence,
        // and end adds its length, so only that first occurrence becomes a link.
        setTextViewColorAndClick(USER_PRIVACY_USER,spannableString,userPrivacyRegister.indexOf(userPrivacyUser),userPrivacyRegister.indexOf(userPrivacyUser)+userPrivacyUser.length)
        setTextViewColorAndClick(USER_PRIVACY_PRIVACY,spannableString,userPrivacyRegister.indexOf(userPrivacyPrivacy),userPrivacyRegister.indexOf(userPrivacyPrivacy)+userPrivacyPrivacy.length)
        user_privacy_tv1.text = spannableString
        // The TextView's own click handling is not used; this listener maps each touch to a
        // character offset and calls the ClickableSpan found there.
        user_privacy_tv1.setOnTouchListener(object : View.OnTouchListener{
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                var mLinkTouch = false
                val textView = v as TextView
                val spannable = Spannable.Factory.getInstance().newSpannable(textView.getText())
                val action: Int = event.getAction()
                // DOWN and UP are both checked so that a press starting on a link is consumed.
                // Only UP fires onClick, and touches elsewhere return false.
                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
                    var x: Int = event.getX().toInt()
                    var y: Int = event.getY().toInt()
                    // Converts view coordinates to layout coordinates by removing padding and
                    // adding scroll; the layout then gives the line and the character offset under
                    // the finger.
                    x -= textView.getTotalPaddingLeft()
                    y -= textView.getTotalPaddingTop()
                    x += textView.getScrollX()
                    y += textView.getScrollY()
                    val layout: Layout = textView.getLayout()
                    val line: Int = layout.getLineForVertical(y)
                    val off: Int = layout.getOffsetForHorizontal(line, x.toFloat())
                    // A zero-length range at off returns every ClickableSpan covering that
                    // character; if spans overlap, the first one wins.
                    val spans = spannable.getSpans(off, off, ClickableSpan::class.java)
                    if (spans.isNotEmpty()) {
                        if (action == MotionEvent.ACTION_UP) {
                            spans[0].onClick(textView)
                        }
                        mLinkTouch = true
                    }
                }
                return mLinkTouch
            }
        })
    }

    /**
     * Colours the range and attaches a ClickableSpan whose type selects which WebViewActivity page
     * to open. The touch listener in onCreate is what calls this span's onClick.
     */
    private fun setTextViewColorAndClick(type:String,spannableString: SpannableStringBuilder, start:Int, end: Int){
        spannableString.setSpan(ForegroundColorSpan(getColor(R.color.identifying_code)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(p0: View) {
                when (type) {
                    USER_PRIVACY_USER -> {
                        ActivityUtils.startActivity(Intent(this@RegisterActivity,WebViewActivity::class.java).apply {
                            this.putExtra("title",getString(R.string.user_privacy_user))
                            this.putExtra("url","https://privacy.czur.cc/terms_en")
                        })
                    }
                    USER_PRIVACY_PRIVACY -> {
                        ActivityUtils.startActivity(Intent(this@RegisterActivity,WebViewActivity::class.java).apply {
                            this.putExtra("title",getString(R.string.user_privacy_privacy))
                            this.putExtra("url","https://privacy.czur.cc/privacy_en")
                        })
                    }
                }
            }
            // Overrides the default link look: keeps the same colour as the ForegroundColorSpan
            // and removes the underline.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = getColor(R.color.identifying_code)
                ds.isUnderlineText = false
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * Loads the stored user and channel before any request, binds the views, and starts the
     * country list request with the country field disabled until the list arrives.
     */
    private fun initComponent() {
        realm = Realm.getDefaultInstance()
        firstPreferences = FirstPreferences.getInstance(this)
        userPreferences = UserPreferences.getInstance(this)
        userId = userPreferences.userId
        channel = userPreferences.channel
        httpManager = HttpManager.getInstance()
        choseCountryRl = findViewById(R.id.chose_country_Rl)
        chose_country_title = findViewById(R.id.chose_country_title)
        chosenCountryTv = findViewById(R.id.chosen_country_tv)
        accountBackBtn = findViewById(R.id.account_back_btn)
        accountTitle = findViewById(R.id.account_title)
        registerAccountEdt = findViewById(R.id.register_account_edt)
        registerAccountEdt.setSelection(0)
        registerPasswordEdt = findViewById(R.id.register_password_edt)
        registerIdentifyingCodeEdt = findViewById(R.id.register_identifying_code_edt)
        getCodeBtn = findViewById(R.id.get_code_btn)
        registerBtn = findViewById(R.id.register_btn)
        accountTitle.setText(R.string.register_text)
        user_privacy_img = findViewById(R.id.user_privacy_img)
        user_privacy_tv2 = findViewById(R.id.user_privacy_tv2)
        user_terms_url_tv = findViewById(R.id.user_terms_url_tv)
        user_privacy_tv1 = findViewById(R.id.user_privacy_tv1)
        // Passed false here and true only in getCountryCode's onResponse. If that request fails,
        // the country field is never re-enabled.
        Tools.setViewButtonEnable(chosenCountryTv,false)
        getCountryCode()
        chose_country_title.visibility = View.VISIBLE
        choseCountryRl.visibility = View.VISIBLE
    }

    /**
     * The register button starts unselected and unclickable; checkRegisterButtonToClick is the
     * only place that changes it afterwards.
     */
    private fun registerEvent() {
        chosenCountryTv.setOnClickListener(this)
        accountBackBtn.setOnClickListener(this)
        getCodeBtn.setOnClickListener(this)
        getCodeBtn.isSelected = true
        registerBtn.setOnClickListener(this)
        // This listener runs when the ProgressButton finishes its success animation, after
        // registerSuccessDelay calls stopLoadingSuccess; it continues the post-register flow.
        registerBtn.setOnProgressFinishListener(onProgressFinish)
        registerBtn.isSelected = false
        registerBtn.isClickable = false
        registerPasswordEdt.addTextChangedListener(pswTextWatcher)
        registerAccountEdt.addTextChangedListener(accountTextWatcher)
        registerIdentifyingCodeEdt.addTextChangedListener(codeTextWatcher)
        user_privacy_tv2.setOnClickListener(this)
        user_privacy_img.setOnClickListener(this)
        user_terms_url_tv.setOnClickListener(this)
    }

    /**
     * Routes every click registered in registerEvent. The get-code and register buttons branch
     * again on whether the account is a phone number or an email.
     */
    override fun onClick(p0: View?) {
        when(p0?.id){
            R.id.chosen_country_tv -> {
                val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                // The popup is as wide as the country row, 800 pixels tall, and shows countryList,
                // which getCountryCode has filled by the time this view is enabled.
                val window = ChoseCountryListPopupWindow(inflater, choseCountryRl.width, 800, countryList)
                // The lambda parameter shadows the field, hence this.selectCountryCode on the
                // left; the chosen country is later sent with an email registration.
                window.setChoseListener { selectCountryCode, position ->
                    AppUtils.getAppPackageName()
                    this.selectCountryCode = selectCountryCode
                    chosenCountryTv.text = getCountryName(selectCountryCode)
                }
                // Passes the current choice so the popup can mark it.
                window.setSelectedCountry(selectCountryCode)
                window.showDropDown(choseCountryRl)
            }
            R.id.account_back_btn ->{
                ActivityUtils.finishActivity(this)
            }
            R.id.get_code_btn ->{
                validatorAccountAndPassword()
            }
            R.id.register_btn ->{
                register()
            }

            // Swaps both the icon and its tint, then rechecks whether the register button may be
            // enabled.
            R.id.user_privacy_img ->{
                isUserPrivacyChecked = !isUserPrivacyChecked
                if (isUserPrivacyChecked){
                    user_privacy_img.setImageResource(R.mipmap.sitting_select)
                    user_privacy_img.colorFilter = null
                    user_privacy_img.imageTintList = ColorStateList.valueOf(resources.getColor(R.color.identifying_code))
                }else{
                    user_privacy_img.setImageResource(R.mipmap.sitting_no_select)
                    user_privacy_img.setColorFilter(getColor(R.color.gray_d8d8d8))
                    user_privacy_img.imageTintList = ColorStateList.valueOf(resources.getColor(R.color.gray_99))
                }
                checkRegisterButtonToClick()
            }

            R.id.user_privacy_tv2 ->{
                ActivityUtils.startActivity(Intent(this,WebViewActivity::class.java).apply {
                    this.putExtra("title",getString(R.string.user_privacy_privacy))
                    this.putExtra("url","https://privacy.czur.cc/privacy_en")
                })
            }

            R.id.user_terms_url_tv ->{
                Calendar.getInstance().timeInMillis
                val targetUrl = "https://privacy.czur.cc/terms_en"
                ActivityUtils.startActivity(Intent(this,WebViewActivity::class.java).apply {
                    this.putExtra("title",getString(R.string.user_privacy_user))
                    this.putExtra("url",targetUrl)
                })
            }
        }
    }

    /**
     * Uses the flags set by judgingRegister rather than re-parsing the account, so the path always
     * matches the last text change.
     */
    private fun register(){
        if (isMobileRegister){
            mobileRegister()
        } else if (isMaliRegister){
            mailRegister()
        } else {
            showMessage(R.string.account_format_error)
        }
    }

    /**
     * Asks the server to send an SMS code; a success starts the 60-second lockout on the get-code
     * button.
     */
    private fun getMobileCode(phone: String) {
        httpManager.requestPassport().mobileCode(phone, String::class.java, object : MiaoHttpManager.Callback<String> {
            override fun onResponse(entity: MiaoHttpEntity<String>) {
                // The countdown starts only after the server accepts the request, so a failed
                // request leaves the button usable.
                timeCountBegin()
                showMessage(com.meldenix.cloud.R.string.toast_code_send)
            }

            // Known rate-limit status codes each get their own message; any other code falls back
            // to the generic failure text.
            override fun onFailure(entity: MiaoHttpEntity<String>) {
                if (entity.code == MiaoHttpManager.STATUS_CODE_1_MIN) {
                    showMessage(com.meldenix.cloud.R.string.toast_code_1_min)
                } else if (entity.code == MiaoHttpManager.STATUS_5_MIN_4_TIME) {
                    showMessage(com.meldenix.cloud.R.string.toast_5_min_4_time)
                } else if (entity.code == MiaoHttpManager.STATUS_5_TIME_IN_ONE_DAY) {
                    showMessage(com.meldenix.cloud.R.string.toast_5_time_in_one_day)
                } else {
                    showMessage(com.meldenix.cloud.R.string.request_failed_alert)
                }
            }

            override fun onError(e: Exception) {
                showMessage(com.meldenix.cloud.R.string.request_failed_alert)
            }

            override fun onStart() {
            }
        })
    }

    /**
     * Same flow as getMobileCode, but for email, and it also sends a locale derived from the
     * current configuration.
     */
    private fun getMailCode(email: String) {
        // Configuration.locale is deprecated but still returns the primary locale as a string such
        // as en_US, which EtUtils.getLocale converts.
        val locale = resources.configuration.locale.toString()
        HttpManager.getInstance().requestPassport().mailCode(email, EtUtils.getLocale(locale), String::class.java, object : MiaoHttpManager.Callback<String> {
            override fun onResponse(entity: MiaoHttpEntity<String>) {
                timeCountBegin()
                showMessage(com.meldenix.cloud.R.string.toast_code_send)
            }

            override fun onFailure(entity: MiaoHttpEntity<String>) {
                if (entity.code == MiaoHttpManager.STATUS_CODE_1_MIN) {
                    showMessage(com.meldenix.cloud.R.string.toast_code_1_min)
                } else if (entity.code == MiaoHttpManager.STATUS_5_MIN_4_TIME) {
                    showMessage(com.meldenix.cloud.R.string.toast_5_min_4_time)
                } else if (entity.code == MiaoHttpManager.STATUS_5_TIME_IN_ONE_DAY) {
                    showMessage(com.meldenix.cloud.R.string.toast_5_time_in_one_day)
                } else {
                    showMessage(com.meldenix.cloud.R.string.request_failed_alert)
                }
            }

            override fun onError(e: Exception) {
                showMessage(com.meldenix.cloud.R.string.request_failed_alert)
            }

            override fun onStart() {
            }
        })
    }

    /**
     * 手机号注册
     */
    private fun mobileRegister() {
        // Validates in order: non-empty phone, phone format, non-empty password, password rule,
        // non-empty code; the first failure shows its message and stops.
        val mobile = registerAccountEdt.text.toString()
        val pwd = registerPasswordEdt.text.toString()
        val code = registerIdentifyingCodeEdt.text.toString()

        if (mobile.isEmpty()) {
            showMessage(com.meldenix.cloud.R.string.login_alert_phone_empty)
            return
        }

        if (!RegexUtils.isMobileExact(mobile)) {
            showMessage(com.meldenix.cloud.R.string.toast_mobile_format_wrong)
            return
        }

        if (pwd.isEmpty()) {
            showMessage(com.meldenix.cloud.R.string.login_alert_password_empty)
            return
        }

        // Passwords must be at least 8 characters and pass isLetterDigit; for example a
        // 7-character "abc1234" is rejected by the length check alone.
        if (pwd.length <= 7 || !StringToolsUtils.isLetterDigit(pwd)) {
            showMessage(com.meldenix.cloud.R.string.login_alert_pwd_length)
            return
        }

        if (code.isEmpty()) {
            showMessage(com.meldenix.cloud.R.string.login_alert_mail_code)
            return
        }

        // Marks the start of the one-second minimum loading window used by registerFailedDelay and
        // registerSuccessDelay.
        currentTime = System.currentTimeMillis()

        KeyboardUtils.hideSoftInput(this)
        // Without a stored channel, one is fetched and saved first. That callback starts the
        // loading state itself, so the chained request is given doLoading=false to avoid starting
        // it twice.
        if (TextUtils.isEmpty(channel)) {

            httpManager.request().channel(ChannelModel::class.java, object : MiaoHttpManager.Callback<ChannelModel> {
                override fun onStart() {
                    registerBtn.startLoading()
                }

                override fun onResponse(entity: MiaoHttpEntity<ChannelModel>) {
                    userPreferences.channel = entity.body.channel
                    userPreferences.endpoint = entity.body.endPoint
                    // Runs after the channel and endpoint are saved, since mobileRegisterRequest
                    // reads userPreferences.channel.
                    mobileRegisterRequest(mobile, pwd, code, false)
                }

                override fun onFailure(entity: MiaoHttpEntity<ChannelModel>) {
                    registerFailedDelay(com.meldenix.cloud.R.string.request_failed_alert)
                }

                override fun onError(e: Exception) {
                    registerFailedDelay(com.meldenix.cloud.R.string.request_failed_alert)
                }
            })

        } else {
            mobileRegisterRequest(mobile, pwd, code, true)
        }
    }

    /**
     * Sends the phone registration with the MD5 of the password. On success it saves the
     * credentials for onProgressFinish; on failure it maps known codes to messages through
     * registerFailedDelay.
     */
    private fun mobileRegisterRequest(mobile: String, pwd: String, code: String, doLoading: Boolean) {
        // Only the hash goes to the server; the typed password is kept in mobilePwd and later
        // stored as loginPassword.
        val md5Pwd = MD5Utils.md5(pwd)
        HttpManager.getInstance().requestPassport().mobileRegister("cloud_global_android", userPreferences.imei, userPreferences.channel, mobile, md5Pwd, code,"001","USA", RegisterModel::class.java, object : MiaoHttpManager.Callback<RegisterModel> {
            override fun onStart() {
                if (doLoading) {
                    registerBtn.startLoading()
                }
            }

            // Fields are set before registerSuccessDelay so that onProgressFinish, which runs
            // after the animation, finds them filled.
            override fun onResponse(entity: MiaoHttpEntity<RegisterModel>) {
                registerEntity = entity
                phone = mobile
                mobilePwd = pwd
                isMobile = true
                registerSuccessDelay(entity)
            }

            override fun onFailure(entity: MiaoHttpEntity<RegisterModel>) {
                if (1011 == entity.code) {
                    registerFailedDelay(com.meldenix.cloud.R.string.toast_user_existing)
                } else if (1014 == entity.code) {
                    registerFailedDelay(com.meldenix.cloud.R.string.toast_code_error)
                } else if (entity.code == MiaoHttpManager.STATUS_INVALID_MOBILE) {
                    registerFailedDelay(com.meldenix.cloud.R.string.invalid_mobile)
                } else {
                    registerFailedDelay(com.meldenix.cloud.R.string.request_failed_alert)
                }
            }

            override fun onError(e: Exception) {
                registerFailedDelay(com.meldenix.cloud.R.string.request_failed_alert)
            }
        })
    }

    /**
     * 邮箱注册
     */
    private fun mailRegister() {
        // Same validation order as mobileRegister but for email, with two address checks before
        // the password and code checks.
        val mail = registerAccountEdt.text.toString()
        val pwd = registerPasswordEdt.text.toString()
        val code = registerIdentifyingCodeEdt.text.toString()

        logI("mailRegister.mail=$mail, mailCode=$code")

        if (Validator.isEmpty(mail)) {
            showMessage(com.meldenix.cloud.R.string.login_alert_mail_empty)
            return
        }

        if (isValidatorLoginName(mail)) {
            showMessage(com.meldenix.cloud.R.string.login_alert_mail_error)
            return
        }

        if (!mail.isValidEmail()) {
            showMessage(com.meldenix.cloud.R.string.login_alert_mail_error)
            return
        }

        if (pwd.isEmpty()) {
            showMessage(com.meldenix.cloud.R.string.login_alert_password_empty)
            return
        }

        if (pwd.length <= 7 || !StringToolsUtils.isLetterDigit(pwd)) {
            showMessage(com.meldenix.cloud.R.string.login_alert_pwd_length)
            return
        }

        if (code.isEmpty()) {
            showMessage(com.meldenix.cloud.R.string.login_alert_mail_code)
            return
        }

        currentTime = System.currentTimeMillis()

        KeyboardUtils.hideSoftInput(this)
        if (TextUtils.isEmpty(channel)) {

            HttpManager.getInstance().request().channel(ChannelModel::class.java, object : MiaoHttpManager.Callback<ChannelModel> {
                override fun onStart() {
                    registerBtn.startLoading()
                }

                override fun onResponse(entity: MiaoHttpEntity<ChannelModel>) {
                    hideProgressDialog()
                    userPreferences.channel = entity.body.channel
                    userPreferences.endpoint = entity.body.endPoint
                    mailRegisterRequest(mail, pwd, code, false)
                }

                override fun onFailure(entity: MiaoHttpEntity<ChannelModel>) {
                    registerFailedDelay(com.meldenix.cloud.R.string.request_failed_alert)
                }

                override fun onError(e: Exception) {
                    registerFailedDelay(com.meldenix.cloud.R.string.request_failed_alert)
                }
            })

        } else {
            mailRegisterRequest(mail, pwd, code, true)
        }
    }

    /**
     * Email counterpart of mobileRegisterRequest; it also sends the country chosen in the popup or
     * picked as the default by getCountryCode.
     */
    private fun mailRegisterRequest(mail: String, pwd: String, code: String, doLoading: Boolean) {
        // Empty if the country list has not loaded and no choice was made, because
        // selectCountryCode starts as an empty CountryCode.
        val countryCode = selectCountryCode.countryCode
        val md5Pwd = MD5Utils.md5(pwd)
        HttpManager.getInstance().requestPassport().mailRegister("cloud_global_android", userPreferences.imei, userPreferences.channel, mail, md5Pwd, code,countryCode, RegisterModel::class.java, object : MiaoHttpManager.Callback<RegisterModel> {
            override fun onStart() {
                if (doLoading) {
                    registerBtn.startLoading()
                }
            }

            override fun onResponse(entity: MiaoHttpEntity<RegisterModel>) {
                registerEntity = entity
                email = mail
                mailPwd = pwd
                isMobile = false
                registerSuccessDelay(entity)
            }

            override fun onFailure(entity: MiaoHttpEntity<RegisterModel>) {
                if (1011 == entity.code) {
                    registerFailedDelay(com.meldenix.cloud.R.string.toast_user_existing)
                } else if (1014 == entity.code) {
                    registerFailedDelay(com.meldenix.cloud.R.string.toast_code_error)
                } else if (entity.code == MiaoHttpManager.STATUS_INVALID_EMAIL) {
                    registerFailedDelay(com.meldenix.cloud.R.string.invalid_email)
                } else {
                    registerFailedDelay(com.meldenix.cloud.R.string.request_failed_alert)
                }
            }

            override fun onError(e: Exception) {
                registerFailedDelay(com.meldenix.cloud.R.string.request_failed_alert)
            }
        })
    }

    /**
     * A prompt is needed only when a different, valid user is stored locally; otherwise the new
     * user is stored directly.
     */
    private fun confirmToClearLastUserData(entity: MiaoHttpEntity<RegisterModel>, loginUsername: String?, loginPassword: String?) {
        val newUserId = entity.body.id
        // userId is the value read when the screen opened, so a successful registration is
        // compared against the previous session's user.
        if (!StringUtils.equals(userId, newUserId) && userPreferences.isValidUser) {
            val builder = CloudCommonPopup.Builder(this@RegisterActivity, CloudCommonPopupConstants.COMMON_TWO_BUTTON_YES_NO)
            builder.setTitle(resources.getString(com.meldenix.cloud.R.string.prompt))
            builder.setMessage(String.format(getString(com.meldenix.cloud.R.string.confirm_to_clear_account), userPreferences.userName))
            builder.setOnPositiveListener(DialogInterface.OnClickListener { di, which ->
                if (commonPopup != null) {
                    commonPopup?.dismiss()
                }
                clearLastUserDataAndSetCurrentData(entity, loginUsername, loginPassword)
            })
            // Declining closes the screen without storing the new user; the account exists on the
            // server but the device stays on the old user.
            builder.setOnNegativeListener(DialogInterface.OnClickListener { di, which ->
                di.dismiss()
                ActivityUtils.finishActivity(this@RegisterActivity)
            })
            commonPopup = builder.create()
            commonPopup?.show()
        } else {
            setCurrentUserData(entity, loginUsername, loginPassword)
        }
    }


    /**
     * Shows the failure message and stops the spinner once at least one second has passed since
     * currentTime. The sleep runs on a new thread and the UI work is posted back.
     */
    private fun registerFailedDelay(failedText: Int) {
        Thread(Runnable {
            try {
                // Remaining wait = 1000 - elapsed, at least 1 ms: if the request took 300 ms it
                // sleeps 700 ms; if it took 1500 ms, 1000-1500 is negative and maxOf gives 1.
                Thread.sleep(maxOf(1, 1000 - (System.currentTimeMillis() - currentTime)))
                runOnUiThread(Runnable {
                    showMessage(failedText)
                    registerBtn.stopLoading()
                })
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
        }).start()
    }

    /**
     * Same one-second minimum as registerFailedDelay. Instead of a message alone, it finishes the
     * button with its success animation, which fires onProgressFinish.
     */
    private fun registerSuccessDelay(entity: MiaoHttpEntity<RegisterModel>) {
        Thread(Runnable {
            try {
                Thread.sleep(maxOf(1, 1000 - (System.currentTimeMillis() - currentTime)))
                runOnUiThread(Runnable {
                    // Ends the ProgressButton animation; the listener set in registerEvent then
                    // continues to confirmToClearLastUserData.
                    registerBtn.stopLoadingSuccess()
                    showLongMessage(com.meldenix.cloud.R.string.register_success)
                })
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
        }).start()
    }


    /**
     * Deletes the previous user's files on an IO thread, then, on the UI thread, resets
     * preferences, empties every listed Realm table, clears image and PDF caches, and stores the
     * new user.
     */
    private fun clearLastUserDataAndSetCurrentData(entity: MiaoHttpEntity<RegisterModel>, loginUsername: String?, loginPassword: String?) {
        ThreadUtils.executeByIo(object : ThreadUtils.SimpleTask<Void>() {

            override fun doInBackground(): Void? {
                logI("clean last user file and sp")
                // Built from userPreferences.userId before resetUser runs, so it still names the
                // previous user's directory.
                val currPath = filesDir.toString() + File.separator + userPreferences.userId
                FileUtils.deleteAllInDir(File(currPath))
                // The Realm calls below use the instance opened on the UI thread, so this work is
                // posted there instead of running in doInBackground.
                runOnUiThread {
                    userPreferences.resetUser()
                    firstPreferences.resetFirstPreference()
                    // All entity deletions happen in one transaction, so either every table is
                    // emptied or none are.
                    realm.executeTransaction {
                        realm.where(SPReportEntity::class.java).findAll().deleteAllFromRealm()
                        realm.where(SPReportEntitySub::class.java).findAll().deleteAllFromRealm()
                        realm.where(SPReportSittingEntity::class.java).findAll().deleteAllFromRealm()

                        realm.where(PageEntity::class.java).findAll().deleteAllFromRealm()
                        realm.where(BookEntity::class.java).findAll().deleteAllFromRealm()
                        realm.where(PdfEntity::class.java).findAll().deleteAllFromRealm()
                        realm.where(BookPdfEntity::class.java).findAll().deleteAllFromRealm()
                        realm.where(SyncPdfEntity::class.java).findAll().deleteAllFromRealm()
                        realm.where(TagEntity::class.java).findAll().deleteAllFromRealm()
                        realm.where(OcrEntity::class.java).findAll().deleteAllFromRealm()
                        realm.where(SyncTagEntity::class.java).findAll().deleteAllFromRealm()
                        realm.where(SyncPageEntity::class.java).findAll().deleteAllFromRealm()
                        realm.where(SyncBookEntity::class.java).findAll().deleteAllFromRealm()
                        realm.where(DownloadEntity::class.java).findAll().deleteAllFromRealm()
                        realm.where(PdfDownloadEntity::class.java).findAll().deleteAllFromRealm()
                        realm.where(HomeCacheEntity::class.java).findAll().deleteAllFromRealm()
                    }
                    // Cleared after the database so no cached images or PDFs of the previous user
                    // remain.
                    Fresco.getImagePipeline().clearCaches()
                    CleanUtils.cleanCustomDir(Utils.getApp().filesDir.toString() + File.separator + "pdf/")
                    setCurrentUserData(entity, loginUsername, loginPassword)
                }
                return null
            }

            override fun onSuccess(v: Void?) {
            }
        })
    }

    /**
     * Runs the info sync, notifies subscribers of REGISTER_SUCCESS, and opens IndexActivity with
     * needSync set.
     */
    private fun showLoginSuccessAndGoIndex() {
        syncStarryUserInfo()
        EventBus.getDefault().post(LoginEvent(EventType.REGISTER_SUCCESS))
        ActivityUtils.startActivity(Intent(this@RegisterActivity, IndexActivity::class.java).apply {
            putExtra("needSync",true)
            // CLEAR_TASK together with NEW_TASK replaces the whole task, so back from
            // IndexActivity does not return to this screen.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK.or(Intent.FLAG_ACTIVITY_NEW_TASK)
        })
    }

    /**
     * Calls the two AppClearUtils methods and waits 1000 ms. Any exception is ignored, so
     * navigation to IndexActivity continues regardless.
     */
    private fun syncStarryUserInfo() {
        try {
            AppClearUtils.getStarryUserInfo()
            AppClearUtils.syncStarryUserInfo()
            Thread.sleep(1000)
        }catch (e:Exception){

        }
    }

    /**
     * Stores the registered user as logged in, with the login name and typed password, plus the
     * country code from the response, then moves to the home screen.
     */
    private fun setCurrentUserData(entity: MiaoHttpEntity<RegisterModel>, loginUsername: String?, loginPassword: String?) {
        Log.d("RegisterActivity", "setCurrentUserData: ${entity.body}")
        userPreferences.setUser(entity.body)
        userPreferences.setIsUserLogin(true)
        userPreferences.loginUserName = loginUsername
        userPreferences.loginPassword = loginPassword
        userPreferences.countryCode = entity.body.countryCode
        showLoginSuccessAndGoIndex()
    }

    /**
     * Only the account is checked. A phone match is tested first, so text that passes both checks
     * is treated as a phone number.
     */
    private fun validatorAccountAndPassword() {
        val account = registerAccountEdt.text.toString()
        if (Validator.isEmpty(account)) {
            showMessage(com.meldenix.cloud.R.string.account_empty)
        } else if (RegexUtils.isMobileExact(account)) {
            getMobileCode(account)
        } else if (account.isValidEmail()) {
            getMailCode(account)
        } else {
            showMessage(com.meldenix.cloud.R.string.account_format_error)
        }
    }

    /**
     * Passes the stored account for whichever register path set isMobile last, together with the
     * saved response.
     */
    private val onProgressFinish = object : ProgressButton.OnProgressFinish {
        override fun onFinish() {
            if (isMobile) {
                confirmToClearLastUserData(registerEntity, phone, mobilePwd)
            } else {
                confirmToClearLastUserData(registerEntity, email, mailPwd)
            }
        }

    }

    /**
     * Countdown for the get-code button; while it ticks the button is unclickable and grey, and on
     * finish it shows the resend text and becomes clickable again.
     */
    inner class TimeCount(millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {
        override fun onFinish() {
            getCodeBtn.setText(R.string.resend_code)
            getCodeBtn.isClickable = true
            getCodeBtn.isSelected = true
            getCodeBtn.setTextColor(getColor(R.color.black_272f44))
        }

        override fun onTick(millisUntilFinished: Long) {
            getCodeBtn.isClickable = false
            // Integer division floors the remaining time: 59999 ms shows "59 s" and 999 ms shows
            // "0 s".
            getCodeBtn.text = (millisUntilFinished / 1000).toString() + " s"
            getCodeBtn.isSelected = false
            getCodeBtn.setTextColor(getColor(R.color.grey_AEAEAE))
        }
    }

    /**
     * Locks the button for 60 seconds with one tick per second.
     */
    private fun timeCountBegin() {
        timeCount = TimeCount(60000, 1000)
        timeCount?.start()
    }

    /**
     * Cancels the countdown so ticks do not update views after destruction, and closes Realm only
     * if initComponent got as far as opening it.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (Validator.isNotEmpty(timeCount)) {
            timeCount?.cancel()
        }
        if (::realm.isInitialized) {
            realm.close()
        }
    }

    /**
     * Rechecks the register button on every password change; the text itself is read inside
     * checkRegisterButtonToClick.
     */
    private val pswTextWatcher = object : TextWatcher {
        override fun afterTextChanged(p0: Editable?) {
            checkRegisterButtonToClick()
        }

        override fun beforeTextChanged(p0: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(p0: CharSequence?, start: Int, before: Int, count: Int) {
            checkRegisterButtonToClick()
        }
    }

    /**
     * Reclassifies the account as phone, email or neither on each change; that classification
     * later chooses the register path.
     */
    private val accountTextWatcher = object : TextWatcher {

        override fun afterTextChanged(p0: Editable?) {
            judgingRegister(p0)
        }

        override fun beforeTextChanged(p0: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(p0: CharSequence?, start: Int, before: Int, count: Int) {
            judgingRegister(p0)
        }

    }

    /**
     * Keeps codeHasContent in sync with the code field, then rechecks the register button.
     */
    private val codeTextWatcher = object : TextWatcher {

        override fun afterTextChanged(p0: Editable?) {
            if (p0!!.isNotEmpty()){
                codeHasContent = true
            }else {
                codeHasContent = false
            }
            checkRegisterButtonToClick()
        }

        override fun beforeTextChanged(p0: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(p0: CharSequence?, start: Int, before: Int, count: Int) {
            if (p0!!.isNotEmpty()){
                codeHasContent = true
            }else {
                codeHasContent = false
            }
            checkRegisterButtonToClick()
        }

    }

    /**
     * Mobile format is tested before email, and any text that matches neither clears both flags,
     * so register() then shows account_format_error.
     */
    private fun judgingRegister(p0: CharSequence?) {
        if (RegexUtils.isMobileExact(p0)){
            isMobileRegister = true
            isMaliRegister = false
        }else if (p0.toString().isValidEmail()){
            isMobileRegister = false
            isMaliRegister = true
        }else{
            isMobileRegister = false
            isMaliRegister = false
        }
        checkRegisterButtonToClick()
    }

    /**
     * Enables the button only when the account, password and code are non-empty and the privacy
     * box is checked. The account format is not checked here; that happens in register().
     */
    private fun checkRegisterButtonToClick(){
        val accountNotEmpty = Validator.isNotEmpty(registerAccountEdt.text.toString())
        val passwordNotEmpty = Validator.isNotEmpty(registerPasswordEdt.text.toString())
        val codeNotEmpty = codeHasContent
        if (accountNotEmpty&&passwordNotEmpty&&codeNotEmpty&&isUserPrivacyChecked){
            registerBtn.isSelected = true
            registerBtn.isClickable = true
        }else{
            registerBtn.isSelected = false
            registerBtn.isClickable = false
        }
    }

    /**
     * Loads the English country list, removes the entry with code CHN, makes sure some entry is
     * default, picks it if nothing is selected, and enables the country field.
     */
    private fun getCountryCode() {
        httpManager.requestPassport().countryCode("en-US", CountryList::class.java, object : MiaoHttpManager.Callback<CountryList> {
            override fun onStart() {

            }

            override fun onResponse(entity: MiaoHttpEntity<CountryList>) {
                countryList = entity.body.countryList as ArrayList<CountryCode>
                Log.i("RegisterActivity", "getCountryCode.onResponse.entity=" + Gson().toJson(entity.body))
                // Drop China from the list and hand its default flag to the first entry
                var defaultChineseCountry = false
                // Only the first CHN entry is removed; breaking right after removeAt avoids
                // iterating over a list that has just shrunk.
                for (code in 0 until countryList.size) {
                    if ("CHN" == countryList[code].countryCode) {
                        defaultChineseCountry = countryList[code].defaultCountry
                        countryList.removeAt(code)
                        break
                    }
                }
                // If the removed entry was the default, the default flag moves to whatever entry
                // is now first.
                if (defaultChineseCountry) {
                    countryList[0].defaultCountry = true
                }
                // selectCountryCode is non-null, so only the empty-code check matters; a choice
                // made in the popup before this response is kept.
                if (selectCountryCode == null || selectCountryCode!!.countryCode.isEmpty()) {
                    for (code in countryList) {
                        if (code.defaultCountry) {
                            selectCountryCode = code
                            break
                        }
                    }
                    chosenCountryTv.text = getCountryName(selectCountryCode)
                }
                // Re-enables the country field now that countryList exists.
                Tools.setViewButtonEnable(chosenCountryTv,true)
            }

            override fun onFailure(entity: MiaoHttpEntity<CountryList>) {

            }

            override fun onError(e: Exception) {

            }
        })
    }

    /**
     * Chooses the display name by the countryCode string resource: countryNameTw when it equals
     * "countryNameTw", otherwise countryNameUs.
     */
    private fun getCountryName(code: CountryCode?): String {
        val language = getString(R.string.countryCode)
        Log.i("RegisterActivity", "getCountryName.language=" + language)
        // The CountryCode argument must be non-null; the !! throws otherwise.
        return if (language == "countryNameTw") code!!.countryNameTw else code!!.countryNameUs
    }
}
