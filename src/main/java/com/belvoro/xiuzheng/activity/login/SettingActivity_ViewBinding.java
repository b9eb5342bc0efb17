/*
 * Connects SettingActivity's six text rows to its fields and routes every tap on them to the
 * activity's single OnClick, which receives the tapped view. The constructor looks up each row by
 * id under the source view, stores the typed TextView in the activity and keeps its own reference
 * to the same view. unbind() first nulls the activity's fields and then uses those kept references
 * to detach the listeners.
 */
package com.belvoro.xiuzheng.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.xiuzheng.R;

/**
 * Binds the six setting rows and sends their clicks to OnClick.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); being null is the only sign that unbinding has
   * already happened.
   */
  private SettingActivity target;

  /**
   * Kept apart from target.settingUserInfo because unbind() nulls the activity's field before it
   * detaches this view's listener.
   */
  private View viewSettingUserInfo;

  private View viewSettingAccounts;

  private View viewSettingAds;

  private View viewSettingAboutUs;

  private View viewSettingVersionNumber;

  private View viewSettingOk;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Searches the window's decor view, so it must run after the content view is set; a row id not
    // yet inflated makes findRequiredView throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException carrying this description if the id is absent,
    // and castView throws if the view is not a TextView, so a layout mismatch fails at bind time.
    view = Utils.findRequiredView(source, R.id.setting_user_info, "field 'settingUserInfo' and method 'OnClick'");
    target.settingUserInfo = Utils.castView(view, R.id.setting_user_info, "field 'settingUserInfo'", TextView.class);
    viewSettingUserInfo = view;
    // Butterknife's debouncing listener drops a tap that comes before clicks are re-enabled on the
    // main thread, so a quick double tap reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six rows call the same OnClick with the tapped view, so the activity has to branch
        // on its id.
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_accounts, "field 'settingAccounts' and method 'OnClick'");
    target.settingAccounts = Utils.castView(view, R.id.setting_accounts, "field 'settingAccounts'", TextView.class);
    viewSettingAccounts = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_ads, "field 'settingAds' and method 'OnClick'");
    target.settingAds = Utils.castView(view, R.id.setting_ads, "field 'settingAds'", TextView.class);
    viewSettingAds = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_about_us, "field 'settingAboutUs' and method 'OnClick'");
    target.settingAboutUs = Utils.castView(view, R.id.setting_about_us, "field 'settingAboutUs'", TextView.class);
    viewSettingAboutUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_version_number, "field 'settingVersionNumber' and method 'OnClick'");
    target.settingVersionNumber = Utils.castView(view, R.id.setting_version_number, "field 'settingVersionNumber'", TextView.class);
    viewSettingVersionNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_ok, "field 'settingOk' and method 'OnClick'");
    target.settingOk = Utils.castView(view, R.id.setting_ok, "field 'settingOk'", TextView.class);
    viewSettingOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // Unbinding is allowed only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.settingUserInfo = null;
    target.settingAccounts = null;
    target.settingAds = null;
    target.settingAboutUs = null;
    target.settingVersionNumber = null;
    target.settingOk = null;

    // Removing the listeners stops the views from keeping a reference to the activity.
    viewSettingUserInfo.setOnClickListener(null);
    viewSettingUserInfo = null;
    viewSettingAccounts.setOnClickListener(null);
    viewSettingAccounts = null;
    viewSettingAds.setOnClickListener(null);
    viewSettingAds = null;
    viewSettingAboutUs.setOnClickListener(null);
    viewSettingAboutUs = null;
    viewSettingVersionNumber.setOnClickListener(null);
    viewSettingVersionNumber = null;
    viewSettingOk.setOnClickListener(null);
    viewSettingOk = null;
  }
}
