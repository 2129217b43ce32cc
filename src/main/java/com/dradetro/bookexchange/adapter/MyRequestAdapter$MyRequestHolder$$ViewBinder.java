/*
 * Connects a MyRequestAdapter.MyRequestHolder to the views of one request row. bind looks up each
 * required view by id, casts the text and avatar views to their field types and stores the two
 * container views as plain Views; unbind sets every field back to null. No click handlers are
 * attached here, because MyRequestAdapter sets the agree and reject listeners each time a row is
 * populated.
 */
package com.dradetro.bookexchange.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dradetro.bookexchange.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyRequestAdapter$MyRequestHolder$$ViewBinder<T extends MyRequestAdapter.MyRequestHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The label strings appear only in the error raised when a view is missing or cannot be cast.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.message_description, "field 'descriptionTV'");
    target.descriptionTV = finder.castView(view, R.id.message_description, "field 'descriptionTV'");
    view = finder.findRequiredView(source, R.id.message_note, "field 'noteTV'");
    target.noteTV = finder.castView(view, R.id.message_note, "field 'noteTV'");
    view = finder.findRequiredView(source, R.id.rejected, "field 'rejectedTV'");
    target.rejectedTV = finder.castView(view, R.id.rejected, "field 'rejectedTV'");
    view = finder.findRequiredView(source, R.id.agree, "field 'agreeTV'");
    target.agreeTV = finder.castView(view, R.id.agree, "field 'agreeTV'");
    view = finder.findRequiredView(source, R.id.sender_name, "field 'senderNameTV'");
    target.senderNameTV = finder.castView(view, R.id.sender_name, "field 'senderNameTV'");
    view = finder.findRequiredView(source, R.id.time, "field 'timeTV'");
    target.timeTV = finder.castView(view, R.id.time, "field 'timeTV'");
    view = finder.findRequiredView(source, R.id.sender_avatar, "field 'avatar'");
    // avatar is a CircleImageView field, so the view with id sender_avatar must be a
    // CircleImageView or the cast fails.
    target.avatar = finder.castView(view, R.id.sender_avatar, "field 'avatar'");
    view = finder.findRequiredView(source, R.id.bottom_view, "field 'bottomView'");
    target.bottomView = view;
    view = finder.findRequiredView(source, R.id.bottom_menu, "field 'bottomMenu'");
    target.bottomMenu = view;
    // top_view holds the text shown after a request is agreed, in place of bottom_view and
    // bottom_menu.
    view = finder.findRequiredView(source, R.id.top_view, "field 'topTextView'");
    target.topTextView = finder.castView(view, R.id.top_view, "field 'topTextView'");
  }

  @Override public void unbind(T target) {
    target.descriptionTV = null;
    target.noteTV = null;
    target.rejectedTV = null;
    target.agreeTV = null;
    target.senderNameTV = null;
    target.timeTV = null;
    target.avatar = null;
    target.bottomView = null;
    target.bottomMenu = null;
    target.topTextView = null;
  }
}
