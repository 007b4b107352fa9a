/*
 * Edits an integer version number stored under the key "version" in the private "version_sp"
 * preferences file. The label shows the stored value, or 1 if none has been saved. Confirming
 * saves the value and closes the dialog only when the input parses as an int.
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

public class VersionEditDialog extends Dialog {

    private TextView tv_current_version;
    private EditText et_version;
    private Button btn_ensure;
    private SharedPreferences sharedPreferences;

    public VersionEditDialog(@NonNull Context context) {
        super(context);
    }

    public VersionEditDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected VersionEditDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_version_edit);
        tv_current_version = findViewById(R.id.tv_current_version);
        et_version = findViewById(R.id.et_version);
        btn_ensure = findViewById(R.id.btn_ensure);

        sharedPreferences = getContext().getSharedPreferences("version_sp", Context.MODE_PRIVATE);

        // The number follows the label text directly with no space.
        tv_current_version.setText("当前版本" + sharedPreferences.getInt("version", 1));
        btn_ensure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input shows a prompt and keeps the dialog open.
                if(TextUtils.isEmpty(et_version.getText().toString())){
                    ToastUtils.showShort("输入版本号");
                }else{
                    try {
                        // "3" is saved as 3 and then the dialog closes. "3.1" or a value beyond
                        // the int range, such as "99999999999", throws NumberFormatException. In
                        // that case the prompt shows again and nothing is saved.
                        sharedPreferences.edit().putInt("version" ,Integer.parseInt(et_version.getText().toString())).apply();
                        dismiss();
                    } catch (NumberFormatException e) {
                        ToastUtils.showShort("输入版本号");
                    }
                }
            }
        });

    }
}
