/*
 * Fills RegisterActivity's ten view fields. Five are inputs: phone, code, the two password entries
 * and the recommend code. The other five are clickable views that all forward to OnClick: the
 * get-code text, the identity row, the agreement image, the agreement text and the confirm button.
 * unbind clears every field, then removes the five listeners through the views this binding kept.
 */
package com.belvoro.xiuzheng.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.xiuzheng.R;

/**
 * Binds the register form and sends clicks on its buttons, the identity row and the
 * agreement tick to OnClick.
 */
public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * Each view field here mirrors one clickable activity field, so its listener can still be
   * removed after that field is nulled.
   */
  private View viewRegisterGetCode;

  private View viewRegisterCheckIdentity;

  private View viewRegisterCheckAgreement;

  private View viewRegisterAgreement;

  private View viewRegisterOk;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the root, so RegisterActivity must have its layout set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // Lookups run one after another, and a missing id throws at that lookup, so the fields after
    // it stay unset.
    target.registerPhoneNumber = Utils.findRequiredViewAsType(source, R.id.register_phoneNumber, "field 'registerPhoneNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_get_code, "field 'registerGetCode' and method 'OnClick'");
    target.registerGetCode = Utils.castView(view, R.id.register_get_code, "field 'registerGetCode'", TextView.class);
    viewRegisterGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.registerCode = Utils.findRequiredViewAsType(source, R.id.register_code, "field 'registerCode'", EditText.class);
    target.registerPass = Utils.findRequiredViewAsType(source, R.id.register_pass, "field 'registerPass'", EditText.class);
    target.registerPass2 = Utils.findRequiredViewAsType(source, R.id.register_pass2, "field 'registerPass2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_check_identity, "field 'registerCheckIdentity' and method 'OnClick'");
    target.registerCheckIdentity = Utils.castView(view, R.id.register_check_identity, "field 'registerCheckIdentity'", TextView.class);
    viewRegisterCheckIdentity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_check_agreement, "field 'registerCheckAgreement' and method 'OnClick'");
    // The agreement tick is cast to ImageView, while the other four clickable views are TextViews.
    target.registerCheckAgreement = Utils.castView(view, R.id.register_check_agreement, "field 'registerCheckAgreement'", ImageView.class);
    viewRegisterCheckAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_agreement, "field 'registerAgreement' and method 'OnClick'");
    target.registerAgreement = Utils.castView(view, R.id.register_agreement, "field 'registerAgreement'", TextView.class);
    viewRegisterAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_ok, "field 'registerOk' and method 'OnClick'");
    target.registerOk = Utils.castView(view, R.id.register_ok, "field 'registerOk'", TextView.class);
    viewRegisterOk = view;
    // All five listeners forward to the one OnClick, so the activity dispatches on p0's id, for
    // example register_ok for the confirm button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The recommend-code input gets no listener, so it needs no view field here.
    target.registerRecommendCode = Utils.findRequiredViewAsType(source, R.id.register_recommend_code, "field 'registerRecommendCode'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before anything else, so a repeated unbind throws and never reaches the
    // view fields below.
    this.target = null;

    target.registerPhoneNumber = null;
    target.registerGetCode = null;
    target.registerCode = null;
    target.registerPass = null;
    target.registerPass2 = null;
    target.registerCheckIdentity = null;
    target.registerCheckAgreement = null;
    target.registerAgreement = null;
    target.registerOk = null;
    target.registerRecommendCode = null;

    // Removing the listeners stops the views from keeping a reference to the activity.
    viewRegisterGetCode.setOnClickListener(null);
    viewRegisterGetCode = null;
    viewRegisterCheckIdentity.setOnClickListener(null);
    viewRegisterCheckIdentity = null;
    viewRegisterCheckAgreement.setOnClickListener(null);
    viewRegisterCheckAgreement = null;
    viewRegisterAgreement.setOnClickListener(null);
    viewRegisterAgreement = null;
    viewRegisterOk.setOnClickListener(null);
    // After this all five view fields are null and the binding holds nothing.
    viewRegisterOk = null;
  }
}
