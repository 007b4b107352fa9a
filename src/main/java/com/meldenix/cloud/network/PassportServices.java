/*
 * Declares account-service requests as annotated interface methods, which
 * HttpManager.requestPassport turns into an implementation through MiaoHttpManager against the
 * passport base address. Each method names an HTTP verb and a relative path, and each tagged
 * parameter supplies a header, a request parameter or a path placeholder value. Most calls return
 * void and deliver a result of the passed Class through MiaoHttpManager.Callback. Login and
 * third-party login also have Sync forms that return a MiaoHttpEntity. Account-change calls send
 * user and token headers alongside a u_id request parameter.
 */
package com.meldenix.cloud.network;

import com.meldenix.cloud.model.CountryList;
import com.meldenix.cloud.model.RegisterModel;
import com.meldenix.cloud.model.SearchUserModel;
import com.meldenix.cloud.model.UserSettingModel;
import com.meldenix.cloud.network.core.MiaoHttpEntity;
import com.meldenix.cloud.network.core.MiaoHttpGet;
import com.meldenix.cloud.network.core.MiaoHttpHeader;
import com.meldenix.cloud.network.core.MiaoHttpManager;
import com.meldenix.cloud.network.core.MiaoHttpParam;
import com.meldenix.cloud.network.core.MiaoHttpPath;
import com.meldenix.cloud.network.core.MiaoHttpPost;

public interface PassportServices {

    /**
     * Locale codes in language_REGION form. The locale parameters below are plain Strings, so
     * nothing here limits them to these three values.
     */
    String EN = "en";
    String CN = "zh_CN";
    String TW = "zh_TW";

    @interface MailLanguage {

    }

    /**
     * Callback form of login. Username and password are sent as request parameters and App-Key,
     * udid and Channel as headers. The untagged clz matches the callback's type argument, so the
     * result arrives as a RegisterModel.
     */
    @MiaoHttpPost("v1/login")
    void login(@MiaoHttpHeader("App-Key") String appKey,
               @MiaoHttpHeader("udid") String udid,
               @MiaoHttpHeader("Channel") String channel,
               @MiaoHttpParam("username") String username,
               @MiaoHttpParam("password") String password,
               Class<RegisterModel> clz,
               MiaoHttpManager.Callback<RegisterModel> callback);

    /**
     * Same path, headers and parameters as login, but with no callback; the result is returned as
     * a MiaoHttpEntity<RegisterModel>. Keep both declarations in step if the request changes.
     */
    @MiaoHttpPost("v1/login")
    MiaoHttpEntity<RegisterModel> loginSync(@MiaoHttpHeader("App-Key") String appKey,
                                            @MiaoHttpHeader("udid") String udid,
                                            @MiaoHttpHeader("Channel") String channel,
                                            @MiaoHttpParam("username") String username,
                                            @MiaoHttpParam("password") String password,
                                            Class<RegisterModel> clz);

    /**
     * Header order here is Channel, udid, App-Key, unlike login. Every argument is a String, so
     * the compiler will not catch swapped values at call sites. Sends adapter, accessToken and
     * openId to v2/login.
     */
    @MiaoHttpPost("v2/login")
    void thirdPartyLogin(@MiaoHttpHeader("Channel") String channel,
                         @MiaoHttpHeader("udid") String udid,
                         @MiaoHttpHeader("App-Key") String appKey,
                         @MiaoHttpParam("adapter") String adapter,
                         @MiaoHttpParam("accessToken") String accessToken,
                         @MiaoHttpParam("openId") String openId,
                         Class<RegisterModel> clz,
                         MiaoHttpManager.Callback<RegisterModel> callback);

    /**
     * Result-returning twin of thirdPartyLogin, with the same header order and parameters.
     */
    @MiaoHttpPost("v2/login")
    MiaoHttpEntity<RegisterModel> thirdPartyLoginSync(@MiaoHttpHeader("Channel") String channel,
                                                      @MiaoHttpHeader("udid") String udid,
                                                      @MiaoHttpHeader("App-Key") String appKey,
                                                      @MiaoHttpParam("adapter") String adapter,
                                                      @MiaoHttpParam("accessToken") String accessToken,
                                                      @MiaoHttpParam("openId") String openId,
                                                      Class<RegisterModel> clz);

    /**
     * Sends code, password, contact and thirdAccountId. The Java parameter is named pwd but goes
     * out as password. Returns a RegisterModel like the login calls.
     */
    @MiaoHttpPost("v2/public/tregister/contact")
    void thirdPartyRegister(@MiaoHttpHeader("Channel") String channel,
                            @MiaoHttpHeader("udid") String udid,
                            @MiaoHttpHeader("App-Key") String appKey,
                            @MiaoHttpParam("code") String code,
                            @MiaoHttpParam("password") String pwd,
                            @MiaoHttpParam("contact") String contact,
                            @MiaoHttpParam("thirdAccountId") String thirdAccountId,
                            Class<RegisterModel> clz,
                            MiaoHttpManager.Callback<RegisterModel> callback);

