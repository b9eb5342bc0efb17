/*
 * Fills the five view fields of a TeamAdapter.ViewHolder from one team row and later clears them.
 * Each lookup finds the id under source and casts it to the expected class, throwing if it is
 * missing or of another type. unbind clears the holder reference, then every field, so calling it
 * twice throws.
 */
package com.belvoro.xiuzheng.adapter.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.xiuzheng.R;

public class TeamAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; set to null by unbind, which is how a second unbind is caught.
   */
  private TeamAdapter.ViewHolder target;

  @UiThread
  public TeamAdapter$ViewHolder_ViewBinding(TeamAdapter.ViewHolder target, View source) {
    this.target = target;

    target.itemTeamHead = Utils.findRequiredViewAsType(source, R.id.item_team_head, "field 'itemTeamHead'", ImageView.class);
    target.itemTeamName = Utils.findRequiredViewAsType(source, R.id.item_team_name, "field 'itemTeamName'", TextView.class);
    target.itemTeamTel = Utils.findRequiredViewAsType(source, R.id.item_team_tel, "field 'itemTeamTel'", TextView.class);
    target.itemTeamMarketMoney = Utils.findRequiredViewAsType(source, R.id.item_team_marketMoney, "field 'itemTeamMarketMoney'", TextView.class);
    target.itemTeamProfitMoney = Utils.findRequiredViewAsType(source, R.id.item_team_profitMoney, "field 'itemTeamProfitMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamAdapter.ViewHolder target = this.target;
    // A null target here means this binding was already cleared, so the call fails with that
    // message.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTeamHead = null;
    target.itemTeamName = null;
    target.itemTeamTel = null;
    target.itemTeamMarketMoney = null;
    target.itemTeamProfitMoney = null;
  }
}
