/*
 * Wires the four views of a response row into a MyResponseHolder: bind looks up each required view
 * by its resource id in the given source and casts it into the matching holder field, and unbind
 * clears those same fields so the holder no longer refers to the views.
 */
package com.dradetro.bookexchange.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dradetro.bookexchange.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyResponseAdapter$MyResponseHolder$$ViewBinder<T extends MyResponseAdapter.MyResponseHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails on a missing id, and the quoted field description goes into its error
    // message.
    view = finder.findRequiredView(source, R.id.response, "field 'responseTV'");
    target.responseTV = finder.castView(view, R.id.response, "field 'responseTV'");
    // The sender_name id fills the field named receiverNameTV, so the id and field names differ
    // here.
    view = finder.findRequiredView(source, R.id.sender_name, "field 'receiverNameTV'");
    target.receiverNameTV = finder.castView(view, R.id.sender_name, "field 'receiverNameTV'");
    view = finder.findRequiredView(source, R.id.time, "field 'timeTV'");
    target.timeTV = finder.castView(view, R.id.time, "field 'timeTV'");
    view = finder.findRequiredView(source, R.id.sender_avatar, "field 'avatar'");
    target.avatar = finder.castView(view, R.id.sender_avatar, "field 'avatar'");
  }

  @Override
  public void unbind(T target) {
    target.responseTV = null;
    target.receiverNameTV = null;
    target.timeTV = null;
    target.avatar = null;
  }
}