    /**
     * Uses the same headers as thirdPartyRegister but sends no password. Its parameter order
     * (thirdAccountId, contact, code) differs from register's, which matters because call sites
     * pass these Strings by position.
     */
    @MiaoHttpPost("v2/public/third/bind")
    void thirdPartyBind(@MiaoHttpHeader("Channel") String channel,
                        @MiaoHttpHeader("udid") String udid,
                        @MiaoHttpHeader("App-Key") String appKey,
                        @MiaoHttpParam("thirdAccountId") String thirdAccountId,
                        @MiaoHttpParam("contact") String contact,
                        @MiaoHttpParam("code") String code,
                        Class<RegisterModel> clz,
                        MiaoHttpManager.Callback<RegisterModel> callback);

    /**
     * Sends no headers; type is the only parameter, and the result is parsed as CountryList.
     */
    @MiaoHttpGet("v1/public/country/code")
    void countryCode(@MiaoHttpParam("type") String type,
                     Class<CountryList> clz,
                     MiaoHttpManager.Callback<CountryList> callback);

    /**
     * The mobile argument fills the {mobile} placeholder in the path instead of going out as a
     * parameter. No headers are sent, and the result type is String.
     */
    @MiaoHttpGet("v1/public/code/mobile/{mobile}")
    void mobileCode(@MiaoHttpPath("mobile") String mobile,
                    Class<String> clz,
                    MiaoHttpManager.Callback<String> callback);

    /**
     * Unlike mobileCode, this is a POST that sends the address and locale as parameters. The
     * locale can be one of the codes declared at the top of the interface.
     */
    @MiaoHttpPost("v1/public/code/email")
    void mailCode(@MiaoHttpParam("email") String email,
                  @MiaoHttpParam("locale") String locale,
                  Class<String> clz,
                  MiaoHttpManager.Callback<String> callback);

    /**
     * Sends mobile, platName and code using the third-party header order (Channel, udid, App-Key).
     * The email variant below differs only in sending email instead of mobile.
     */
    @MiaoHttpPost("v2/public/check/mobile")
    void confirmThirdPartyByMobile(@MiaoHttpHeader("Channel") String channel,
                                   @MiaoHttpHeader("udid") String udid,
                                   @MiaoHttpHeader("App-Key") String appKey,
                                   @MiaoHttpParam("mobile") String mobile,
                                   @MiaoHttpParam("platName") String platName,
                                   @MiaoHttpParam("code") String code,
                                   Class<String> clz,
                                   MiaoHttpManager.Callback<String> callback);

    /**
     * The Java parameter is mail, but the request parameter name is email.
     */
    @MiaoHttpPost("v2/public/check/email")
    void confirmThirdPartyByEmail(@MiaoHttpHeader("Channel") String channel,
                                  @MiaoHttpHeader("udid") String udid,
                                  @MiaoHttpHeader("App-Key") String appKey,
                                  @MiaoHttpParam("email") String mail,
                                  @MiaoHttpParam("platName") String platName,
                                  @MiaoHttpParam("code") String code,
                                  Class<String> clz,
                                  MiaoHttpManager.Callback<String> callback);

    /**
     * Mobile registration sends areaCode as well as countryCode, while the email variant below
     * sends only countryCode. Headers follow the login order: App-Key, udid, Channel.
     */
    @MiaoHttpPost("v1/public/register/mobile")
    void mobileRegister(@MiaoHttpHeader("App-Key") String appKey,
                        @MiaoHttpHeader("udid") String udid,
                        @MiaoHttpHeader("Channel") String channel,
                        @MiaoHttpParam("mobile") String mobile,
                        @MiaoHttpParam("password") String password,
                        @MiaoHttpParam("code") String code,
                        @MiaoHttpParam("areaCode") String areaCode,
                        @MiaoHttpParam("countryCode") String countryCode,
                        Class<RegisterModel> clz,
                        MiaoHttpManager.Callback<RegisterModel> callback);

    /**
     * Email variant of mobileRegister, with the same headers and RegisterModel result. It sends
     * email in place of mobile and has no areaCode.
     */
    @MiaoHttpPost("v1/public/register/email")
    void mailRegister(@MiaoHttpHeader("App-Key") String appKey,
                      @MiaoHttpHeader("udid") String udid,
                      @MiaoHttpHeader("Channel") String channel,
                      @MiaoHttpParam("email") String mail,
                      @MiaoHttpParam("password") String password,
                      @MiaoHttpParam("code") String code,
                      @MiaoHttpParam("countryCode") String countryCode,
                      Class<RegisterModel> clz,
                      MiaoHttpManager.Callback<RegisterModel> callback);

