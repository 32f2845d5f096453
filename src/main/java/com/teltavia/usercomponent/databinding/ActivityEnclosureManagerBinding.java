/*
 * Gives callers typed, final references to the enclosure-manager screen: its root ConstraintLayout
 * and eleven required children. These include a RecyclerView, two ConstraintLayout Group helpers,
 * a LinearLayout, five XHLTextViews and one XHLImageView. An inflate overload creates the view
 * tree and forwards it to bind, which resolves the children one at a time in a fixed order and
 * aborts on the first absent ID. Because the constructor is private and only bind calls it, a
 * binding exists only when every listed view was found.
 */
package com.teltavia.usercomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavia.basecomponent.view.universal.XHLImageView;
import com.teltavia.basecomponent.view.universal.XHLTextView;
import com.teltavia.basecomponent.view.universal.XHLTopBar;
import com.teltavia.usercomponent.R;

public final class ActivityEnclosureManagerBinding implements ViewBinding {
    public final XHLTextView QQFriend;
    public final XHLTextView WeChatFriend;
    public final LinearLayout bottomView;
    /**
     * Group helpers sit in the view tree like ordinary views, which is why bind can find them by
     * ID and treats a missing one as fatal.
     */
    public final Group groupDataList;
    public final Group groupEmptyList;
    public final XHLImageView ivEmptyList;
    public final RecyclerView rvEnclosureList;
    private final ConstraintLayout rootView;
    public final XHLTopBar topBar;
    public final XHLTextView tvDel;
    public final XHLTextView tvEmptyList;
    public final XHLTextView tvTitle;

    private ActivityEnclosureManagerBinding(ConstraintLayout rootView, XHLTextView QQFriend, XHLTextView WeChatFriend, LinearLayout bottomView, Group groupDataList, Group groupEmptyList, XHLImageView ivEmptyList, RecyclerView rvEnclosureList, XHLTopBar topBar, XHLTextView tvDel, XHLTextView tvEmptyList, XHLTextView tvTitle) {
        this.rootView = rootView;
        this.QQFriend = QQFriend;
        this.WeChatFriend = WeChatFriend;
        this.bottomView = bottomView;
        this.groupDataList = groupDataList;
        this.groupEmptyList = groupEmptyList;
        this.ivEmptyList = ivEmptyList;
        this.rvEnclosureList = rvEnclosureList;
        this.topBar = topBar;
        this.tvDel = tvDel;
        this.tvEmptyList = tvEmptyList;
        this.tvTitle = tvTitle;
    }

    /**
     * Narrows ViewBinding's return type to ConstraintLayout, so callers can use
     * constraint-specific APIs on the root without casting.
     */
    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityEnclosureManagerBinding inflate(LayoutInflater inflater) {
        // A null parent leaves the inflated root's own layout_ attributes unresolved into
        // LayoutParams.
        return inflate(inflater, null, false);
    }

    public static ActivityEnclosureManagerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attachment is left to the next step, so the method returns a binding for the inflated
        // view instead of for parent. Passing attachToParent true with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.activity_enclosure_manager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityEnclosureManagerBinding bind(View rootView) {
        // The chain tests eleven IDs in a fixed order, and i is updated before each test, so the
        // exception below names the first missing view. For example, a layout without topBar and
        // tvTitle gets past rvEnclosureList, stops at topBar and reports it, never reaching
        // tvTitle.
        int i = R.id.QQFriend;
        XHLTextView QQFriend = (XHLTextView) ViewBindings.findChildViewById(rootView, i);
        if (QQFriend != null) {
            i = R.id.WeChatFriend;
            XHLTextView WeChatFriend = (XHLTextView) ViewBindings.findChildViewById(rootView, i);
            if (WeChatFriend != null) {
                i = R.id.bottomView;
                LinearLayout bottomView = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                if (bottomView != null) {
                    i = R.id.groupDataList;
                    Group groupDataList = (Group) ViewBindings.findChildViewById(rootView, i);
                    if (groupDataList != null) {
                        i = R.id.groupEmptyList;
                        Group groupEmptyList = (Group) ViewBindings.findChildViewById(rootView, i);
                        if (groupEmptyList != null) {
                            i = R.id.ivEmptyList;
                            XHLImageView ivEmptyList = (XHLImageView) ViewBindings.findChildViewById(rootView, i);
                            if (ivEmptyList != null) {
                                i = R.id.rvEnclosureList;
                                // The cast is checked at runtime: a view with this ID but of
                                // another type throws ClassCastException here rather than
                                // returning null.
                                RecyclerView rvEnclosureList = (RecyclerView) ViewBindings.findChildViewById(rootView, i);
                                if (rvEnclosureList != null) {
                                    i = R.id.topBar;
                                    XHLTopBar topBar = (XHLTopBar) ViewBindings.findChildViewById(rootView, i);
                                    if (topBar != null) {
                                        i = R.id.tvDel;
                                        XHLTextView tvDel = (XHLTextView) ViewBindings.findChildViewById(rootView, i);
                                        if (tvDel != null) {
                                            i = R.id.tvEmptyList;
                                            XHLTextView tvEmptyList = (XHLTextView) ViewBindings.findChildViewById(rootView, i);
                                            if (tvEmptyList != null) {
                                                i = R.id.tvTitle;
                                                XHLTextView tvTitle = (XHLTextView) ViewBindings.findChildViewById(rootView, i);
                                                if (tvTitle != null) {
                                                    // All eleven lookups succeeded. The root cast throws
                                                    // ClassCastException if the layout's top element is
                                                    // not a ConstraintLayout.
                                                    return new ActivityEnclosureManagerBinding((ConstraintLayout) rootView, QQFriend, WeChatFriend, bottomView, groupDataList, groupEmptyList, ivEmptyList, rvEnclosureList, topBar, tvDel, tvEmptyList, tvTitle);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the failing ID held in i
        // into a package-qualified name for the message.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
