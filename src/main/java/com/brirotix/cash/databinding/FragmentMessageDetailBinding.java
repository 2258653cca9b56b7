/*
 * Binds the fragment_message_detail layout, a ScrollView holding four TextViews, into a holder of
 * typed references plus the root. inflate builds the layout and hands its root to bind. bind looks
 * up the four ids in a fixed order and either returns a holder with every field set or throws
 * naming the first id that is missing.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

public final class FragmentMessageDetailBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * All four TextViews are required; a layout variant missing any of them makes bind throw rather
   * than leave the field null.
   */
  @NonNull
  public final TextView tvFragmentMessageDetailContext;

  @NonNull
  public final TextView tvFragmentMessageDetailName;

  @NonNull
  public final TextView tvFragmentMessageDetailTeam;

  @NonNull
  public final TextView tvFragmentMessageDetailTime;

  private FragmentMessageDetailBinding(@NonNull ScrollView rootView,
      @NonNull TextView tvFragmentMessageDetailContext,
      @NonNull TextView tvFragmentMessageDetailName, @NonNull TextView tvFragmentMessageDetailTeam,
      @NonNull TextView tvFragmentMessageDetailTime) {
    this.rootView = rootView;
    this.tvFragmentMessageDetailContext = tvFragmentMessageDetailContext;
    this.tvFragmentMessageDetailName = tvFragmentMessageDetailName;
    this.tvFragmentMessageDetailTeam = tvFragmentMessageDetailTeam;
    this.tvFragmentMessageDetailTime = tvFragmentMessageDetailTime;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root has no container layout params until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own ScrollView, which the cast in
    // bind relies on; returning parent instead would fail that cast whenever parent is not a
    // ScrollView.
    View root = inflater.inflate(R.layout.fragment_message_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Order sets which id is reported: if both the context and the time views are missing, the
      // exception names tv_fragment_message_detail_context.
      id = R.id.tv_fragment_message_detail_context;
      TextView tvFragmentMessageDetailContext = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentMessageDetailContext == null) {
        break missingId;
      }

      id = R.id.tv_fragment_message_detail_name;
      TextView tvFragmentMessageDetailName = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentMessageDetailName == null) {
        break missingId;
      }

      id = R.id.tv_fragment_message_detail_team;
      TextView tvFragmentMessageDetailTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentMessageDetailTeam == null) {
        break missingId;
      }

      id = R.id.tv_fragment_message_detail_time;
      TextView tvFragmentMessageDetailTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentMessageDetailTime == null) {
        break missingId;
      }

      return new FragmentMessageDetailBinding((ScrollView) rootView, tvFragmentMessageDetailContext,
          tvFragmentMessageDetailName, tvFragmentMessageDetailTeam, tvFragmentMessageDetailTime);
    }
    // getResourceName resolves the saved int id to its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