    /**
     * Sends the account argument as username together with a code. findPwdSendCode below uses the
     * same headers and username but sends locale in place of code.
     */
    @MiaoHttpPost("v1/public/find/pwd/check")
    void findPwdNext(@MiaoHttpHeader("App-Key") String appKey,
                     @MiaoHttpHeader("udid") String udid,
                     @MiaoHttpHeader("Channel") String channel,
                     @MiaoHttpParam("username") String account,
                     @MiaoHttpParam("code") String code,
                     Class<String> clz,
                     MiaoHttpManager.Callback<String> callback);

    @MiaoHttpPost("v1/public/find/pwd/code")
    void findPwdSendCode(@MiaoHttpHeader("App-Key") String appKey,
                         @MiaoHttpHeader("udid") String udid,
                         @MiaoHttpHeader("Channel") String channel,
                         @MiaoHttpParam("username") String account,
                         @MiaoHttpParam("locale") String locale,
                         Class<String> clz,
                         MiaoHttpManager.Callback<String> callback);

    /**
     * resetKey fills the {resetKey} placeholder in the path rather than going out as a parameter.
     * The new password is sent as password.
     */
    @MiaoHttpPost("v1/public/find/reset/{resetKey}")
    void againPwd(@MiaoHttpHeader("App-Key") String appKey,
                  @MiaoHttpHeader("udid") String udid,
                  @MiaoHttpHeader("Channel") String channel,
                  @MiaoHttpPath("resetKey") String resetKey,
                  @MiaoHttpParam("password") String pwd,
                  Class<String> clz,
                  MiaoHttpManager.Callback<String> callback);

    /**
     * Sends only the Channel header and the keyword parameter, which is taken from the argument
     * named account. Results are parsed as SearchUserModel.
     */
    @MiaoHttpPost("v1/public/search/user")
    void searchUser(@MiaoHttpHeader("Channel") String channel,
                    @MiaoHttpParam("keyword") String account,
                    Class<SearchUserModel> clz,
                    MiaoHttpManager.Callback<SearchUserModel> callback);

    /**
     * Most account calls below send udid, App-Key and Channel, then U-ID and T-ID headers, plus
     * u_id as a request parameter. The header uid and the parameter u_id are separate arguments,
     * and nothing here makes them equal.
     */
    @MiaoHttpPost("v1/account/mobile/validate")
    void updateMobileFirst(@MiaoHttpHeader("udid") String udid,
                           @MiaoHttpHeader("App-Key") String appKey,
                           @MiaoHttpHeader("Channel") String channel,
                           @MiaoHttpHeader("U-ID") String uid,
                           @MiaoHttpHeader("T-ID") String tid,
                           @MiaoHttpParam("u_id") String u_id,
                           @MiaoHttpParam("code") String code,
                           Class<String> clz,
                           MiaoHttpManager.Callback<String> callback);

    /**
     * Pairs with updateMobileFirst, using the same headers and u_id, and adds the new mobile and a
     * u_key parameter alongside code.
     */
    @MiaoHttpPost("v1/account/mobile/change")
    void updateMobileSecond(@MiaoHttpHeader("udid") String udid,
                            @MiaoHttpHeader("App-Key") String appKey,
                            @MiaoHttpHeader("Channel") String channel,
                            @MiaoHttpHeader("U-ID") String uid,
                            @MiaoHttpHeader("T-ID") String tid,
                            @MiaoHttpParam("u_id") String u_id,
                            @MiaoHttpParam("mobile") String mobile,
                            @MiaoHttpParam("u_key") String uKey,
                            @MiaoHttpParam("code") String code,
                            Class<String> clz,
                            MiaoHttpManager.Callback<String> callback);

    /**
     * Email counterpart of updateMobileFirst, with identical arguments and a different path.
     */
    @MiaoHttpPost("v1/account/email/validate")
    void updateMailFirst(@MiaoHttpHeader("udid") String udid,
                         @MiaoHttpHeader("App-Key") String appKey,
                         @MiaoHttpHeader("Channel") String channel,
                         @MiaoHttpHeader("U-ID") String uid,
                         @MiaoHttpHeader("T-ID") String tid,
                         @MiaoHttpParam("u_id") String u_id,
                         @MiaoHttpParam("code") String code,
                         Class<String> clz,
                         MiaoHttpManager.Callback<String> callback);

    /**
     * Email counterpart of updateMobileSecond; email is taken from the argument named mail.
     */
    @MiaoHttpPost("v1/account/email/change")
    void updateMailSecond(@MiaoHttpHeader("udid") String udid,
                          @MiaoHttpHeader("App-Key") String appKey,
                          @MiaoHttpHeader("Channel") String channel,
                          @MiaoHttpHeader("U-ID") String uid,
                          @MiaoHttpHeader("T-ID") String tid,
                          @MiaoHttpParam("u_id") String u_id,
                          @MiaoHttpParam("email") String mail,
                          @MiaoHttpParam("u_key") String uKey,
                          @MiaoHttpParam("code") String code,
                          Class<String> clz,
                          MiaoHttpManager.Callback<String> callback);

