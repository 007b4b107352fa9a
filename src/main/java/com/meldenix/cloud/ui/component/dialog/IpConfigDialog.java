/*
 * Lets the user override the host and port used by the TCP client, or reset them to the Config
 * defaults. The values live in the private "ip_port_sp" preferences file under the keys "ip" and
 * "port". Each button reconnects the client and posts an AURA_MATE_CHANGED event.
 */
package com.meldenix.cloud.ui.component.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.meldenix.cloud.R;
import com.meldenix.cloud.event.AuraMateOperateEvent;
import com.meldenix.cloud.event.EventType;
import com.meldenix.cloud.netty.Config;
import com.meldenix.cloud.netty.core.CZURTcpClient;

import org.greenrobot.eventbus.EventBus;

public class IpConfigDialog extends Dialog {

    private EditText et_ip, et_port;
    private TextView tv_current_ip, tv_current_port;
    private Button btn_ensure, btn_reset;
    private SharedPreferences sharedPreferences;

    public IpConfigDialog(@NonNull Context context) {
        super(context);
    }

    public IpConfigDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected IpConfigDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_ip_edit);
        tv_current_ip = findViewById(R.id.tv_current_ip);
        et_ip = findViewById(R.id.et_ip);
        tv_current_port = findViewById(R.id.tv_current_port);
        et_port = findViewById(R.id.et_port);
        btn_ensure = findViewById(R.id.btn_ensure);
        btn_reset = findViewById(R.id.btn_reset);

        // With no stored value, the labels fall back to Config.ADDRESS and Config.PORT.
        sharedPreferences = getContext().getSharedPreferences("ip_port_sp", Context.MODE_PRIVATE);

        tv_current_ip.setText("当前IP:  " + sharedPreferences.getString("ip", Config.ADDRESS));
        tv_current_port.setText("当前PORT:  " + sharedPreferences.getInt("port", Config.PORT));

        btn_ensure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field leaves its stored value as it is. The port is saved before the
                // IP, so a bad port stops the click before the IP is written.
                if (!TextUtils.isEmpty(et_port.getText().toString())) {
                    // A port that is not a decimal int saves neither field and keeps the dialog open.
                    try {
                        sharedPreferences.edit().putInt("port", Integer.parseInt(et_port.getText().toString())).apply();
                    } catch (NumberFormatException e) {
                        return;
                    }
                }
                if (!TextUtils.isEmpty(et_ip.getText().toString())) {
                    sharedPreferences.edit().putString("ip", et_ip.getText().toString()).apply();
                }
                dismiss();
                ToastUtils.showLong("正在重连...");
                // The old channel is closed before connect is called, so the client does not
                // reconnect over a live connection. The dialog has already been dismissed by this
                // point.
                CZURTcpClient.getInstance().closeChannel();
                CZURTcpClient.getInstance().connect();
                // 刷新Mate
                EventBus.getDefault().post(new AuraMateOperateEvent(EventType.AURA_MATE_CHANGED, ""));
            }
        });

        btn_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The labels show the defaults straight away because clear() removes both keys.
                // apply() updates the in-memory preferences at once and writes them to disk later.
                tv_current_ip.setText("当前IP:  " + Config.ADDRESS);
                tv_current_port.setText("当前PORT:  " + Config.PORT);
                sharedPreferences.edit().clear().apply();
                ToastUtils.showLong("正在重连...");
                CZURTcpClient.getInstance().closeChannel();
                CZURTcpClient.getInstance().connect();
                // The reconnect starts at once, but the dialog closes and the event is posted only
                // 2000 ms later, on the button's message queue.
                btn_reset.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        IpConfigDialog.this.dismiss();
                        // 刷新Mate
                        EventBus.getDefault().post(new AuraMateOperateEvent(EventType.AURA_MATE_CHANGED, ""));
                    }
                }, 2000);

            }
        });

    }
}
