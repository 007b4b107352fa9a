/*
 * Decodes each JSON text frame from a Netty channel with Gson, routes it first by its type field
 * and then, for business messages, by action, module, method, cmd and message name, and turns most
 * of them into EventBus events, notifications or activity launches. Device-status replies first
 * pass through checkMessage. That method records every received request id in Realm, drops server
 * repeats and matches the reply to a locally sent command; a reply that arrives too late makes
 * timeOutToReset post the earlier value back. The connection callbacks share one AtomicBoolean so
 * that disconnect handling runs once per connection. One instance is handed out through a lazily
 * created holder class.
 */
package com.meldenix.cloud.netty.core;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.JsonUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ServiceUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.meldenix.cloud.R;
import com.meldenix.cloud.entity.realm.MessageEntity;
import com.meldenix.cloud.event.AuraMateCheckVideoEvent;
import com.meldenix.cloud.event.AuraMateOfflineEvent;
import com.meldenix.cloud.event.AuraMateOnlineEvent;
import com.meldenix.cloud.event.AuraMateOperateEvent;
import com.meldenix.cloud.event.AuraMateReadyUpdateEvent;
import com.meldenix.cloud.event.AuraMateUpdateEvent;
import com.meldenix.cloud.event.EventType;
import com.meldenix.cloud.event.GetRoomChannelEvent;
import com.meldenix.cloud.event.HdVideoSwitchEvent;
import com.meldenix.cloud.event.HdViewEvent;
import com.meldenix.cloud.event.HdViewSaveEvent;
import com.meldenix.cloud.event.HdViewSaveV2Event;
import com.meldenix.cloud.event.LogoutEvent;
import com.meldenix.cloud.event.NoIncommingCallEvent;
import com.meldenix.cloud.event.StarryCheckMeetingListEvent;
import com.meldenix.cloud.event.StarryCommonEvent;
import com.meldenix.cloud.event.StarryMeetingCMDEvent;
import com.meldenix.cloud.event.StarryMeetingCMDRoomEvent;
import com.meldenix.cloud.event.StarryUserListEvent;
import com.meldenix.cloud.event.VideoCameraEvent;
import com.meldenix.cloud.event.aurahome.ATBindSuccessEvent;
import com.meldenix.cloud.event.aurahome.ATCheckDeviceIsOnlineEvent;
import com.meldenix.cloud.event.aurahome.CalibrateEvent;
import com.meldenix.cloud.event.aurahome.VideoEvent;
import com.meldenix.cloud.netty.CZURMessageConstants;
import com.meldenix.cloud.netty.bean.PushBodyBean;
import com.meldenix.cloud.netty.bean.ReceiveMsgBean;
import com.meldenix.cloud.netty.bean.ReceivedMsgBodyBean;
import com.meldenix.cloud.netty.bean.RecivedObjectBean;
import com.meldenix.cloud.netty.bean.RecivedObjectBody;
import com.meldenix.cloud.netty.bean.StarryRecivedBody;
import com.meldenix.cloud.netty.bean.StarryRecivedMessageBean;
import com.meldenix.cloud.netty.bean.StarryRecivedNoticeBean;
import com.meldenix.cloud.netty.bean.StarryRecivedNoticeBody;
import com.meldenix.cloud.netty.bean.StarryRecivedReply;
import com.meldenix.cloud.netty.observer.CheckTimeOutService;
import com.meldenix.cloud.netty.observer.NettyUtils;
import com.meldenix.cloud.preferences.StarryPreferences;
import com.meldenix.cloud.preferences.UserPreferences;
import com.meldenix.cloud.ui.auramate.AuraMateActivity;
import com.meldenix.cloud.ui.auramate.AuraMatePreRemoteVideoActivity;
import com.meldenix.cloud.ui.auramate.AuraMateRecordActivity;
import com.meldenix.cloud.ui.auramate.AuraMateRemoteVideoActivity;
import com.meldenix.cloud.ui.home.IndexActivity;
import com.meldenix.cloud.ui.starry.activity.StarryCallInActivity;
import com.meldenix.cloud.ui.starry.meeting.model.MeetingModel;
import com.meldenix.cloud.ui.starry.model.StarryDoingMeetingModel;
import com.meldenix.cloud.ui.starry.model.StarryUserInfoModel;
import com.meldenix.cloud.util.NotifyUtil;
import com.meldenix.cloud.util.validator.Validator;
import com.meldenix.czurutils.log.CZURLogUtilsKt;
import com.google.gson.Gson;

import io.netty.channel.ChannelHandler;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;
import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.commons.lang3.StringEscapeUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * The annotation lets Netty add this single instance to more than one pipeline. Every field below
 * is then shared across channels, including the connection flag used by channelActive and
 * channelInactive.
 */
@ChannelHandler.Sharable
public class ClientMessageHandler extends SimpleChannelInboundHandler<String> {

    /**
     * Log tag taken from the runtime class name, so a subclass would log under its own name.
     */
    private String TAG = getClass().getName();

    /**
     * Returns the holder's instance. The JVM initialises the nested holder class on the first
     * call, so the instance is created lazily and at most once without explicit locking.
     */
    public static ClientMessageHandler getInstance() {
        return ClientMessageHandlerInstance.INSTANCE;
    }

    /**
     * Bound to the main looper so backToMain runs its activity finishing on the UI thread, while
     * channelRead0 and the other callbacks run on a Netty event-loop thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Holder class for the lazy singleton. Nothing loads it until getInstance reads INSTANCE.
     */
    private static class ClientMessageHandlerInstance {
        private static final ClientMessageHandler INSTANCE = new ClientMessageHandler();
    }

