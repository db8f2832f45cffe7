/*
 * Binds the barber application screen's views to BarberApplyActivity's fields and connects their
 * clicks to its handlers, while reset clears the same fields. Each view is looked up by id with
 * findRequiredView, and the description string names the field or method that needs it. The four
 * photo slots share one handler and are also gathered into one list.
 */
package com.symezo.gml.activity.barber;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.symezo.gml.R;

public class BarberApplyActivity$$ViewInjector {
  /**
   * Each step finds the view, casts it to the field's type, stores it, and where a handler exists
   * attaches a listener that calls the activity method.
   */
  public static void inject(ButterKnife.Finder finder, final BarberApplyActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_name, "field 'mEtName'");
    target.mEtName = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_number, "field 'mEtNumber'");
    target.mEtNumber = (EditText) view;
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onClick'");
    target.mBtnSubmit = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_image_identity, "field 'mIvImageIdentity' and method 'onIvImageIdentity'");
    target.mIvImageIdentity = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onIvImageIdentity();
        }
      });
    // The four photo slots get no single fields. Their clicks all go to onIvImages with the tapped
    // view, so the activity can tell the slots apart.
    view = finder.findRequiredView(source, R.id.iv_image_1, "method 'onIvImages'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onIvImages(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_image_2, "method 'onIvImages'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onIvImages(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_image_3, "method 'onIvImages'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onIvImages(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_image_4, "method 'onIvImages'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onIvImages(p0);
        }
      });
    // The slots are looked up again and listed in the order iv_image_1 to iv_image_4. So index 0
    // is iv_image_1, the order that indexOf in the activity depends on.
    target.mIvImages = ButterKnife.Finder.listOf((ImageView) finder.findRequiredView(source, R.id.iv_image_1, "mIvImages"), (ImageView) finder.findRequiredView(source, R.id.iv_image_2, "mIvImages"), (ImageView) finder.findRequiredView(source, R.id.iv_image_3, "mIvImages"), (ImageView) finder.findRequiredView(source, R.id.iv_image_4, "mIvImages"));
  }

  /**
   * Nulls every field that inject assigned. Listeners already set on the views are not removed
   * here.
   */
  public static void reset(BarberApplyActivity target) {
    target.mEtName = null;
    target.mEtNumber = null;
    target.mBtnSubmit = null;
    target.mIvImageIdentity = null;
    target.mIvImages = null;
  }
}
