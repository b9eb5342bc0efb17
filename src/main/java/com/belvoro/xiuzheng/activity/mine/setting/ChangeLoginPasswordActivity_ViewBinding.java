/*
 * Binds the views of ChangeLoginPasswordActivity: the constructor looks up the three password
 * inputs and the confirm text view by id under a root view, stores them in the activity's fields,
 * and routes confirm taps to onViewClicked. unbind reverses this and may be called only once per
 * binding.
 */
package com.belvoro.xiuzheng.activity.mine.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.xiuzheng.R;

public class ChangeLoginPasswordActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; null after unbind, which is how a second unbind is detected.
     */
    private ChangeLoginPasswordActivity target;

    /**
     * Kept so unbind can detach the click listener without looking the view up again.
     */
    private View viewConfirm;

    @UiThread
    public ChangeLoginPasswordActivity_ViewBinding(ChangeLoginPasswordActivity target) {
        // Uses the window's decor view as the root, so every id is searched across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangeLoginPasswordActivity_ViewBinding(final ChangeLoginPasswordActivity target, View source) {
        this.target = target;

        target.etChangeLoginPasswordOld =
                Utils.findRequiredViewAsType(source, R.id.et_changeLoginPassword_old, "field"
                        + " 'etChangeLoginPasswordOld'", EditText.class);
        target.etChangeLoginPasswordNew =
                Utils.findRequiredViewAsType(source, R.id.et_changeLoginPassword_new, "field"
                        + " 'etChangeLoginPasswordNew'", EditText.class);
        target.etChangeLoginPasswordSure =
                Utils.findRequiredViewAsType(source, R.id.et_changeLoginPassword_sure, "field"
                        + " 'etChangeLoginPasswordSure'", EditText.class);
        // Found as a plain View first because it serves both the field and the click listener; the
        // cast to TextView follows on the next statement.
        View view = Utils.findRequiredView(source, R.id.tv_changeLoginPassword_confirm, "field " +
                "'tvChangeLoginPasswordConfirm' and method 'onViewClicked'");
        target.tvChangeLoginPasswordConfirm = Utils.castView(view, R.id.tv_changeLoginPassword_confirm,
                "field 'tvChangeLoginPasswordConfirm'", TextView.class);
        this.viewConfirm = view;
        // DebouncingOnClickListener drops further clicks that arrive before the current click has
        // been handled, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangeLoginPasswordActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the views are nulled, so any call after this point fails at the check
        // above.
        this.target = null;

        target.etChangeLoginPasswordOld = null;
        target.etChangeLoginPasswordNew = null;
        target.etChangeLoginPasswordSure = null;
        target.tvChangeLoginPasswordConfirm = null;

        // Removing the listener drops the anonymous class's reference to the activity held by the
        // view.
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
    }
}
