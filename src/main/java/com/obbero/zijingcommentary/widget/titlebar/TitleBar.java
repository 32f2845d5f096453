/*
 * Frame holding three text views, pinned to the start, the centre and the end, whose taps go to a
 * listener that may be set at any time. The left and right texts can take their words from layout
 * attributes in their own namespace, and setters change the texts, the title, the left icon and
 * the right text's visibility.
 */
package com.obbero.zijingcommentary.widget.titlebar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The contract-MVP screens' title bar: a left, a title and a right text, each reporting its taps
 * to a TitleBarListener.
 */
public class TitleBar extends FrameLayout {

   public interface TitleBarListener {
      void onClickLeftCtv();

      void onClickTitleCtv();

      void onClickRightSecondaryCtv();

      void onClickRightCtv();
   }

   private final TextView leftCtv;
   private final TextView titleCtv;
   private final TextView rightCtv;
   /**
    * Read at tap time, so taps before a listener is set, or after it is set to null, do nothing.
    */
   private TitleBarListener listener;

   public TitleBar(Context context) {
      this(context, null);
   }

   public TitleBar(Context context, AttributeSet attrs) {
      super(context, attrs);
      // Children of a FrameLayout overlap; each one's layout gravity places it, keeping the title
      // centred across the whole bar rather than between the side texts.
      leftCtv = addText(Gravity.START | Gravity.CENTER_VERTICAL);
      titleCtv = addText(Gravity.CENTER);
      rightCtv = addText(Gravity.END | Gravity.CENTER_VERTICAL);
      leftCtv.setOnClickListener(v -> { if (listener != null) listener.onClickLeftCtv(); });
      titleCtv.setOnClickListener(v -> { if (listener != null) listener.onClickTitleCtv(); });
      rightCtv.setOnClickListener(v -> { if (listener != null) listener.onClickRightCtv(); });
      // The words a layout gives the left and right texts (xmlns:titlebar="WORDS"), so that a screen
      // shows its back and right controls before its code sets any: titlebar:leftText="@string/...".
      if (attrs != null) {
         word(leftCtv, attrs, "leftText");
         word(rightCtv, attrs, "rightText");
      }
   }

   /** The namespace of the layout attributes that word the left and right texts. */
   public static final String WORDS = "http://obbero.com/zijingcommentary/titlebar";

   private static void word(TextView view, AttributeSet attrs, String name) {
      // A reference such as @string/back yields its resource id and is tried first; 0 means the
      // value is not a reference.
      int resId = attrs.getAttributeResourceValue(WORDS, name, 0);
      if (resId != 0) {
         view.setText(resId);
      } else if (attrs.getAttributeValue(WORDS, name) != null) {
         view.setText(attrs.getAttributeValue(WORDS, name));
      }
   }

   private TextView addText(int gravity) {
      TextView textView = new TextView(getContext());
      addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
      return textView;
   }

   public void setTitleBarListener(TitleBarListener listener) {
      this.listener = listener;
   }

   public void setTitleText(CharSequence text) {
      titleCtv.setText(text);
   }

   public void setTitle(int resId) {
      titleCtv.setText(resId);
   }

   public void setLeftText(CharSequence text) {
      leftCtv.setText(text);
   }

   public void setLeftTextRes(int resId) {
      leftCtv.setText(resId);
   }

   public void setLeftDrawable(Drawable drawable) {
      leftCtv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
   }

   /**
    * Both drawable setters size the icon by its intrinsic bounds and clear any top, right and
    * bottom drawable.
    */
   public void setLeftDrawableRes(int resId) {
      leftCtv.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
   }

   public void setRightText(CharSequence text) {
      rightCtv.setText(text);
   }

   public void setRightTextRes(int resId) {
      rightCtv.setText(resId);
   }

   /**
    * GONE takes the right text out of the layout; no method here makes it visible again.
    */
   public void hideRightCtv() {
      rightCtv.setVisibility(View.GONE);
   }
}
