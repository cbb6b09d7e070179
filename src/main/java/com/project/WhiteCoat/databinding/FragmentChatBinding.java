/*
 * Inflates the chat layout, or wraps an existing tree, and exposes thirteen required child views
 * under a ConstraintLayout root. These include the close, send and upload image buttons, the edit
 * text, the message RecyclerView and a circular doctor image. Both inflate overloads hand the root
 * to bind. bind checks the children in a fixed order and is the only path to the private
 * constructor, so a returned instance never holds a null field. The first absent child ends
 * binding with a NullPointerException that names its resource.
 */
package com.project.WhiteCoat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.project.WhiteCoat.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentChatBinding implements ViewBinding {
  /**
   * Returned by getRoot with the narrower ConstraintLayout type, so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton btnClose;

  @NonNull
  public final LinearLayout chatInfoContainer;

  @NonNull
  public final AppCompatEditText chatInput;

  @NonNull
  public final RecyclerView chatRecycler;

  @NonNull
  public final TextView chatTime;

  @NonNull
  public final CircleImageView doctorImage;

  @NonNull
  public final FrameLayout frameLayout2;

  @NonNull
  public final LinearLayoutCompat inputContainer;

  @NonNull
  public final LinearLayoutCompat llChatInput;

  @NonNull
  public final AppCompatImageButton sendBtn;

  @NonNull
  public final TextView title;

  @NonNull
  public final AppCompatTextView txtChatWith;

  @NonNull
  public final AppCompatImageButton uploadBtn;

  /**
   * Private, so the only way to get an instance is through bind after all thirteen views were
   * found.
   */
  private FragmentChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btnClose, @NonNull LinearLayout chatInfoContainer,
      @NonNull AppCompatEditText chatInput, @NonNull RecyclerView chatRecycler,
      @NonNull TextView chatTime, @NonNull CircleImageView doctorImage,
      @NonNull FrameLayout frameLayout2, @NonNull LinearLayoutCompat inputContainer,
      @NonNull LinearLayoutCompat llChatInput, @NonNull AppCompatImageButton sendBtn,
      @NonNull TextView title, @NonNull AppCompatTextView txtChatWith,
      @NonNull AppCompatImageButton uploadBtn) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.chatInfoContainer = chatInfoContainer;
    this.chatInput = chatInput;
    this.chatRecycler = chatRecycler;
    this.chatTime = chatTime;
    this.doctorImage = doctorImage;
    this.frameLayout2 = frameLayout2;
    this.inputContainer = inputContainer;
    this.llChatInput = llChatInput;
    this.sendBtn = sendBtn;
    this.title = title;
    this.txtChatWith = txtChatWith;
    this.uploadBtn = uploadBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment. The root's layout params are then not derived
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the inflated root, not the parent. Passing
    // the parent still lets its layout params be applied to the root.
    View root = inflater.inflate(R.layout.fragment_chat, parent, false);
    // Attaching after inflation keeps the value passed to bind the layout root in both cases. A
    // null parent with a true flag throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is assigned before each lookup, so on any break it names the view that was not found.
    // Reaching the return means every lookup succeeded.
    missingId: {
      id = R.id.btn_close;
      AppCompatImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.chat_info_container;
      LinearLayout chatInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (chatInfoContainer == null) {
        break missingId;
      }

      id = R.id.chat_input;
      AppCompatEditText chatInput = ViewBindings.findChildViewById(rootView, id);
      if (chatInput == null) {
        break missingId;
      }

      id = R.id.chat_recycler;
      RecyclerView chatRecycler = ViewBindings.findChildViewById(rootView, id);
      if (chatRecycler == null) {
        break missingId;
      }

      id = R.id.chat_time;
      TextView chatTime = ViewBindings.findChildViewById(rootView, id);
      if (chatTime == null) {
        break missingId;
      }

      id = R.id.doctor_image;
      // findChildViewById is generic and its result is cast to the declared local type. If the
      // view under doctor_image is not a CircleImageView, a ClassCastException is thrown instead
      // of a null result.
      CircleImageView doctorImage = ViewBindings.findChildViewById(rootView, id);
      if (doctorImage == null) {
        break missingId;
      }

      id = R.id.frameLayout2;
      FrameLayout frameLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout2 == null) {
        break missingId;
      }

      id = R.id.input_container;
      LinearLayoutCompat inputContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputContainer == null) {
        break missingId;
      }

      id = R.id.ll_chat_input;
      LinearLayoutCompat llChatInput = ViewBindings.findChildViewById(rootView, id);
      if (llChatInput == null) {
        break missingId;
      }

      id = R.id.send_btn;
      AppCompatImageButton sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      // Both title and chat_time are plain TextView, so subclasses placed in the layout under
      // these ids also bind.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txt_chat_with;
      AppCompatTextView txtChatWith = ViewBindings.findChildViewById(rootView, id);
      if (txtChatWith == null) {
        break missingId;
      }

      id = R.id.upload_btn;
      AppCompatImageButton uploadBtn = ViewBindings.findChildViewById(rootView, id);
      if (uploadBtn == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; a different root class throws
      // a ClassCastException.
      return new FragmentChatBinding((ConstraintLayout) rootView, btnClose, chatInfoContainer,
          chatInput, chatRecycler, chatTime, doctorImage, frameLayout2, inputContainer, llChatInput,
          sendBtn, title, txtChatWith, uploadBtn);
    }
    // Example: with btn_close, chat_info_container and chat_input present but chat_recycler
    // absent, the block breaks with id equal to R.id.chat_recycler. The message ends with its full
    // package:id/chat_recycler name. Views listed after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
