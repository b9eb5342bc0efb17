/*
 * Inflates the payment keypad and wires its buttons to a six-digit buffer: digit keys append,
 * delete removes the last digit, and cancel clears the buffer and calls onCancelPay. Every change
 * redraws the six cells as dots. When the sixth digit arrives, the buffer is copied and cleared,
 * and only then is the copy passed to onSurePay. Callers get a fresh keypad from getInstance and
 * place getView() in their own dialog.
 */
package com.belvoro.xiuzheng.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.belvoro.xiuzheng.R;

/**
 * 支付密码键盘: 六位数字密码, 输满六位即回调 onSurePay; 取消回调 onCancelPay
 */
public class KeyboardView {

    private static final int LENGTH = 6;
    /**
     * Position i must hold key i's id, because the constructor turns each index into the digit
     * that key types.
     */
    private static final int[] KEY_IDS = {R.id.kb_key_0, R.id.kb_key_1, R.id.kb_key_2, R.id.kb_key_3, R.id.kb_key_4,
            R.id.kb_key_5, R.id.kb_key_6, R.id.kb_key_7, R.id.kb_key_8, R.id.kb_key_9};
    private static final int[] CELL_IDS = {R.id.kb_pwd_1, R.id.kb_pwd_2, R.id.kb_pwd_3, R.id.kb_pwd_4, R.id.kb_pwd_5,
            R.id.kb_pwd_6};

    private View view;
    private TextView[] cells = new TextView[LENGTH];
    private StringBuilder password = new StringBuilder();
    private OnPayListener listener;

    /** 每次调用都生成新的键盘 */
    public static KeyboardView getInstance(Context context, OnPayListener listener) {
        return new KeyboardView(context, listener);
    }

    private KeyboardView(Context context, OnPayListener listener) {
        this.listener = listener;
        // Inflated without a parent, so the container the caller adds it to supplies the layout
        // params.
        view = LayoutInflater.from(context).inflate(R.layout.dialog_keyboard, null);
        for (int i = 0; i < LENGTH; i++) {
            cells[i] = (TextView) view.findViewById(CELL_IDS[i]);
        }
        for (int i = 0; i < KEY_IDS.length; i++) {
            // Captured once per key, so key 5 always appends "5".
            final String digit = String.valueOf(i);
            view.findViewById(KEY_IDS[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    input(digit);
                }
            });
        }
        view.findViewById(R.id.kb_key_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delete on an empty buffer does nothing.
                if (password.length() > 0) {
                    password.deleteCharAt(password.length() - 1);
                    showCells();
                }
            }
        });
        view.findViewById(R.id.kb_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                password.setLength(0);
                showCells();
                KeyboardView.this.listener.onCancelPay();
            }
        });
    }

    private void input(String digit) {
        // Ignores input once six digits are held, although the sixth digit normally clears the
        // buffer at once.
        if (password.length() >= LENGTH) {
            return;
        }
        password.append(digit);
        showCells();
        if (password.length() == LENGTH) {
            // 清空后回调, 密码错误时可以重新输入
            String pwd = password.toString();
            password.setLength(0);
            showCells();
            listener.onSurePay(pwd);
        }
    }

    private void showCells() {
        for (int i = 0; i < LENGTH; i++) {
            // With 3 digits typed, cells 0 to 2 show a dot and cells 3 to 5 are blank.
            cells[i].setText(i < password.length() ? "●" : "");
        }
    }

    public View getView() {
        return view;
    }

    public interface OnPayListener {
        void onSurePay(String password);

        void onCancelPay();
    }
}