    /**
     * The only account call here whose result is parsed as UserSettingModel rather than String.
     */
    @MiaoHttpPost("v1/account/name/update")
    void updateNickname(@MiaoHttpHeader("udid") String udid,
                        @MiaoHttpHeader("App-Key") String appKey,
                        @MiaoHttpHeader("Channel") String channel,
                        @MiaoHttpHeader("U-ID") String uid,
                        @MiaoHttpHeader("T-ID") String tid,
                        @MiaoHttpParam("u_id") String u_id,
                        @MiaoHttpParam("name") String name,
                        Class<UserSettingModel> clz,
                        MiaoHttpManager.Callback<UserSettingModel> callback);

    /**
     * Old and new passwords go out as o_pwd and n_pwd. Both are String arguments, so swapping them
     * at a call site still compiles.
     */
    @MiaoHttpPost("v1/account/pwd/reset")
    void updatePwd(@MiaoHttpHeader("udid") String udid,
                   @MiaoHttpHeader("App-Key") String appKey,
                   @MiaoHttpHeader("Channel") String channel,
                   @MiaoHttpHeader("U-ID") String uid,
                   @MiaoHttpHeader("T-ID") String tid,
                   @MiaoHttpParam("u_id") String u_id,
                   @MiaoHttpParam("o_pwd") String oPwd,
                   @MiaoHttpParam("n_pwd") String nPwd,
                   Class<String> clz,
                   MiaoHttpManager.Callback<String> callback);

    /**
     * Sends no headers, only u_id, mobileOrEmail (taken from account) and locale.
     * cancellationSubmit below then sends u_id and code with just the Channel header.
     */
    @MiaoHttpPost("v1/account/cancellation/sendCode")
    void cancellationSendCode(@MiaoHttpParam("u_id") String uId,
                              @MiaoHttpParam("mobileOrEmail") String account,
                              @MiaoHttpParam("locale") String locale,
                              Class<String> clz,
                              MiaoHttpManager.Callback<String> callback);

    @MiaoHttpPost("v1/account/cancellation/submit")
    void cancellationSubmit(@MiaoHttpHeader("Channel") String channel,
                            @MiaoHttpParam("u_id") String uId,
                            @MiaoHttpParam("code")  String code,
                            Class<String> clz,
                            MiaoHttpManager.Callback<String> callback);

    /**
     * Uses the same headers and u_id as the change calls, but a single request carries mobile and
     * code, with no u_key.
     */
    @MiaoHttpPost("v1/account/mobile/bind")
    void notBindUpdateMobile(@MiaoHttpHeader("udid") String udid,
                             @MiaoHttpHeader("App-Key") String appKey,
                             @MiaoHttpHeader("Channel") String channel,
                             @MiaoHttpHeader("U-ID") String uid,
                             @MiaoHttpHeader("T-ID") String tid,
                             @MiaoHttpParam("u_id") String u_id,
                             @MiaoHttpParam("mobile") String mobile,
                             @MiaoHttpParam("code") String code,
                             Class<String> clz,
                             MiaoHttpManager.Callback<String> callback);

    /**
     * Email counterpart of notBindUpdateMobile.
     */
    @MiaoHttpPost("v1/account/email/bind")
    void notBindUpdateMail(@MiaoHttpHeader("udid") String udid,
                           @MiaoHttpHeader("App-Key") String appKey,
                           @MiaoHttpHeader("Channel") String channel,
                           @MiaoHttpHeader("U-ID") String uid,
                           @MiaoHttpHeader("T-ID") String tid,
                           @MiaoHttpParam("u_id") String u_id,
                           @MiaoHttpParam("email") String mail,
                           @MiaoHttpParam("code") String code,
                           Class<String> clz,
                           MiaoHttpManager.Callback<String> callback);

    /**
     * Sends areaCode and countryCode together with the standard account headers and u_id; the
     * result is a plain String.
     */
    @MiaoHttpPost("v1/account/country/update")
    void updateCountry(@MiaoHttpHeader("udid") String udid,
                       @MiaoHttpHeader("App-Key") String appKey,
                       @MiaoHttpHeader("Channel") String channel,
                       @MiaoHttpHeader("U-ID") String uid,
                       @MiaoHttpHeader("T-ID") String tid,
                       @MiaoHttpParam("u_id") String u_id,
                       @MiaoHttpParam("areaCode") String areaCode,
                       @MiaoHttpParam("countryCode") String countryCode,
                       Class<String> clz,
                       MiaoHttpManager.Callback<String> callback);
}
