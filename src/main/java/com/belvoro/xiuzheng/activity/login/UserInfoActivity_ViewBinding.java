/*
 * Connects UserInfoActivity's profile form to its fields and sends taps on five of its views to
 * the activity's OnClick. The nickname EditText, the shop-number and identity TextViews and a
 * LinearLayout are only looked up. userinfo_sex, userinfo_birthday, userinfo_ads, the
 * userinfo_heard image and userinfo_ads_ok also get a debounced listener, and each is kept
 * privately so unbind() can detach it after the activity's fields are nulled. Construction must
 * follow layout inflation, and unbind() comes once, when the views are done with.
 */
package com.belvoro.xiuzheng.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.xiuzheng.R;

/**
 * Binds the profile views and sends clicks on avatar, birthday, sex, region and save to
 * OnClick.
 */
public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind(), which relies on that to detect a repeated
   * call.
   */
  private UserInfoActivity target;

  private View viewUserinfoSex;

  private View viewUserinfoBirthday;

  private View viewUserinfoAds;

  /**
   * Holds the userinfo_heard view, the only ImageView among the five clickable views.
   */
  private View viewUserinfoHeard;

  private View viewUserinfoAdsOk;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // Uses the decor view as search root, so all nine ids must already be in the inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType combines lookup and cast; the view gets no listener, so no private
    // copy is kept for it.
    target.userinfoNikeName = Utils.findRequiredViewAsType(source, R.id.userinfo_nikeName, "field 'userinfoNikeName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.userinfo_sex, "field 'userinfoSex' and method 'OnClick'");
    // castView throws if the layout gives this id a widget that is not a TextView, so such a
    // change fails here rather than later.
    target.userinfoSex = Utils.castView(view, R.id.userinfo_sex, "field 'userinfoSex'", TextView.class);
    viewUserinfoSex = view;
    // Debounced, so a second tap before clicks are re-enabled on the main thread is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.userinfo_birthday, "field 'userinfoBirthday' and method 'OnClick'");
    target.userinfoBirthday = Utils.castView(view, R.id.userinfo_birthday, "field 'userinfoBirthday'", TextView.class);
    viewUserinfoBirthday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // These three get no listener and no private copy; unbind() only nulls their activity fields.
    target.userinfoShopNumber = Utils.findRequiredViewAsType(source, R.id.userinfo_shop_number, "field 'userinfoShopNumber'", TextView.class);
    target.userinfoIdentity = Utils.findRequiredViewAsType(source, R.id.userinfo_identity, "field 'userinfoIdentity'", TextView.class);
    target.llayoutUserInfoStop = Utils.findRequiredViewAsType(source, R.id.llayout_userInfo_stop, "field 'llayoutUserInfoStop'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.userinfo_ads, "field 'userinfoAds' and method 'OnClick'");
    target.userinfoAds = Utils.castView(view, R.id.userinfo_ads, "field 'userinfoAds'", TextView.class);
    viewUserinfoAds = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.userinfo_heard, "field 'userinfoHeard' and method 'OnClick'");
    // Cast to ImageView; every other clickable view here is a TextView.
    target.userinfoHeard = Utils.castView(view, R.id.userinfo_heard, "field 'userinfoHeard'", ImageView.class);
    viewUserinfoHeard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.userinfo_ads_ok, "field 'userinfoAdsOk' and method 'OnClick'");
    target.userinfoAdsOk = Utils.castView(view, R.id.userinfo_ads_ok, "field 'userinfoAdsOk'", TextView.class);
    viewUserinfoAdsOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same OnClick with the tapped view, so the activity tells
        // them apart by id.
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoActivity target = this.target;
    // Unbinding is allowed only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All nine activity fields are nulled, including the four that never had a listener.
    target.userinfoNikeName = null;
    target.userinfoSex = null;
    target.userinfoBirthday = null;
    target.userinfoShopNumber = null;
    target.userinfoIdentity = null;
    target.llayoutUserInfoStop = null;
    target.userinfoAds = null;
    target.userinfoHeard = null;
    target.userinfoAdsOk = null;

    // Removing the listeners stops the views from keeping a reference to the activity.
    viewUserinfoSex.setOnClickListener(null);
    viewUserinfoSex = null;
    viewUserinfoBirthday.setOnClickListener(null);
    viewUserinfoBirthday = null;
    viewUserinfoAds.setOnClickListener(null);
    viewUserinfoAds = null;
    viewUserinfoHeard.setOnClickListener(null);
    viewUserinfoHeard = null;
    viewUserinfoAdsOk.setOnClickListener(null);
    viewUserinfoAdsOk = null;
  }
}
