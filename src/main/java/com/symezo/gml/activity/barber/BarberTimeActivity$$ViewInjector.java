/*
 * Binds BarberTimeActivity's views to its fields and wires their click handlers. inject looks up
 * each id in source through the ButterKnife Finder, casts the view, stores it on target and, for
 * clickable ids, attaches a listener that forwards to a target method. The day radio buttons and
 * day header layouts are each looked up twice: once to attach a listener and once to fill their
 * list field. inject must run before the activity reads any of these fields, and reset later drops
 * the references it stored.
 */
package com.symezo.gml.activity.barber;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.symezo.gml.R;

public class BarberTimeActivity$$ViewInjector {
  /**
   * The quoted string in each findRequiredView call names the field or method that needed the id,
   * and it appears in the error raised when the id is missing from source.
   */
  public static void inject(ButterKnife.Finder finder, final com.symezo.gml.activity.barber.BarberTimeActivity target, Object source) {
    View view;
    // btn_save is both stored in mBtnSave and given a listener that calls onBtnSave with no
    // argument, so the clicked view is not passed on.
    view = finder.findRequiredView(source, R.id.btn_save, "field 'mBtnSave' and method 'onBtnSave'");
    target.mBtnSave = (Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onBtnSave();
        }
      });
    // Each day radio button forwards the clicked view itself, so onRbDays can find the day number
    // by looking up that same object in mRbDays.
    view = finder.findRequiredView(source, R.id.rb_day_0, "method 'onRbDays'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onRbDays(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rb_day_1, "method 'onRbDays'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onRbDays(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rb_day_2, "method 'onRbDays'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onRbDays(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rb_day_3, "method 'onRbDays'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onRbDays(p0);
        }
      });
    // Header layouts also forward the clicked view, because onLayoutDays picks the day by
    // switching on its id.
    view = finder.findRequiredView(source, R.id.layout_day_0, "method 'onLayoutDays'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onLayoutDays(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_day_1, "method 'onLayoutDays'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onLayoutDays(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_day_2, "method 'onLayoutDays'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onLayoutDays(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_day_3, "method 'onLayoutDays'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onLayoutDays(p0);
        }
      });
    // The order of views in each list matters: position i in all five lists belongs to day i, and
    // the activity indexes them with one shared number. For example, day 2 uses rb_day_2,
    // gv_day_2, layout_day_2, tv_status_day_2 and tv_day_2.
    target.mRbDays = ButterKnife.Finder.listOf(
      (RadioButton) finder.findRequiredView(source, R.id.rb_day_0, "mRbDays"), 
      (RadioButton) finder.findRequiredView(source, R.id.rb_day_1, "mRbDays"), 
      (RadioButton) finder.findRequiredView(source, R.id.rb_day_2, "mRbDays"), 
      (RadioButton) finder.findRequiredView(source, R.id.rb_day_3, "mRbDays")
    );
    target.mGvDays = ButterKnife.Finder.listOf(
      (GridView) finder.findRequiredView(source, R.id.gv_day_0, "mGvDays"), 
      (GridView) finder.findRequiredView(source, R.id.gv_day_1, "mGvDays"), 
      (GridView) finder.findRequiredView(source, R.id.gv_day_2, "mGvDays"), 
      (GridView) finder.findRequiredView(source, R.id.gv_day_3, "mGvDays")
    );
    target.mLayoutDays = ButterKnife.Finder.listOf(
      (LinearLayout) finder.findRequiredView(source, R.id.layout_day_0, "mLayoutDays"), 
      (LinearLayout) finder.findRequiredView(source, R.id.layout_day_1, "mLayoutDays"), 
      (LinearLayout) finder.findRequiredView(source, R.id.layout_day_2, "mLayoutDays"), 
      (LinearLayout) finder.findRequiredView(source, R.id.layout_day_3, "mLayoutDays")
    );
    target.mTvStatusDays = ButterKnife.Finder.listOf(
      (TextView) finder.findRequiredView(source, R.id.tv_status_day_0, "mTvStatusDays"), 
      (TextView) finder.findRequiredView(source, R.id.tv_status_day_1, "mTvStatusDays"), 
      (TextView) finder.findRequiredView(source, R.id.tv_status_day_2, "mTvStatusDays"), 
      (TextView) finder.findRequiredView(source, R.id.tv_status_day_3, "mTvStatusDays")
    );
    target.mTvDays = ButterKnife.Finder.listOf(
      (TextView) finder.findRequiredView(source, R.id.tv_day_0, "mTvDays"), 
      (TextView) finder.findRequiredView(source, R.id.tv_day_1, "mTvDays"), 
      (TextView) finder.findRequiredView(source, R.id.tv_day_2, "mTvDays"), 
      (TextView) finder.findRequiredView(source, R.id.tv_day_3, "mTvDays")
    );
  }

  /**
   * Only the field references are cleared here. The click listeners set by inject stay on the
   * views and keep a reference to target.
   */
  public static void reset(com.symezo.gml.activity.barber.BarberTimeActivity target) {
    target.mBtnSave = null;
    target.mRbDays = null;
    target.mGvDays = null;
    target.mLayoutDays = null;
    target.mTvStatusDays = null;
    target.mTvDays = null;
  }
}
