/*
 * Keeps one TCP connection to the message server and sends device commands over it. Each command
 * method builds a CZMessage through MessageFactory and passes it to validateMsgAndFormat. That
 * method writes the message when the channel is live; otherwise it queues the message and asks for
 * NettyService to start. connect opens the channel on a new thread, using the host and port from
 * the ip_port_sp preferences, and then replays queued messages no older than 10 seconds. Written
 * messages are stored in Realm, and older matching records get status 4. The isConnected and
 * isConnecting flags, shared across threads, gate connecting and sending.
 */
package com.meldenix.cloud.netty.core;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ServiceUtils;
import com.blankj.utilcode.util.Utils;
import com.meldenix.cloud.entity.realm.MessageEntity;
import com.meldenix.cloud.netty.Config;
import com.meldenix.cloud.netty.bean.CZMessage;
import com.meldenix.cloud.netty.observer.CheckTimeOutService;
import com.meldenix.cloud.netty.observer.NettyService;
import com.meldenix.cloud.netty.observer.NettyUtils;
import com.meldenix.cloud.preferences.UserPreferences;
import com.meldenix.czurutils.log.CZURLogUtilsKt;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelOption;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.nio.NioSocketChannel;
import io.netty.handler.timeout.IdleStateHandler;
import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class CZURTcpClient {

    /**
     * Null means there is no open connection, so sends are queued instead of written; it is
     * assigned only after a successful connect.
     */
    private Channel channel;

    /**
     * Replaced on every connect attempt after the previous group is shut down; it is non-null
     * whenever channel is set.
     */
    private NioEventLoopGroup group;

    //记录发送失败的消息
    private List<CZMessage> unSendMessageList=Collections.synchronizedList(new ArrayList<>());

    /**
     * True only between a successful connect and closeChannel or a failed attempt; sending also
     * requires the channel to be active.
     */
    private AtomicBoolean isConnected=new AtomicBoolean(false);
    /**
     * Makes connect return early while an attempt is running; every outcome of an attempt resets
     * it.
     */
    private AtomicBoolean isConnecting=new AtomicBoolean(false);

    /**
     * Returns the flag object itself, so callers can read or change the shared state directly.
     */
    public AtomicBoolean getIsConnected() {
        return isConnected;
    }

    public AtomicBoolean getIsConnecting() {
        return isConnecting;
    }

    /**
     * Each handler is removed only while it is still in the pipeline, because Netty's remove(Class)
     * throws when one is missing. Without a channel, only the two flags are reset.
     */
    public void closeChannel(){

        if(channel != null) {
            if (channel.pipeline().get(ClientMessageHandler.class) != null) {
                channel.pipeline().remove(ClientMessageHandler.class);
            }
            if (channel.pipeline().get(HeartbeatNewHandler.class) != null) {
                channel.pipeline().remove(HeartbeatNewHandler.class);
            }
            if (channel.pipeline().get(IdleStateHandler.class) != null) {
                channel.pipeline().remove(IdleStateHandler.class);
            }
            // Closing the channel is followed by shutting down its loop and the group, so no
            // connection threads stay running.
            channel.close();
            channel.eventLoop().shutdownGracefully();
            CZURLogUtilsKt.logE("App service主动断开socket");
            // Cleared so later sends see no channel and queue their messages.
            channel = null;
            group.shutdownGracefully();
        }
        // Reset even when there is no channel, so a stale isConnecting cannot block the next
        // connect call.
        isConnected.set(false);
        isConnecting.set(false);
    }

    /**
     * Private, so the holder class is the only source of the client.
     */
    private CZURTcpClient() {

    }

    public static CZURTcpClient getInstance() {
        return CZURTcpClient.CZURTcpClientInstance.INSTANCE;
    }

    /**
     * The instance is created on the first getInstance call, and class initialization makes that
     * creation thread-safe.
     */
    private static class CZURTcpClientInstance {
        private static final CZURTcpClient INSTANCE = new CZURTcpClient();
    }

    /**
     * The synchronized modifier plus the isConnecting check mean overlapping calls start at most
     * one connect thread until the flag is cleared.
     */
    public synchronized void connect() {
        //正常情况
        if(isConnecting.get()){
            return;
        }
        isConnecting.set(true);
        // Runs off the caller's thread because sync() below blocks until the connect attempt
        // completes.
        new Thread("client-Netty") {
            @Override
            public void run() {
                super.run();
                // Shuts down the group left by an earlier attempt before a new one is created.
                if (group != null) {
                    group.shutdownGracefully();
                }
                group = new NioEventLoopGroup(8);
                Bootstrap bootstrap = new Bootstrap()
                        .group(group)  // 注册线程池
                        .option(ChannelOption.TCP_NODELAY, true)  // 配置TCP参数，能够无延迟，高实时的进行数据通信
                        .option(ChannelOption.SO_KEEPALIVE, true)  // 开启TCP心跳机制，保活
                        .channel(NioSocketChannel.class)
                        .handler(CZURClientInitializer.getInstance()); // 自定义客户端的初始化方法
                try {
                    // A stored ip and port take precedence; Config.ADDRESS and Config.PORT are
                    // used only when the keys are absent.
                    SharedPreferences ip_port_sp = Utils.getApp().getApplicationContext().getSharedPreferences("ip_port_sp", Context.MODE_PRIVATE);
                    String ip = ip_port_sp.getString("ip", Config.ADDRESS);
                    int port = ip_port_sp.getInt("port", Config.PORT);
                    // The listener runs when the attempt completes. sync() waits for the same
                    // attempt and rethrows a failure into the catch below, so a failed attempt
                    // also goes through that cleanup.
                    bootstrap.connect(ip, port).addListener(new ChannelFutureListener() {
                        @Override
                        public void operationComplete(ChannelFuture channelFuture) throws Exception {
                            if (channelFuture.isSuccess()) {
                                channel = channelFuture.channel();
                                CZURLogUtilsKt.logD("socket连接成功");
                                isConnected.set(true);
                                isConnecting.set(false);
                                //把未发送的消息发出去，
                                long currentTimeMillis = System.currentTimeMillis();
                                // Iterates a copy so that removals from the shared list, here or
                                // by write listeners, cannot disturb the loop.
                                Iterator<CZMessage> iterator = new ArrayList<>(unSendMessageList).iterator();
                                while (iterator.hasNext()) {
                                    CZMessage unSendMessage = iterator.next();
                                    //只发送10秒以内的未发送的消息，更早的丢弃。
                                    if (currentTimeMillis - unSendMessage.getMessageEntity().getCreateTime() <= 10 * 1000) {
                                        // Goes through the normal send path, which removes the
                                        // message from the queue only when the write succeeds.
                                        validateMsgAndFormat(unSendMessage);
                                        // Spaces resends one second apart, so replaying n messages
                                        // takes about n seconds.
                                        Thread.sleep(1 * 1000);
                                    } else {
                                        unSendMessageList.remove(unSendMessage);
                                    }

                                }
                            } else {
                                // Waits five seconds, then clears isConnecting and asks for the
                                // service to start again.
                                CZURLogUtilsKt.logD("socket连接失败");
                                isConnected.set(false);
                                Thread.sleep(5000);
                                CZURLogUtilsKt.logD("5秒后重连");
                                // Cleared only after the delay, so connect calls made during the
                                // wait return early.
                                isConnecting.set(false);
                                startNettyService();
                            }
                        }
                    }).sync();
                } catch (Exception e) {
                    // Any failure, including a failed connect rethrown by sync(), resets both
                    // flags and drops the channel so the next connect starts fresh.
                    e.printStackTrace();
                    group.shutdownGracefully();
                    isConnected.set(false);
                    isConnecting.set(false);
                    channel = null;
                }
            }
        }.start();
    }

    /**
     * Entry point for a message that is already built; it takes the same queue-or-write path as
     * every command method.
     */
    public void commonMessage(CZMessage czMessage) {
        validateMsgAndFormat(czMessage);
    }

    /**
     * Each command method from here on builds its message with the matching MessageFactory call
     * and sends it through validateMsgAndFormat; they differ only in the factory call and its
     * arguments.
     */
    public void registerAppOnline(Context context){
        commonMessage(MessageFactory.registerAppOnlineMessage(context));
    }

    public void deviceCheckIsOnline(Context context,String deviceUDID) {
        commonMessage(MessageFactory.checkIsOnlineMessage(context, deviceUDID));
    }

    public void smartPowerSwitch(Context context,String deviceUDID,String msgId,String messageInfo){
        commonMessage(MessageFactory.smartPowerSwitch(context, deviceUDID,msgId,messageInfo));
    }

    public void sedentaryReminderSwitch(Context context,String deviceUDID,String msgId,String messageInfo){
        commonMessage(MessageFactory.sedentaryReminderSwitch(context, deviceUDID,msgId,messageInfo));
    }

    public void sedentaryReminderDuration(Context context,String deviceUDID,String msgId,String messageInfo){
        commonMessage(MessageFactory.sedentaryReminderDuration(context, deviceUDID,msgId,messageInfo));
    }

    public void lightSwitch(Context context,String deviceUDID,String msgId,String messageInfo){
        commonMessage(MessageFactory.lightSwitchMessage(context, deviceUDID,msgId,messageInfo));
    }

    public void lightLevel(Context context,String deviceUDID,String msgId,String messageInfo) {
        validateMsgAndFormat(MessageFactory.lightLevelMessage(context, deviceUDID,msgId,messageInfo));
    }

    public void lightMode(Context context,String deviceUDID,String msgId,String messageInfo) {
        validateMsgAndFormat(MessageFactory.lightModeMessage(context, deviceUDID,msgId,messageInfo));
    }

    public void volumeLevel(Context context,String deviceUDID,String msgId,String messageInfo){
        validateMsgAndFormat(MessageFactory.volumeLevelMessage(context,deviceUDID,msgId,messageInfo));
    }

    public void sittingPositionSensitivity(Context context,String deviceUDID,String msgId,String messageInfo){
        validateMsgAndFormat(MessageFactory.positionSensitivityMessage(context,deviceUDID,msgId,messageInfo));
    }

    public void sittingPositionSensitivitySwitch(Context context,String deviceUDID,String msgId,String messageInfo){
        validateMsgAndFormat(MessageFactory.positionSensitivitySwitchMessage(context,deviceUDID,msgId,messageInfo));
    }

    public void sittingWrongSitSwitch(Context context,String deviceUDID,String msgId,String messageInfo){
        validateMsgAndFormat(MessageFactory.wrongSitSwitchMessage(context,deviceUDID,msgId,messageInfo));
    }

    public void videoRequest(Context context,String deviceUDID) {
        validateMsgAndFormat(MessageFactory.videoRequestMessage(context, deviceUDID));
    }

    public void videoRequestSecond(Context context,String deviceUDID,int sourceType, String msgId,String messageInfo) {
        validateMsgAndFormat(MessageFactory.videoRequestSecondMessage(context, deviceUDID,sourceType,msgId,messageInfo));
    }

    public void appReadyForVideo(Context context,String deviceUDID,String messageInfo) {
        validateMsgAndFormat(MessageFactory.appReadyForVideo(context, deviceUDID,messageInfo));
    }

    public void deviceReadyForVideo(Context context,String deviceUDID,String messageInfo) {
        validateMsgAndFormat(MessageFactory.deviceReadyForVideo(context, deviceUDID,messageInfo));
    }

    public void unbindDevice(Context context,String deviceUDID) {
        validateMsgAndFormat(MessageFactory.unbindDevice(context, deviceUDID));
    }

    public void transferDevice(Context context,String deviceUDID) {
        validateMsgAndFormat(MessageFactory.transferDevice(context, deviceUDID));
    }

    public void noticeRelationShipChange(Context context,String deviceUDID) {
        validateMsgAndFormat(MessageFactory.noticeRelationShipChange(context, deviceUDID));
    }

    public void sittingPositionCalibrate(Context context,String deviceUDID,String msgId) {
        validateMsgAndFormat(MessageFactory.sittingPositionCalibrateMessage(context, deviceUDID,msgId));
    }

    public void sittingPositionPhoto(Context context,String deviceUDID) {
        validateMsgAndFormat(MessageFactory.sittingPositionPhotoMessage(context, deviceUDID));
    }

    public void switchCamera(Context context,String deviceUDID) {
        validateMsgAndFormat(MessageFactory.videoSwitchCameraMessage(context, deviceUDID));
    }

    public void changeLanguage(Context context,String deviceUDID,String messageInfo) {
        validateMsgAndFormat(MessageFactory.changeDeviceLanguage(context, deviceUDID,messageInfo));
    }

    public void updateFw(Context context,String deviceUDID) {
        validateMsgAndFormat(MessageFactory.updateFw(context, deviceUDID));
    }

    public void needCheckOTAUpdate(Context context,int mHasUpdate,String deviceUDID) {
        validateMsgAndFormat(MessageFactory.needCheckOTAUpdate(context, mHasUpdate,deviceUDID));
    }

    public void checkVideoRequestActive(Context context, String deviceUDID, String messageInfo){
        validateMsgAndFormat(MessageFactory.checkVideoRequestActive(context, deviceUDID,messageInfo));
    }

    public void videoRequestCancel(Context context,String deviceUDID){
        validateMsgAndFormat(MessageFactory.videoRequestCancel(context, deviceUDID));
    }

    public void videoCancel(Context context, String deviceUDID, String messageId) {
        validateMsgAndFormat(MessageFactory.videoCancel(context, deviceUDID,messageId));
    }

    public void hdView(Context context, String deviceUUID) {
        validateMsgAndFormat(MessageFactory.hdImage(context, deviceUUID));
    }

    public void hdVideo(Context context, String deviceUUID, String messageInfo){
        validateMsgAndFormat(MessageFactory.hdVideo(context,deviceUUID,messageInfo));
    }

    public void stopRecordVideo(Context context, String deviceUDID, String messageId){
        validateMsgAndFormat(MessageFactory.stopRecordVideo(context,deviceUDID,messageId));
    }

    public void startRecordVideo(Context context,String deviceUDID,String messageId){
        validateMsgAndFormat(MessageFactory.startRecordVideo(context,deviceUDID,messageId));
    }

    public void hdViewSave(Context context, String deviceUUID) {
        validateMsgAndFormat(MessageFactory.hdViewSave(context, deviceUUID));
    }

    public void hdViewSaveV2(Context context, String deviceUUID,String messageId,String messageInfo) {
        validateMsgAndFormat(MessageFactory.hdViewSaveV2(context, deviceUUID,messageId,messageInfo));
    }

    //validate message, then send if connected. otherwise,save to unSendList and start the service
    private void validateMsgAndFormat(CZMessage czMessage) {
        // The connection counts as down if there is no channel, the channel is inactive, or the
        // flag is unset; in that case the message is queued instead of written.
        if (channel == null || (!channel.isActive()) || (!isConnected.get())) {
            // A message that fails validation is neither queued nor sent, but the service start
            // below still runs.
            if (MessageFactory.validateMessageInfo(czMessage)) {
                unSendMessageList.add(czMessage);
            }
            // 开始连接，发送
            if(!isConnecting.get() && !isConnected.get()){
                startNettyService();
            }
            // Runs on every send made while disconnected; startNettyService returns without acting
            // when NettyService is already running or when its network and preference checks fail.
            startNettyService();
        } else {
            if (MessageFactory.validateMessageInfo(czMessage)) {
                // formatJsonResponse produces the string that the pipeline's UTF-8 StringEncoder
                // turns into bytes.
                channel.writeAndFlush(CZMessage.formatJsonResponse(czMessage)).addListener(new ChannelFutureListener() {
                    @Override
                    public void operationComplete(ChannelFuture channelFuture) throws Exception {
                        // A successful write removes the message from the retry queue, starts the
                        // timeout-check service if it is not running, and stores the message.
                        if (channelFuture.isSuccess()) {
                            unSendMessageList.remove(czMessage);
                            if (!ServiceUtils.isServiceRunning(CheckTimeOutService.TAG)) {
                                Context context = Utils.getApp().getApplicationContext();
                                context.startForegroundService(new Intent(context, CheckTimeOutService.class));
                            }
                            insertMessageToDb(czMessage.getMessageEntity());
                        } else {
                            // A failed write puts the message in the queue, where it is retried on
                            // the next successful connect if it is still within 10 seconds.
                            unSendMessageList.add(czMessage);
                        }
                    }
                });
            }
        }
    }


    /**
     * Runs on its own thread; the try-with-resources closes the Realm instance that thread opens.
     */
    private void insertMessageToDb(MessageEntity messageEntity) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try (Realm realm = Realm.getDefaultInstance()) {
                    long currentTimeMillis = System.currentTimeMillis();
                    // createTime is overwritten with the storage time. The query below uses
                    // lessThan on that same value, so the new record is excluded: stored at 1,000
                    // ms, records at 999 ms match but the new one does not.
                    messageEntity.setCreateTime(currentTimeMillis);
                    realm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            realm.copyToRealm(messageEntity);
                        }
                    });
                    //同一设备、同名的更早消息，状态改为4
                    RealmResults<MessageEntity> realmResults = realm.where(MessageEntity.class).notEqualTo("status", 4).equalTo("type", 0).lessThan("createTime", currentTimeMillis).equalTo("deviceUDID", messageEntity.getDeviceUDID()).equalTo("name", messageEntity.getName()).findAll();
                    // One transaction per record; isValid skips records that were deleted after
                    // the query ran.
                    for (final MessageEntity entity : realmResults) {
                        realm.executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                if (entity.isValid()) {
                                    entity.setStatus(4);
                                }

                            }
                        });
                    }
                }
            }
        }).start();

    }

    /**
     * Starts NettyService only when it is not already running, the network is connected, and both
     * isUserLogin and isHasAuraMate are true.
     */
    private void startNettyService() {
        if(ServiceUtils.isServiceRunning(NettyService.class)){
            return;
        }
        UserPreferences userPreferences = UserPreferences.getInstance(Utils.getApp().getApplicationContext());
        if (NetworkUtils.isConnected() && userPreferences.isUserLogin() && userPreferences.isHasAuraMate()) {
            if(ServiceUtils.isServiceRunning(NettyService.class)){
                return;
            }
            CZURLogUtilsKt.logI("CZURTcpClient.startNettyService.NettyService.class");
            NettyUtils.getInstance().startNettyService();
        }
    }

    public void starryMeetingCMD(CZMessage czMessage) {
        validateMsgAndFormat(czMessage);
    }

}
