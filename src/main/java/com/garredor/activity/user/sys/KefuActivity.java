/*
 * Shows a fixed customer-service contact list in a vertical RecyclerView. onCreate works on the
 * bound views only after super.onCreate returns. It paints the root white, attaches a layout
 * manager and a new KefuAdapter, and only then fills the data, so the adapter exists before
 * fillDatas is called.
 */
package com.garredor.activity.user.sys;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.garredor.R;
import com.garredor.activity.main.BaseAppActivity;
import com.garredor.adapter.KefuAdapter;
import com.garredor.bean.entity.Kefu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class KefuActivity extends BaseAppActivity {
  private KefuAdapter mAdapter;

  @BindView(R.id.layout_root)
  View rootView;

  @BindView(R.id.recyclerview)
  SwipeMenuRecyclerView mRecyclerView;

  @Override
  protected void initNaviHeadView() {
    addTextViewByIdAndStr(R.id.navi_title_txt, "联系客服");
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    rootView.setBackgroundColor(getResources().getColor(R.color.white));
    mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    mAdapter = new KefuAdapter(this);
    mRecyclerView.setAdapter(mAdapter);
    initDatas();
  }

  private void initDatas() {
    // Five entries are built in code, each holding a department title, a contact line and an email
    // address. Nothing is loaded from the network.
    List<Kefu> list = new ArrayList<>();
    list.add(new Kefu("会员与广告销售",
        "Anna Lee: 000-00000001 ",
        "Anna.Lee@contact.example"));
    list.add(new Kefu("采购服务", "Ben Wu: 000-00000002",
        "Ben.Wu@contact.example"));
    list.add(new Kefu("投稿专线", "Cara Ma: 000-00000003",
        "Cara.Ma@contact.example"));
    list.add(new Kefu("市场合作", "Dan Ho: 000-00000004",
        "Dan.Ho@contact.example"));
    list.add(new Kefu("客服热线", "Eva Lu:000-00000005",
        "Eva.Lu@contact.example"));
    mAdapter.fillDatas(list);
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.activity_recycler_view;
  }
}
