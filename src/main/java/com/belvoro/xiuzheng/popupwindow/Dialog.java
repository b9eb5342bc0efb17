/*
 * Builds, wires and shows a title-less confirm dialog entirely in its constructor, so creating one
 * is enough to display it. The message and the confirm label come from the arguments; the cancel
 * label stays as the layout sets it.
 */
package com.belvoro.xiuzheng.popupwindow;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.belvoro.xiuzheng.R;

/**
 * 确认对话框: 创建即显示; 点确认按钮关闭并回调, 点取消只关闭
 */
public class Dialog extends android.app.Dialog {

    public Dialog(Context context, String confirmText, String message, final setOnDialogClickListener listener) {
        // Because the constructor calls show(), the context must be able to host a window at that
        // moment, such as a running Activity.
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_confirm);
        TextView messageTv = (TextView) findViewById(R.id.dialog_confirm_message);
        TextView cancelTv = (TextView) findViewById(R.id.dialog_confirm_cancel);
        TextView okTv = (TextView) findViewById(R.id.dialog_confirm_ok);
        messageTv.setText(message);
        okTv.setText(confirmText);
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        okTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing before the callback means a listener that opens another dialog or
                // finishes the Activity runs with this one already closed.
                dismiss();
                // A null listener is allowed; the confirm button then only closes the dialog, like
                // cancel.
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
        show();
    }

    public interface setOnDialogClickListener {
        void onClick(View v);
    }
}
