/*
 * Connects the views of one received-remark row to the holder's fields, and clears them again.
 * inject fetches each of the seven views by id through the finder, which throws if one is missing,
 * and casts it to the field's type. reset nulls the same seven fields.
 */
package com.symezo.gml.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.symezo.gml.R;

public class BarberRemarkForBarberAdapter$ViewHolder$$ViewInjector {
  /**
   * The EditText and submit view found here are the reply editor that getView shows or hides for
   * each item.
   */
  public static void inject(ButterKnife.Finder finder, final BarberRemarkForBarberAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_remark_name, "field 'mTvRemarkName'");
    target.mTvRemarkName = (TextView) view;
    view = finder.findRequiredView(source, R.id.rb_remark_score, "field 'mRbRemarkScore'");
    target.mRbRemarkScore = (RatingBar) view;
    view = finder.findRequiredView(source, R.id.tv_remark_notes, "field 'mTvRemarkNotes'");
    target.mTvRemarkNotes = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_reply, "field 'mTvReply'");
    target.mTvReply = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_content, "field 'mEtContent'");
    target.mEtContent = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit'");
    target.mTvSubmit = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_reply_content, "field 'mTvReplyContent'");
    target.mTvReplyContent = (TextView) view;
  }

  /**
   * Nulls the same fields inject set, in the same order.
   */
  public static void reset(BarberRemarkForBarberAdapter.ViewHolder target) {
    target.mTvRemarkName = null;
    target.mRbRemarkScore = null;
    target.mTvRemarkNotes = null;
    target.mTvReply = null;
    target.mEtContent = null;
    target.mTvSubmit = null;
    target.mTvReplyContent = null;
  }
}
