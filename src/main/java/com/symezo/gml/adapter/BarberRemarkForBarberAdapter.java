/*
 * Lists the remarks a barber has received. Each row shows the user name, rating and notes. A row
 * then shows either the first reply or a reply control. Whether the editor is open is stored on
 * each item through getIsEdit/setIsEdit. Tapping the reply text flips it, and notifyDataSetChanged
 * rebinds the rows. Submitting sends the remark id, the current user's barber id and the typed
 * content. On success it appends a local Replys holding that content to the item and closes the
 * editor, so the next bind shows the reply instead of the editor. Handlers read the row from the
 * captured position, because mViewHolder and mBarberRemarks always hold only the last bound row.
 */
package com.symezo.gml.adapter;

import android.content.Context;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.symezo.gml.App;
import com.symezo.gml.R;
import com.symezo.gml.bean.ComResult;
import com.symezo.gml.bean.entity.BarberRemarks;
import com.symezo.gml.bean.entity.Replys;
import com.symezo.gml.util.Hint;
import com.symezo.gml.volley.RequestAdapter;

import java.util.List;

/**
 * 理发师收到的点评的适配器，可回复点评
 */
public class BarberRemarkForBarberAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Shared by reference with the caller; the reply handlers change its items in place.
     */
    private List<BarberRemarks> mList;

    /**
     * Refers to the holder of the row bound most recently; the submit handler uses its own
     * captured copy instead.
     */
    private ViewHolder mViewHolder;

    /**
     * Overwritten on every getView call; the handlers use mList.get(position) instead.
     */
    private BarberRemarks mBarberRemarks;
    public BarberRemarkForBarberAdapter(Context mContext, List<BarberRemarks> mList) {
        this.mContext = mContext;
        this.mList = mList;

    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null){
            // A row is inflated only when there is no recycled view; the holder is kept in the
            // view's tag.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_remark_for_barber, null);
            mViewHolder = new ViewHolder(convertView);
            convertView.setTag(mViewHolder);
        }
        else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        mBarberRemarks = mList.get(position);
        if (!TextUtils.isEmpty(mBarberRemarks.getUserName())){
            mViewHolder.mTvRemarkName.setText(mBarberRemarks.getUserName());
        }
        else {
            mViewHolder.mTvRemarkName.setText("");
        }
        if (!TextUtils.isEmpty(mBarberRemarks.getScore())){
            // Parsed as a float, e.g. "3" gives three stars; text that is not a number throws
            // NumberFormatException.
            mViewHolder.mRbRemarkScore.setRating(Float.valueOf(mBarberRemarks.getScore()));
        }
        else {
            mViewHolder.mRbRemarkScore.setRating(0f);
        }
        if (!TextUtils.isEmpty(mBarberRemarks.getNotes())){
            mViewHolder.mTvRemarkNotes.setText(mBarberRemarks.getNotes());
        }
        else {
            mViewHolder.mTvRemarkNotes.setText("");
        }
        // getReplys is read without a null check. Any reply, even one added locally after a
        // submit, switches the row to read-only.
        if (mBarberRemarks.getReplys().size() != 0){
            mViewHolder.mTvReply.setVisibility(View.GONE);
            mViewHolder.mEtContent.setVisibility(View.GONE);
            mViewHolder.mTvSubmit.setVisibility(View.GONE);
            mViewHolder.mTvReplyContent.setVisibility(View.VISIBLE);
            // Only the first reply is shown, e.g. notes "谢谢" appear as "商家回应：谢谢".
            mViewHolder.mTvReplyContent.setText("商家回应：" + mBarberRemarks.getReplys().get(0).getNotes());
        }
        else {
            // The input type is reset on every bind, since the same editor serves whatever item
            // the recycled row now shows.
            mViewHolder.mEtContent.setInputType(InputType.TYPE_CLASS_TEXT);
            // A recycled row's editor still holds what was typed for the remark it showed before.
            if (!Integer.valueOf(position).equals(mViewHolder.mEtContent.getTag())) {
                mViewHolder.mEtContent.setText("");
                // Tagging with the position keeps a draft when the same position is rebound, as
                // after notifyDataSetChanged. Example: a view tagged 3 bound again to 3 keeps its
                // text; bound to 7 it is cleared and retagged 7.
                mViewHolder.mEtContent.setTag(position);
            }
            // When editing, the reply text, editor and submit are visible, the old reply view is
            // hidden, and the editor takes focus.
            if (mBarberRemarks.getIsEdit()){
                mViewHolder.mTvReply.setVisibility(View.VISIBLE);
                mViewHolder.mEtContent.setVisibility(View.VISIBLE);
                mViewHolder.mTvSubmit.setVisibility(View.VISIBLE);
                mViewHolder.mTvReplyContent.setVisibility(View.GONE);
                mViewHolder.mEtContent.requestFocus();
            }
            else {
                // When not editing, only the reply text stays visible, so tapping it opens the
                // editor.
                mViewHolder.mTvReply.setVisibility(View.VISIBLE);
                mViewHolder.mEtContent.setVisibility(View.GONE);
                mViewHolder.mTvSubmit.setVisibility(View.GONE);
                mViewHolder.mTvReplyContent.setVisibility(View.GONE);
            }
            mViewHolder.mTvReply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The flip applies to the captured position's item, not to the last bound
                    // item. notifyDataSetChanged then redraws the visible rows to match.
                    if (mList.get(position).getIsEdit()){
                        mList.get(position).setIsEdit(false);
                    }
                    else {
                        mList.get(position).setIsEdit(true);
                    }
                    notifyDataSetChanged();
                }
            });
            // keep this row's holder, the field points to the last bound row
            final ViewHolder holder = mViewHolder;
            // Reads the draft from the captured holder, so it takes the text of the row that was
            // tapped.
            mViewHolder.mTvSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  final String content = holder.mEtContent.getText().toString();
                  // Empty input shows a hint and sends no request.
                  if (TextUtils.isEmpty(content)){
                      Hint.showTipsShort(mContext, "请输入内容");
                  }
                  else {
                      // Only BARBER_REMARK_REPLY_SAVE is handled; a null result is ignored.
                      RequestAdapter mRequestAdapter = new RequestAdapter(mContext, mContext, new RequestAdapter.DataCallback() {
                          @Override
                          public void callback(Message msg) {
                              switch (msg.what){
                                  case RequestAdapter.BARBER_REMARK_REPLY_SAVE:
                                      ComResult result = (ComResult) msg.obj;
                                      if (result != null){
                                          // content is captured when the submit is tapped, so the
                                          // stored reply matches what was sent even if the editor
                                          // changes later.
                                          if (result.getRet() == 0){
                                              Hint.showTipsShort(mContext, "回复成功");
                                              Replys replys = new Replys();
                                              replys.setNotes(content);
                                              // Adding a reply makes getReplys non-empty, so the
                                              // next bind takes the reply branch and hides the
                                              // editor.
                                              mList.get(position).getReplys().add(replys);
                                              mList.get(position).setIsEdit(false);
                                              notifyDataSetChanged();
                                          }
                                          else {
                                              Hint.showTipsShort(mContext, result.getMsg());
                                          }
                                      }
                                      break;
                              }
                          }
                      });
                      // The barber id comes from the logged-in user held by App, and the remark id
                      // comes from the item at the captured position.
                      mRequestAdapter.barberremarkreplysave(mList.get(position).getID(), App.get().getUserInfo().getBarberID(), content, "2");
                  }
                }
            });
        }
        return convertView;
    }



    /**
     * Filled by ButterKnife.inject through the injector above; each annotated id must exist in
     * item_remark_for_barber.
     */
    class ViewHolder {
        @InjectView(R.id.tv_remark_name)
        TextView mTvRemarkName;
        @InjectView(R.id.rb_remark_score)
        RatingBar mRbRemarkScore;
        @InjectView(R.id.tv_remark_notes)
        TextView mTvRemarkNotes;
        @InjectView(R.id.tv_reply)
        TextView mTvReply;
        @InjectView(R.id.et_content)
        EditText mEtContent;
        @InjectView(R.id.tv_submit)
        TextView mTvSubmit;
        @InjectView(R.id.tv_reply_content)
        TextView mTvReplyContent;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