    /**
     * Handles one inbound frame. Only the type is read from the first parse; each branch parses
     * the same text again into the bean shape it needs. A JSON syntax error or a runtime exception
     * thrown here leaves this method and reaches exceptionCaught, which closes the channel. Inside
     * the BIZ branch the order of the checks matters, because each earlier match returns before
     * the generic ReceivedMsgBodyBean parsing below it.
     */
    @Override
    protected void channelRead0(ChannelHandlerContext ctx, String message) throws Exception {
        // Logs the raw frame and the channel it came from before any parsing, so frames that fail
        // to parse still appear in the log.
        CZURLogUtilsKt.logI("channelRead0.ReceiveMsgFromServer=" + message + " from {" + ctx.channel() + "}.");
        // A new Gson is made per frame; it keeps no state between messages.
        Gson gson = new Gson();
        ReceiveMsgBean receiveMsgBean = gson.fromJson(message, ReceiveMsgBean.class);
        // The application context is used because no Activity is at hand on this thread. That is
        // why every intent started from here carries FLAG_ACTIVITY_NEW_TASK.
        Context context = Utils.getApp().getApplicationContext();
        switch (receiveMsgBean.getType()) {
            case "PUSH":
                //如果APP没有退到后台，就直接return
                if (AppUtils.isAppForeground()) {
                    // This returns instead of breaking, so for a foreground push nothing is shown
                    // and nothing else in the method runs.
                    return;
                }
                // The push payload is parsed again as PushBodyBean. Its extra field is itself a
                // JSON document carried as an escaped string.
                PushBodyBean pushBodyBean = gson.fromJson(message, PushBodyBean.class);
                Intent intent = new Intent(context, IndexActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                String extra = pushBodyBean.getBody().getExtra();
                // unescapeJava turns escaped sequences back into plain characters, so a value such
                // as {\"msgType\":\"a\"} becomes {"msgType":"a"} and JsonUtils can then read the
                // keys.
                extra = StringEscapeUtils.unescapeJava(extra);
                // Five keys from the inner JSON are copied into string extras of the same names.
                // The activity opened when the notification is tapped receives them.
                intent.putExtra("msgType", JsonUtils.getString(extra, "msgType"));
                intent.putExtra("device", JsonUtils.getString(extra, "device"));
                intent.putExtra("reportId", JsonUtils.getString(extra, "reportId"));
                intent.putExtra("type", JsonUtils.getString(extra, "type"));
                intent.putExtra("relationId", JsonUtils.getString(extra, "relationId"));
                // Uptime in milliseconds, truncated to int, serves as the PendingIntent request
                // code and is also passed to NotifyUtil. Pushes that arrive at different moments
                // get different request codes, so FLAG_UPDATE_CURRENT does not overwrite the
                // extras of an earlier notification. After about 24.8 days of uptime the cast
                // wraps to negative values.
                int random = (int) SystemClock.uptimeMillis();
                //如果系统版本为android12及以上
                PendingIntent mPendingIntent;
                // From Android 12 (API 31) every PendingIntent must declare its mutability. The
                // two flags occupy different bits, so adding them gives the same value as OR-ing
                // them.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    mPendingIntent = PendingIntent.getActivity(context, random, intent, PendingIntent.FLAG_UPDATE_CURRENT + PendingIntent.FLAG_IMMUTABLE);
                } else {
                    mPendingIntent = PendingIntent.getActivity(context, random, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                }

                // The notification channel id is read from a string resource, so its text follows
                // the device locale.
                String channedId = context.getResources().getString(R.string.auramate_new_message);
                String title = pushBodyBean.getBody().getTitle();
                String contentText = pushBodyBean.getBody().getMsg_content();

                //如果APP不在前台，需要唤醒APP
                AppUtils.relaunchApp();
                NotifyUtil mNotifyUtil = new NotifyUtil(context, random);
                // Shows the notification with the push body's title and content and the tap intent
                // built above.
                mNotifyUtil.notifyNormalSingline(mPendingIntent, R.mipmap.small_icon, channedId, title, contentText, true, true, false);
                break;
            case "DONE":
                //服务回执消息
                break;
            case "HEARTBEAT":
                // Heartbeats are answered at once on the same channel context through
                // MessageProcess.
                MessageProcess.sendHeartbeat(ctx);
                break;
            // The server has confirmed the connection. The app registers itself as online first,
            // then two online events go out, one for each listener group.
            case "CONNECTED":
                Log.d(TAG, "上线成功 -CONNECTED-");
                CZURTcpClient.getInstance().registerAppOnline(context);
                EventBus.getDefault().post(new AuraMateOnlineEvent(EventType.AURA_MATE_ONLINE));
                //Starry 设备上线
                EventBus.getDefault().post(new StarryCommonEvent(EventType.STARRY_DEVICE_ONLINE, ""));
                break;
            // Business messages. Special actions are checked first; whatever falls through is
            // parsed as a generic device message and filtered by checkMessage.
            case "BIZ":
                // This first parse only serves to read the action and the module.
                RecivedObjectBody recivedObjectBeanBody = gson.fromJson(message, RecivedObjectBean.class)
                        .getBody();
                String action = recivedObjectBeanBody.getAction();
                // A message without an action cannot be routed and is dropped.
                if (action == null) {
                    return;
                }

                // Sync messages are ignored on this side.
                if (action.equals(CZURMessageConstants.MessageName.MESSAGE_COMMON_SYNC.getMsg())) {
                    return;
                }

                // The list of ongoing meetings is posted as it arrives, with no deduplication.
                if (action.equals(CZURMessageConstants.MessageName.MESSAGE_STARRY_CHECK_MEETING_LIST.getMsg())) {
                    //检测会议列表返回
                    StarryRecivedMessageBean messageBean = gson.fromJson(message, StarryRecivedMessageBean.class);
                    StarryRecivedBody messageBody = messageBean.getBody();
                    List<StarryDoingMeetingModel> data = messageBody.getData();
                    EventBus.getDefault().post(new StarryCheckMeetingListEvent(EventType.STARRY_MEETING_CMD_CHECK_MEETING_LIST, data));
                    return;
                }

                // Enterprise notices are routed by module. module is compared with equals on
                // itself, so these notices must carry a module. A notice whose module matches none
                // of the four checks falls through to the generic parsing further down.
                if (action.equals(CZURMessageConstants.MessageName.MESSAGE_ENTERPRISE_NOTICE.getMsg())) {
                    String module = recivedObjectBeanBody.getModule();
                    //接收到其他设备登录的通知
                    if (module.equals(CZURMessageConstants.MessageName.MESSAGE_NOTICE_MODULE_OTHER_DEVICE_LOGIN.getMsg())) {
                        // Each notice module below posts the raw data string from the notice body
                        // under its own event type.
                        StarryRecivedNoticeBean messageBean = gson.fromJson(message, StarryRecivedNoticeBean.class);
                        StarryRecivedNoticeBody messageNoticeBody = messageBean.getBody();
                        String data = messageNoticeBody.getData();
                        EventBus.getDefault().post(new StarryCommonEvent(EventType.STARRY_NOTICE_OTHER_DEVICE_LOGIN, data));
                        return;
                    }

                    //企业消息通知
                    if (module.equals(CZURMessageConstants.MessageName.MESSAGE_NOTICE_MODULE_ENTERPRISE.getMsg())) {
                        StarryRecivedNoticeBean messageBean = gson.fromJson(message, StarryRecivedNoticeBean.class);
                        StarryRecivedNoticeBody messageNoticeBody = messageBean.getBody();
                        String data = messageNoticeBody.getData();
                        EventBus.getDefault().post(new StarryCommonEvent(EventType.STARRY_COMPANY_NOTICE, data));
                        return;
                    }

                    //添加自己为联系人时候触发
                    if (module.equals(CZURMessageConstants.MessageName.MESSAGE_NOTICE_MODULE_CONTACTS.getMsg())) {
                        StarryRecivedNoticeBean messageBean = gson.fromJson(message, StarryRecivedNoticeBean.class);
                        StarryRecivedNoticeBody messageNoticeBody = messageBean.getBody();
                        String data = messageNoticeBody.getData();
                        EventBus.getDefault().post(new StarryCommonEvent(EventType.STARRY_COMPANY_ADD_CONTACTS, data));
                        return;
                    }

                    //Starry, 会议室关闭会议, 提示
                    if (module.equals(CZURMessageConstants.MessageName.MESSAGE_STARRY_CLOSE_MEETING.getMsg())) {
                        StarryRecivedNoticeBean messageBean = gson.fromJson(message, StarryRecivedNoticeBean.class);
                        StarryRecivedNoticeBody messageNoticeBody = messageBean.getBody();
                        String data = messageNoticeBody.getData();
                        // For a closed meeting the room id is posted instead of data; data is read
                        // but not used.
                        String room = messageNoticeBody.getRoom();
                        EventBus.getDefault().post(new StarryCommonEvent(EventType.STARRY_CLOSE_MEETING, room));
                        return;
                    }
                }

                // Second, generic parse. Its body is where the device, module, sender and data
                // fields are read from.
                ReceivedMsgBodyBean receivedMsgBean = gson.fromJson(message, ReceivedMsgBodyBean.class);
                ReceivedMsgBodyBean.BodyBean bodyBean = receivedMsgBean.getBody();
                // action is reassigned from this bean, and every check below uses the reassigned
                // value.
                action = bodyBean.getAction();
                String module = bodyBean.getModule();
                // dataBean may be null. The call branch and the msgName lookup guard against that,
                // while several switch cases below use it directly.
                ReceivedMsgBodyBean.BodyBean.DataBean dataBean = bodyBean.getData();
                // Meeting messages are routed first by method and then by the cmd inside the
                // reply.
                if (action.equals(CZURMessageConstants.MessageName.MESSAGE_STARRY_MEETING.getMsg())) {
                    //Starry会议消息
                    StarryRecivedMessageBean starryMessageBean = gson.fromJson(message, StarryRecivedMessageBean.class);
                    StarryRecivedBody starryMessageBody = starryMessageBean.getBody();
                    String method = starryMessageBody.getMethod();
                    //用户手机号变更
                    if (method.equals(CZURMessageConstants.MessageName.MESSAGE_STARRY_MEETING_UPDATE_PHONE_CMD.getMsg())) {
                        StarryRecivedReply reply = starryMessageBody.getReply();
                        String cmd = reply.getCmd();
                        if (cmd.equals(CZURMessageConstants.MessageName.MESSAGE_STARRY_MEETING_CMD_UPDATE_USER_PHONE.getMsg())) {
                            // The new number is carried in the reply's meeting_no field.
                            String mobile = reply.getMeeting_no();
                            // Only a value of exactly 11 characters is accepted. Any other value
                            // leaves the stored profile untouched and posts nothing.
                            if (!mobile.isEmpty() && mobile.length() == 11) {
                                //手机号变化时，更新本地用户信息
                                StarryUserInfoModel userInfoModel = StarryPreferences.getInstance().getStarryUserinfoModel();
                                userInfoModel.setAccountNo(mobile);
                                userInfoModel.setMobile(mobile);
                                StarryPreferences.getInstance().setStarryUserinfoModel(userInfoModel);
                                UserPreferences.getInstance().setUserMobile(mobile);

                                EventBus.getDefault().post(new StarryCommonEvent(EventType.STARRY_CHANGE_PHONE, mobile));
                            }
                        }

                        //设备登出
                        if (cmd.equals(CZURMessageConstants.MessageName.MESSAGE_STARRY_CMD_DE_REGISTER.getMsg())) {
                            EventBus.getDefault().post(new LogoutEvent(EventType.DE_REGISTER));
                        }
                        return;
                    }

                    //设备操作命令
                    if (method.equals(CZURMessageConstants.MessageName.MESSAGE_STARRY_MEETING_CMD.getMsg())) {
                        StarryRecivedReply reply = starryMessageBody.getReply();
                        String cmd = reply.getCmd();
                        String room = starryMessageBody.getRoom();
                        if (cmd.equals(CZURMessageConstants.MessageName.MESSAGE_STARRY_MEETING_CMD_STOP.getMsg())) {
                            EventBus.getDefault().post(new StarryMeetingCMDRoomEvent(EventType.STARRY_MEETING_CMD_STOP, reply, room));
                        } else if (cmd.equals(CZURMessageConstants.MessageName.MESSAGE_STARRY_MEETING_CMD_REMOVE.getMsg())) {
                            EventBus.getDefault().post(new StarryMeetingCMDRoomEvent(EventType.STARRY_MEETING_CMD_REMOVE, reply, room));
                        } else if (cmd.equals(CZURMessageConstants.MessageName.MESSAGE_STARRY_MEETING_CMD_MUTE_AUDIO.getMsg())) {
                            EventBus.getDefault().post(new StarryMeetingCMDRoomEvent(EventType.STARRY_MEETING_CMD_MUTE_AUDIO, reply, room));
                        } else if (cmd.equals(CZURMessageConstants.MessageName.MESSAGE_STARRY_MEETING_CMD_OPEN_AUDIO.getMsg())) {
                            EventBus.getDefault().post(new StarryMeetingCMDRoomEvent(EventType.STARRY_MEETING_CMD_OPEN_AUDIO, reply, room));
                        } else if (cmd.equals(CZURMessageConstants.MessageName.MESSAGE_STARRY_MEETING_CMD_MUTE_VIDEO.getMsg())) {
                            EventBus.getDefault().post(new StarryMeetingCMDRoomEvent(EventType.STARRY_MEETING_CMD_MUTE_VIDEO, reply, room));
                        } else if (cmd.equals(CZURMessageConstants.MessageName.MESSAGE_STARRY_MEETING_CMD_OPEN_VIDEO.getMsg())) {
                            EventBus.getDefault().post(new StarryMeetingCMDRoomEvent(EventType.STARRY_MEETING_CMD_OPEN_VIDEO, reply, room));
                        } else if (cmd.equals(CZURMessageConstants.MessageName.MESSAGE_STARRY_MEETING_CMD_HOST.getMsg())) {
                            //被设置为房主
                            EventBus.getDefault().post(new StarryMeetingCMDEvent(EventType.STARRY_MEETING_CMD_HOST, reply));
                        } else if (cmd.equals(CZURMessageConstants.MessageName.MESSAGE_STARRY_MEETING_CMD_SHARE.getMsg())) {
                            //共享内容
                            EventBus.getDefault().post(new StarryMeetingCMDRoomEvent(EventType.STARRY_MEETING_CMD_SHARE, reply, room));
                        } else if (cmd.equals(CZURMessageConstants.MessageName.MESSAGE_STARRY_MEETING_CMD_STOPSHARE.getMsg())) {
                            //停止共享
                            EventBus.getDefault().post(new StarryMeetingCMDRoomEvent(EventType.STARRY_MEETING_CMD_STOPSHARE, reply, room));
                        } else if (cmd.equals(CZURMessageConstants.MessageName.MESSAGE_STARRY_MEETING_CMD_QUITSHARE.getMsg())) {
                            //退出共享
                            EventBus.getDefault().post(new StarryMeetingCMDRoomEvent(EventType.STARRY_MEETING_CMD_QUITSHARE, reply, room));
                        } else if (cmd.equals(CZURMessageConstants.MessageName.MESSAGE_STARRY_MEETING_CMD_OTHER_JOINED.getMsg())) {
                            EventBus.getDefault().post(new StarryMeetingCMDRoomEvent(EventType.STARRY_MEETING_CMD_OTHER_JOINED, reply, room));
                        } else if (cmd.equals(CZURMessageConstants.MessageName.MESSAGE_STARRY_MEETING_CMD_STOP_FORCE.getMsg())) {
                            //强制结束会议
                            EventBus.getDefault().post(new StarryMeetingCMDRoomEvent(EventType.STARRY_MEETING_CMD_STOP_FORCE, reply, room));
                        } else if (cmd.equals(CZURMessageConstants.MessageName.MESSAGE_STARRY_MEETING_CMD_OTHER_MEETING_JIONED.getMsg())) {
                            EventBus.getDefault().post(new StarryMeetingCMDRoomEvent(EventType.STARRY_MEETING_CMD_OTHER_MEETING_JOINED, reply, room));
                        }

                        return;
                    }


                    //房间人员列表
                    if (method.equals(CZURMessageConstants.MessageName.MESSAGE_STARRY_ROOM_USER_LIST.getMsg())) {
                        StarryRecivedReply reply = starryMessageBody.getReply();
                        String room = starryMessageBean.getRoom();
                        //reply中没有房间号，需要额外传递
                        reply.setRoom(room != null ? room : "");
                        // The whole bean is posted, not just the reply, so listeners also get the
                        // other body fields.
                        EventBus.getDefault().post(new StarryUserListEvent(EventType.STARRY_ROOM_USER_LIST, starryMessageBean));
                    } else if (method.equals(CZURMessageConstants.MessageName.MESSAGE_STARRY_ROOM_USER_UPDATE.getMsg())) {
                        //房间内人员变化
                        EventBus.getDefault().post(new StarryUserListEvent(EventType.STARRY_ROOM_USER_UPDATE, starryMessageBean));
                    }
                    // Any meeting method not matched above is dropped here.
                    return;
                }


                // The server reports that no incoming call is pending.
                if (action.equals(CZURMessageConstants.MessageName.MESSAGE_NO_INCOMING_CALL.getMsg())) {
                    //没有视频请求
                    Log.d(TAG, "没有视频请求");
                    EventBus.getDefault().post(new NoIncommingCallEvent(EventType.STARRY_NO_INCOMING_CALL));
                    return;
                }

                // Incoming call. A call whose module equals "Starry" goes to openCameraStarry with
                // no login or device checks. Every other call needs a logged-in user who owns a
                // device, and it gets a busy reply when a video screen is already on top.
                if (action.equals(CZURMessageConstants.MessageName.MESSAGE_CALL_VIDEO.getMsg())) {
                    Log.d(TAG, "收到设备视频请求");
                    UserPreferences userPreferences = UserPreferences.getInstance(context);
                    // The null check comes first so that a call without a module skips this branch
                    // instead of failing.
                    if (module != null && module.equals("Starry")) {
                        String userid_from = bodyBean.getUserid_from();
                        String udid_from = bodyBean.getUdid_from();
                        String nickname_from = bodyBean.getNickname_from();
                        String room = bodyBean.getRoom();
                        String room_name = bodyBean.getRoom_name();

                        // Defaults used when the call carries no data block: no head image and not
                        // in another meeting.
                        Boolean otherMeeting = false;
                        String headImage = "";
                        if (dataBean != null) {
                            headImage = dataBean.getHeadImage();
                            otherMeeting = dataBean.getOtherMeeting();
                        }
                        openCameraStarry(context, receivedMsgBean.getRequestid(), userid_from, udid_from, nickname_from, room, room_name, headImage, otherMeeting);
                        return;
                    }

                    // Both conditions are read from UserPreferences. Failing either one drops the
                    // call without any reply to the caller.
                    if (!Validator.isNotEmpty(userPreferences.getUserId()) || !userPreferences.isHasAuraMate()) {
                        //未登录用户，或没有AuraMate设备, 不处理
                        return;
                    }

                    // Only the top activity is checked. A video screen lower in the back stack
                    // does not count as busy.
                    Activity topActivity = ActivityUtils.getTopActivity();
                    //已登录用户，有AuraMate, 目标在Activity内部，告诉设备端, 用户占线
                    if (topActivity instanceof AuraMatePreRemoteVideoActivity
                            || topActivity instanceof AuraMateRemoteVideoActivity
                            || topActivity instanceof AuraMateRecordActivity) {
                        // The busy reply goes back to the calling device with the user id and the
                        // call id from the message. The existing comment gives the meaning of the
                        // value passed here.
                        CZURTcpClient.getInstance().videoRequestSecond(context, bodyBean.getUdid_from(), 4, UserPreferences.getInstance(context).getUserId(), bodyBean.getCall_id());
                        return;
                    }

                    // false marks a direct call, as opposed to the forwarded call handled in the
                    // next branch.
                    openCameraAuraMate(context, receivedMsgBean.getRequestid(), bodyBean.getUdid_from(), false);
                    return;
                }

                //视频请求转发
                if (action.equals(CZURMessageConstants.MessageName.MESSAGE_CALL_VIDEO_TRANSFER.getMsg())) {
                    // The forwarded-call path repeats the same login, device and busy checks but
                    // has no meeting branch, and it opens the call screen with isTransfer set to
                    // true.
                    Log.d(TAG, "收到设备视频请求(转发)");

                    UserPreferences userPreferences = UserPreferences.getInstance(context);
                    if (!Validator.isNotEmpty(userPreferences.getUserId()) || !userPreferences.isHasAuraMate()) {
                        //未登录用户，或没有AuraMate设备, 不处理
                        return;
                    }

                    Activity topActivity = ActivityUtils.getTopActivity();
                    //已登录用户，有AuraMate, 目标在Activity内部，告诉设备端, 用户占线
                    if (topActivity instanceof AuraMatePreRemoteVideoActivity
                            || topActivity instanceof AuraMateRemoteVideoActivity
                            || topActivity instanceof AuraMateRecordActivity) {
                        CZURTcpClient.getInstance().videoRequestSecond(context, bodyBean.getUdid_from(), 4, UserPreferences.getInstance(context).getUserId(), bodyBean.getCall_id());
                        return;
                    }

                    openCameraAuraMate(context, receivedMsgBean.getRequestid(), bodyBean.getUdid_from(), true);
                    return;
                }

                // Reply to a video request the app sent earlier. Only the video method is acted
                // on; any other method returns without effect.
                if (action.equals(CZURMessageConstants.MessageName.MESSAGE_AURA_MATE.getMsg())) {
                    Log.d(TAG, "发送视频请求后，收到回执");
                    if (bodyBean.getMethod().equals(CZURMessageConstants.Video.METHOD.getValue())) {
                        String state = bodyBean.getReply().getStatus();

                        // 申请成功, 生成Channel ID
                        if (state.equals("1")) {
                            // On success a fresh random UUID becomes the room channel id and is
                            // posted with the sending device's id. Every successful reply
                            // therefore gets a new id.
                            String CHANNEL_ID = UUID.randomUUID().toString();
                            EventBus.getDefault().post(new GetRoomChannelEvent(EventType.GET_VIDEO_ROOM_CHANNEL, CHANNEL_ID, bodyBean.getUdid_from()));
                        } else if (state.equals("4")) {
                            // 设备占线
                            ToastUtils.showShort(R.string.msg_busy);
                            // A 2000 ms delay keeps the busy toast visible before the screens
                            // above the main activity are finished.
                            backToMain(2000);
                        }
                        return;
                    }
                    return;
                }


                // The device has stopped calling; an empty payload is posted.
                if (action.equals(CZURMessageConstants.MessageName.MESSAGE_STARRY_STOP_CALL.getMsg())) {
                    //设备主动发送停止呼叫命令
                    EventBus.getDefault().post(new StarryCommonEvent(EventType.STARRY_MEETING_CMD_STOP_CALL, ""));
                    return;
                }

                // Events below use device_uuid, while checkMessage keys its records on udid_from.
                String deviceUDID = bodyBean.getDevice_uuid();
                // msgName stays empty when there is no data block, and an empty name reaches the
                // switch's default case.
                String msgName = "";
                ReceivedMsgBodyBean.BodyBean.DataBean.DeviceStatusBean deviceStatus = null;
                if (dataBean != null) {
                    deviceStatus = dataBean.getDevice_status();
                    msgName = dataBean.getMessage_name();
                }

                //校验当前消息是否需要处理
                boolean isNeedShow = checkMessage(receivedMsgBean);
                if (isNeedShow) {
                    switch (msgName) {
                        case "VideoCancel":
                            Log.d(TAG, "设备退出房间");
                            EventBus.getDefault().post(new VideoEvent(EventType.VIDEO_CANCEL, deviceUDID, ""));
                            break;
                        case "HDView":
                            // The OSS key and bucket are filled only when the status equals
                            // upload-completed; for any other status, empty strings are posted
                            // with the status.
                            Log.d(TAG, "高清查看状态" + dataBean.getProcessing_status());
                            String eventOssKey = "";
                            String eventOssBucket = "";
                            if (dataBean.getProcessing_status().equals(CZURMessageConstants.HdView.UPLOAD_COMPLETED.getStatus())) {
                                eventOssKey = dataBean.getOss_key();
                                eventOssBucket = dataBean.getOss_bucket();
                            }
                            Log.d(TAG, "高清查看状态" + eventOssKey + " --- " + eventOssBucket + " --- " + dataBean.getProcessing_status());
                            EventBus.getDefault().post(new HdViewEvent(EventType.HD_VIEW, deviceUDID, dataBean.getProcessing_status(), eventOssKey, eventOssBucket));
                            break;
                        case "HDViewSave":
                            Log.d(TAG, "高清查保存看状态" + dataBean.getSave_status());
                            EventBus.getDefault().post(new HdViewSaveEvent(EventType.HD_SAVE_VIEW, deviceUDID, dataBean.getSave_status()));
                            break;
                        // Same as HDViewSave but posted under the second save event type.
                        case "HDViewSave_V2":
                            Log.d(TAG, "高清相册收藏状态" + dataBean.getSave_status());
                            EventBus.getDefault().post(new HdViewSaveV2Event(EventType.HD_SAVE_VIEW_V2, deviceUDID, dataBean.getSave_status()));
                            break;
                        case "CheckVideoRequestActive":
                            Log.d(TAG, "视频通话有效状态" + dataBean.getSave_status());
                            // The posted value is the is_request_active flag, although the log
                            // line above prints the save status.
                            EventBus.getDefault().post(new AuraMateCheckVideoEvent(EventType.CHECK_VIDEO_REQUEST_ACTIVE, deviceUDID, dataBean.getIs_request_active()));
                            break;
                        case "SPCalibrate":
                            Log.d(TAG, "坐姿校准，返回校准照片");
                            // The calibration result and the image key are posted together, with
                            // no device id.
                            CalibrateEvent calibrateEvent = new CalibrateEvent(EventType.SITTING_POSITION_CALIBRATE, dataBean.getSp_calibrate_result(), dataBean.getSp_calibrate_image_oss_key());
                            EventBus.getDefault().post(calibrateEvent);
                            break;
                        case "VideoCameraSwitchHD":
                            // A true switch result posts 1 and false posts 0. The NoTime case
                            // posts 2 under the same event type, so listeners tell the three
                            // outcomes apart by this number.
                            int switchType = dataBean.getSwitchResult() ? 1 : 0;
                            EventBus.getDefault().post(new HdVideoSwitchEvent(EventType.SWITCH_HD_RESULT, switchType));
                            break;
                        case "AppReadyForVideo":
                            Log.d(TAG, "设备端检查手机端是否准备好");
                            // The room number from the data block goes out with the device id, so
                            // the app can join that room.
                            EventBus.getDefault().post(new VideoEvent(EventType.APP_IS_READY_FOR_VIDEO, deviceUDID, dataBean.getVideo_chat_room_no()));
                            break;
                        case "SPCalibrateVideoChat":
                            Log.d(TAG, "坐姿校准，设备回复房间号，APP进房间");
                            // The room number is empty here; the readiness flag for calibration is
                            // passed instead.
                            EventBus.getDefault().post(new VideoEvent(EventType.SITTING_POSITION_VIDEO, deviceUDID, "", dataBean.getIs_ready_for_calibrate()));
                            break;
                        case "DeviceReadyForVideo":
                            Log.d(TAG, "APP主动视频，设备回复房间号，APP进房间");
                            EventBus.getDefault().post(new VideoEvent(EventType.DEVICE_IS_READY_FOR_VIDEO, deviceUDID, dataBean.getVideo_chat_room_no(), dataBean.getIs_ready_for_video()));
                            break;
                        case "VideoRequestCancel":
                            Log.d(TAG, "设备取消视频");
                            EventBus.getDefault().post(new VideoEvent(EventType.DEVICE_CANCEL_VIDEO, deviceUDID, dataBean.getVideo_chat_room_no()));
                            break;
                        case "VideoCameraSwitch":
                            Log.d(TAG, "切换摄像头");
                            EventBus.getDefault().post(new VideoCameraEvent(EventType.VIDEO_CAMERA_SWITCH, deviceUDID, dataBean.getVideo_camera()));
                            break;
                        case "LightSwitch":
                            // light_switch is read for the log only; the event carries the whole
                            // device status object.
                            String light_switch = dataBean.getDevice_status().getLight_switch();
                            Log.d(TAG, "开关灯BIZ//" + light_switch);
                            EventBus.getDefault().post(new ATCheckDeviceIsOnlineEvent(EventType.LIGHT_SWITCH, deviceUDID, deviceStatus));
                            break;
                        case "CheckDeviceIsOnline":
                            //APP检测设备后，设备上线
                            Log.d(TAG, "APP检查设备后，设备上线");
                            // CheckDeviceIsOnline and DeviceOnline post the same event type, so
                            // listeners cannot tell a prompted online from a spontaneous one.
                            EventBus.getDefault().post(new ATCheckDeviceIsOnlineEvent(EventType.CHECK_DEVICE_IS_ONLINE, deviceUDID, deviceStatus));
                            break;
                        case "DeviceOnline":
                            //设备自己上线
                            Log.d(TAG, "设备自己上线");
                            EventBus.getDefault().post(new ATCheckDeviceIsOnlineEvent(EventType.CHECK_DEVICE_IS_ONLINE, deviceUDID, deviceStatus));
                            break;
                        case "DeviceRelationshipChange":
                            //被动解绑，回到AuraMate主页
                            Log.d(TAG, "收到 被动解绑通知");
                            // After the change event, backToMain(0) posts the return to the main
                            // activity onto the UI thread with no delay.
                            EventBus.getDefault().post(new AuraMateOperateEvent(EventType.AURA_MATE_CHANGED, ""));
                            backToMain(0);
                            break;
                        case "SPReminderSensitivityLevel":
                            //坐姿检测等级
                            Log.d(TAG, "坐姿检测等级");
                            EventBus.getDefault().post(new ATCheckDeviceIsOnlineEvent(EventType.SP_LEVEL, deviceUDID, deviceStatus));
                            break;
                        case "SPReminderSwitch":
                            //坐姿开关
                            Log.d(TAG, "坐姿开关");
                            EventBus.getDefault().post(new ATCheckDeviceIsOnlineEvent(EventType.SP_SWITCH, deviceUDID, deviceStatus));
                            break;
                        case "SPReminderSensitivityVolume":
                            //坐姿音量
                            Log.d(TAG, "坐姿音量");
                            EventBus.getDefault().post(new ATCheckDeviceIsOnlineEvent(EventType.SP_VOLUME, deviceUDID, deviceStatus));
                            break;
                        case "LightLevel":
                            //亮度等级变化
                            Log.d(TAG, "亮度等级变化");
                            EventBus.getDefault().post(new ATCheckDeviceIsOnlineEvent(EventType.LIGHT_LEVEL, deviceUDID, deviceStatus));
                            break;
                        case "ModeChanged":
                            //设备PC模式和普通模式切换
                            Log.d(TAG, "设备PC模式和普通模式切换");
                            // bodyBean.getDevice_uuid() is the same value as deviceUDID used by
                            // the other cases.
                            EventBus.getDefault().post(new ATCheckDeviceIsOnlineEvent(EventType.MODE_CHANGE, bodyBean.getDevice_uuid(), deviceStatus));
                            break;
                        case "LightMode":
                            Log.d(TAG, "亮度模式__超时");
                            EventBus.getDefault().post(new ATCheckDeviceIsOnlineEvent(EventType.LIGHT_MODE, bodyBean.getDevice_uuid(), deviceStatus));
                            break;
                        case "SmartPowerSaving":
                            Log.d(TAG, "智能省电开关");
                            EventBus.getDefault().post(new ATCheckDeviceIsOnlineEvent(EventType.SMART_POWER, deviceUDID, deviceStatus));
                            break;
                        case "SedentaryReminderSwitch":
                            Log.d(TAG, "久坐提醒开关");
                            EventBus.getDefault().post(new ATCheckDeviceIsOnlineEvent(EventType.SEDENTARY_REMINDER_SWITCH, deviceUDID, deviceStatus));
                            break;
                        case "BindSuccess":
                            //绑定成功
                            EventBus.getDefault().post(new ATBindSuccessEvent(EventType.AURA_BIND_SUCCESS, deviceUDID, deviceStatus));
                            break;
                        case "ConnectWiFiSuccess":
                            //设备联网成功
                            Log.d(TAG, "设备联网成功");
                            EventBus.getDefault().post(new ATBindSuccessEvent(EventType.AURA_BIND_SUCCESS, deviceUDID, deviceStatus));
                            break;
                        case "updateFW":
                            //设备回复升级
                            Log.d(TAG, "设备回复升级");
                            // Only the firmware update result flag is posted, not the full status.
                            EventBus.getDefault().post(new AuraMateUpdateEvent(EventType.AURA_MATE_UPDATE, deviceUDID, dataBean.getUpdate_fw_result()));
                            break;
                        case "readyForOTAUpdate":
                            //设备升级准备好
                            Log.d(TAG, "设备端已准备好升级");
                            EventBus.getDefault().post(new AuraMateReadyUpdateEvent(EventType.AURA_MATE_READY_UPDATE, deviceUDID, deviceStatus));
                            break;
                        case "SedentaryReminderDuration":
                            //久坐提醒间隔设置
                            Log.d(TAG, "久坐提醒间隔设置");
                            EventBus.getDefault().post(new ATCheckDeviceIsOnlineEvent(EventType.SEDENTARY_REMINDER_DURATION, deviceUDID, deviceStatus));
                            break;
                        case "ChangeLanguage":
                            //切换系统语言
                            Log.d(TAG, "切换系统语言");
                            EventBus.getDefault().post(new ATCheckDeviceIsOnlineEvent(EventType.SYSTEM_LANGUAGE, deviceUDID, deviceStatus));
                            break;
                        case "NoTime":
                            // The time-exhausted signal uses value 2 on the HD switch result
                            // event; see the VideoCameraSwitchHD case.
                            EventBus.getDefault().post(new HdVideoSwitchEvent(EventType.SWITCH_HD_RESULT, 2));
                            break;
                        default:
                            break;
                    }
                }

                // BIZ ends here whether or not checkMessage allowed the message through.
                break;
            default:
                // Unknown frame types are only logged.
                Log.d(TAG, receiveMsgBean.getType());
                break;
        }
    }

    /**
     * 校验当前消息是否接收
     */
    private boolean checkMessage(ReceivedMsgBodyBean receivedMsgBean) {
        // Decides whether a generic device message should be shown, returning true to show it and
        // false to drop it. Try-with-resources closes the Realm instance on every return path.
        // Records of type 1 are received messages and records of type 0 are commands sent from
        // this app, as the queries below use them.
        try (Realm realm = Realm.getDefaultInstance()) {
            MessageEntity receivedMessageEntity;
            // The server request id is the key for spotting repeats.
            String requestId = receivedMsgBean.getRequestid();
            String deviceUDID = receivedMsgBean.getBody().getUdid_from();
            ReceivedMsgBodyBean.BodyBean bodyBean = receivedMsgBean.getBody();
            ReceivedMsgBodyBean.BodyBean.DataBean dataBean = bodyBean.getData();
            // msgName and uuid fall back to "" and null when the message has no data block.
            String msgName = dataBean != null ? dataBean.getMessage_name() : "";
            CZURLogUtilsKt.logD("开始处理消息：" + msgName);
            // uuid links a reply to the local command it answers; see the type 0 lookup below.
            String uuid = dataBean != null ? dataBean.getUuid() : null;
            long serverTimestamp = receivedMsgBean.getTimestamp();
            // The current time is taken once, so the createTime filter and both age checks use the
            // same moment.
            long currentTime = System.currentTimeMillis();
            // A stored received record with this request id means the server sent the same message
            // again.
            receivedMessageEntity = realm.where(MessageEntity.class).equalTo("requestId", requestId).equalTo("type", 1).findFirst();
            if (receivedMessageEntity != null) {
                //服务端重复发送的消息，不处理
                return false;
            }
            //保存消息
            Realm.Transaction transaction = new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    MessageEntity messageEntity = new MessageEntity();
                    messageEntity.setRequestId(requestId);
                    messageEntity.setUuid(uuid);
                    messageEntity.setDeviceUDID(deviceUDID);
                    messageEntity.setServerTimestamp(serverTimestamp);
                    messageEntity.setType(1);
                    messageEntity.setName(msgName);
                    realm.copyToRealm(messageEntity);
                }
            };
            // executeTransaction runs synchronously on this thread, so the record exists before
            // the queries below run.
            realm.executeTransaction(transaction);

            //查找本地发送的消息
            MessageEntity localMessageEntity = realm.where(MessageEntity.class).equalTo("uuid", uuid).equalTo("type", 0).findFirst();
            if (localMessageEntity != null) {
                // A local command already marked with status 4 has been settled by an earlier
                // reply, so this reply is dropped.
                if (localMessageEntity.getStatus() == 4) {
                    return false;
                }
                // All unsettled local commands with the same name for the same device, created up
                // to now, oldest first.
                RealmResults<MessageEntity> realmResults = realm.where(MessageEntity.class)
                        .equalTo("name", msgName)
                        .equalTo("deviceUDID", deviceUDID)
                        .equalTo("type", 0)
                        .notEqualTo("status", 4)
                        .lessThanOrEqualTo("createTime", currentTime)
                        .sort("createTime", Sort.ASCENDING)
                        .findAll();
                // When the oldest pending command is not the matched one, the matched command
                // takes over the oldest one's dataBegin. A timeout then restores the value from
                // before the whole run of commands. Example: pending commands A (dataBegin v1), B
                // and C, with this reply matching C; C's dataBegin becomes v1.
                if (realmResults != null && realmResults.size() > 0 && !localMessageEntity.getUuid().equals(realmResults.get(0).getUuid())) {
                    realm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            localMessageEntity.setDataBegin(realmResults.get(0).getDataBegin());
                        }
                    });
                }
                // Every command in that set is marked status 4, each in its own transaction, so
                // later replies for any of them are dropped by the check above.
                for (MessageEntity messageEntity : realmResults) {
                    realm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            messageEntity.setStatus(4);
                        }
                    });
                }

                // A command whose createTime is not earlier than now, for example after the clock
                // moved back, is not shown.
                if (currentTime - localMessageEntity.getCreateTime() <= 0) {
                    return false;
                }

                // A reply within 15000 ms of the command counts as in time. Example: command
                // created at 100000 ms; a reply at 108000 is 8000 ms old, so it is shown. A reply
                // at 120000 is 20000 ms old, so it goes to timeOutToReset.
                if (currentTime - localMessageEntity.getCreateTime() <= 15000) {
                    return true;
                }

                // A late reply is not shown as such. For the setting names timeOutToReset handles,
                // it posts the restored begin value instead.
                return timeOutToReset(msgName, localMessageEntity.getDataBegin(), bodyBean);
            } else {
                //已有同类型且时间戳更新的服务端消息时，丢弃当前消息
                RealmResults<MessageEntity> realmResults = realm.where(MessageEntity.class)
                        .equalTo("name", msgName)
                        .greaterThan("serverTimestamp", serverTimestamp)
                        .equalTo("type", 1)
                        .equalTo("deviceUDID", deviceUDID)
                        .findAll();
                if (realmResults == null || realmResults.size() == 0) {
                    //显示请求
                    return true;
                }
            }
            // Reached only when a newer server message of the same kind exists.
            return false;
        }
    }

    /**
     * For setting messages, writes the given begin value into the reply's device status and posts
     * the usual status event, so the UI shows the earlier setting. It returns false so the caller
     * does not also show the late reply. Names with no case here return true and are shown
     * normally. Both dataBean and device_status are used without null checks.
     */
    private boolean timeOutToReset(String msgName, String value, ReceivedMsgBodyBean.BodyBean bodyBean) {
        ReceivedMsgBodyBean.BodyBean.DataBean dataBean = bodyBean.getData();
        ReceivedMsgBodyBean.BodyBean.DataBean.DeviceStatusBean deviceStatus = dataBean.getDevice_status();
        switch (msgName) {
            case "LightMode":
                //亮度模式
                Log.d(TAG, "亮度模式__超时");
                // value is the dataBegin of the matched local command, as passed in by
                // checkMessage.
                deviceStatus.setLight_mode(value);
                EventBus.getDefault().post(new ATCheckDeviceIsOnlineEvent(EventType.LIGHT_MODE, bodyBean.getDevice_uuid(), deviceStatus));
                break;
            case "LightSwitch":
                //开关灯
                Log.d(TAG, "开关灯__超时");
                deviceStatus.setLight_switch(value);
                EventBus.getDefault().post(new ATCheckDeviceIsOnlineEvent(EventType.LIGHT_SWITCH, bodyBean.getDevice_uuid(), deviceStatus));
                break;
            case "SPReminderSwitch":
                //坐姿开关
                Log.d(TAG, "坐姿开关__超时");
                deviceStatus.setSp_reminder_switch(value);
                EventBus.getDefault().post(new ATCheckDeviceIsOnlineEvent(EventType.SP_SWITCH, bodyBean.getDevice_uuid(), deviceStatus));
                break;
            case "SPReminderSensitivityLevel":
                //坐姿检测等级
                Log.d(TAG, "坐姿检测等级__超时");
                deviceStatus.setSp_reminder_sensitivity_level(value);
                EventBus.getDefault().post(new ATCheckDeviceIsOnlineEvent(EventType.SP_LEVEL, bodyBean.getDevice_uuid(), deviceStatus));
                break;
            case "SPReminderSensitivityVolume":
                //坐姿音量
                Log.d(TAG, "坐姿音量__超时");
                // The volume and the sedentary duration are stored as ints. A value that is not a
                // number makes parseInt throw NumberFormatException, which leaves channelRead0 and
                // ends in exceptionCaught.
                deviceStatus.setSp_reminder_sensitivity_volume(Integer.parseInt(value));
                EventBus.getDefault().post(new ATCheckDeviceIsOnlineEvent(EventType.SP_VOLUME, bodyBean.getDevice_uuid(), deviceStatus));
                break;
            case "SedentaryReminderSwitch":
                //设置久坐提醒开关
                Log.d(TAG, "设置久坐提醒开关__超时");
                deviceStatus.setSedentary_reminder_switch(value);
                EventBus.getDefault().post(new ATCheckDeviceIsOnlineEvent(EventType.SEDENTARY_REMINDER_SWITCH, bodyBean.getDevice_uuid(), deviceStatus));
                break;
            case "SedentaryReminderDuration":
                //设置久坐提醒间隔
                Log.d(TAG, "设置久坐提醒间隔__超时");
                deviceStatus.setSedentary_reminder_duration(Integer.parseInt(value));
                EventBus.getDefault().post(new ATCheckDeviceIsOnlineEvent(EventType.SEDENTARY_REMINDER_DURATION, bodyBean.getDevice_uuid(), deviceStatus));
                break;
            case "LightLevel":
                //亮度等级
                Log.d(TAG, "亮度等级变化__超时");
                deviceStatus.setLight_level(value);
                EventBus.getDefault().post(new ATCheckDeviceIsOnlineEvent(EventType.LIGHT_LEVEL, bodyBean.getDevice_uuid(), deviceStatus));
                break;
            case "ChangeLanguage":
                Log.d(TAG, "设置语言__超时");
                deviceStatus.setSystem_language(value);
                EventBus.getDefault().post(new ATCheckDeviceIsOnlineEvent(EventType.SYSTEM_LANGUAGE, bodyBean.getDevice_uuid(), deviceStatus));
                break;
            case "VideoCameraSwitch":
                Log.d(TAG, "切换摄像头__超时");
                // The camera case does not use value; it posts the camera reported in the reply.
                EventBus.getDefault().post(new VideoCameraEvent(EventType.VIDEO_CAMERA_SWITCH, bodyBean.getDevice_uuid(), dataBean.getVideo_camera()));
                break;
            case "SmartPowerSaving":
                Log.d(TAG, "设置智能省电__超时");
                deviceStatus.setSmart_power_saving_switch(value);
                EventBus.getDefault().post(new ATCheckDeviceIsOnlineEvent(EventType.SMART_POWER, bodyBean.getDevice_uuid(), deviceStatus));
                break;
            default:
                return true;
        }
        return false;
    }

    /**
     * 标记连接是否已断开
     */
    private AtomicBoolean inActive = new AtomicBoolean(true);

    /**
     * Clears the disconnected flag for the new connection, so the next channelInactive runs its
     * handling again.
     */
    @Override
    public void channelActive(ChannelHandlerContext ctx) throws Exception {
        super.channelActive(ctx);
        inActive.set(false);
        CZURLogUtilsKt.logI("channelActive.socket连接成功.inActive.get()=" + inActive.get());
    }

    /**
     * Runs on every inactive callback, but the flag lets only the first one after channelActive do
     * the disconnect work. The timeout service is stopped on every call, repeats included.
     */
    @Override
    public void channelInactive(ChannelHandlerContext ctx) throws Exception {
        super.channelInactive(ctx);
        ServiceUtils.stopService(CheckTimeOutService.class);

        //断线处理只执行一次
        if (!inActive.get()) {
            //标记为已经关闭
            inActive.set(true);

            CZURLogUtilsKt.logI("channelInactive.socket断线了.inActive.get()=" + inActive.get());

            //关闭channel
            ctx.channel().close();

            Context context = Utils.getApp().getApplicationContext();
            UserPreferences userPreferences = UserPreferences.getInstance(context);

            // The client's own channel reference is closed as well as the one in this context.
            CZURTcpClient.getInstance().closeChannel();

            //Starry，断线了，设备离线
            EventBus.getDefault().post(new StarryCommonEvent(EventType.STARRY_DEVICE_OFFLINE, ""));

            // Pauses the calling thread for one second after the offline event, before deciding on
            // a restart.
            Thread.sleep(1000);

            //用户有AuraMate设备且已登录时，重启netty服务并通知离线
            if (userPreferences.isHasAuraMate() && userPreferences.isUserLogin()) {
                // The service is restarted and the offline event posted only for a logged-in user
                // who owns a device; otherwise the connection stays down.
                NettyUtils.getInstance().restartNettyService();

                EventBus.getDefault().post(new AuraMateOfflineEvent(EventType.AURA_MATE_OFFLINE));
            }
        }
    }


    /**
     * 捕获异常
     */
    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) throws Exception {
        // super forwards the exception down the pipeline. Closing the context afterwards leads to
        // channelInactive, where the flag keeps the disconnect work to a single run.
        super.exceptionCaught(ctx, cause);
        cause.printStackTrace();
        ctx.close();
    }

    /**
     * Posts a task to the main thread after delay milliseconds. The task finishes every activity
     * above the main device screen and keeps that screen itself, which the false argument selects.
     * If that screen is not in the back stack, nothing happens.
     */
    private void backToMain(long delay) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (ActivityUtils.isActivityExistsInStack(AuraMateActivity.class)) {
                    ActivityUtils.finishToActivity(AuraMateActivity.class, false);
                }
            }
        }, delay);
    }

    //收到视频申请后，跳转1V1的activity
    private void openCameraAuraMate(Context context, String callId, String udid_from, boolean isCallFromAppAuraMate) {
        // Opens the pre-call screen for an incoming device call once the camera and microphone
        // permissions are granted. On Android 10 (API 29) and later, apps in the background are
        // restricted from starting activities, so in that case only an event is posted and no
        // screen opens.
        CZURLogUtilsKt.logI("ClientMessageHandler.openCamera.callId=" + callId + ",udidFrom=" + udid_from + ",isTransfer=" + isCallFromAppAuraMate);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !AppUtils.isAppForeground()) {
            CZURLogUtilsKt.logI("ClientMessageHandler.AuraMate.单独处理华为机型，放置后台的情况！");
            EventBus.getDefault().post(new StarryCommonEvent(EventType.AURAMATE_MESSAGE_CALL_VIDEO_IN_BACKGROUND, ""));
            return;
        }

        //判断权限是否授权
        PermissionUtils.permission("CAMERA", "MICROPHONE")
                .rationale(new PermissionUtils.OnRationaleListener() {
                    // When a rationale is due, a toast is shown and the permission request is made
                    // again.
                    @Override
                    public void rationale(UtilsTransActivity activity, PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                        ToastUtils.showShort(R.string.denied_camera);
                        shouldRequest.again(true);
                    }
                })
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        //全部同意
                        Intent intent = new Intent(context, AuraMatePreRemoteVideoActivity.class);
                        intent.putExtra("isCallIn", true);
                        intent.putExtra("isTransfer", isCallFromAppAuraMate);
                        intent.putExtra("callId", callId);
                        intent.putExtra("udidFrom", udid_from);
                        intent.putExtra("equipmentId", udid_from);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        ActivityUtils.startActivity(intent);
                    }

                    // A toast is shown when not all permissions are granted; the call screen is
                    // not opened.
                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        //未全部同意
                        ToastUtils.showShort(R.string.denied_camera);
                    }
                })
                .theme(new PermissionUtils.ThemeCallback() {
                    // Makes the permission request's activity full screen when it is created.
                    @Override
                    public void onActivityCreate(Activity activity) {
                        // Activity创建时设置全屏
                        ScreenUtils.setFullScreen(activity);
                    }
                })
                .request();
    }

    /**
     * Routes an incoming meeting call. It checks, in this order: already in a meeting, already
     * calling out, or in the background on Android 10 and later. Each of these cases posts an
     * event naming the caller and returns. Otherwise it opens the call-in screen with every call
     * field passed as an extra.
     */
    private void openCameraStarry(Context context, String callId, String userid_from, String udid_from, String nickname_from, String room, String room_name, String headImage, Boolean otherMeeting) {
        CZURLogUtilsKt.logI("ClientMessageHandler.openCameraStarry.callId=" + callId + ",userid_from=" + userid_from + ",udid_from=" + udid_from + ",nickname_from=" + nickname_from + ",room=" + room + ",room_name=" + room_name + ",headImage=" + headImage + ",otherMeeting=" + otherMeeting);
        // Boolean.TRUE.equals treats a null LiveData value as not in a meeting.
        if (Boolean.TRUE.equals(MeetingModel.isInMeeting.getValue())) {
            EventBus.getDefault().post(new StarryCommonEvent(EventType.STARRY_MESSAGE_CALL_VIDEO_IN_MEETING, nickname_from));
            return;
        }
        if (MeetingModel.isCallingOutMeeting) {
            EventBus.getDefault().post(new StarryCommonEvent(EventType.STARRY_MESSAGE_CALL_VIDEO_CALLING_MEETING, nickname_from));
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !AppUtils.isAppForeground()) {
            CZURLogUtilsKt.logI("ClientMessageHandler.StarryMeeting.单独处理华为机型，放置后台的情况！");
            EventBus.getDefault().post(new StarryCommonEvent(EventType.STARRY_MESSAGE_CALL_VIDEO_IN_BACKGROUND, nickname_from));
            return;
        }

        Intent intent = new Intent(context, StarryCallInActivity.class);
        intent.putExtra("isCallIn", true);
        intent.putExtra("callId", callId);
        intent.putExtra("useridFrom", userid_from);
        intent.putExtra("udidFrom", udid_from);
        intent.putExtra("nicknameFrom", nickname_from);
        intent.putExtra("Room", room);
        intent.putExtra("roomName", room_name);
        intent.putExtra("headImage", headImage);
        intent.putExtra("otherMeeting", otherMeeting);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ActivityUtils.startActivity(intent);
    }
}
