/*
 * Inflates a list layout with a header and binds eight views under the ConstraintLayout root: the
 * list and its host, two images, a Layer, a text view and a top view. bind resolves seven ids in a
 * fixed order and reuses the root as myContainer. It throws a NullPointerException naming the
 * first absent id. Both inflate overloads pass through bind, so a layout that drifts from these
 * ids fails as soon as it is inflated.
 */
package com.teltavia.newscomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavia.basecomponent.view.reyclerview.NestedScrollableHost;
import com.teltavia.basecomponent.view.reyclerview.XHLRecycleview;
import com.teltavia.newscomponent.R;

public final class ProviderCardVideoLayoutWithTitleMorePaikeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final XHLRecycleview contentRc;

    @NonNull
    public final NestedScrollableHost contentRcHost;

    @NonNull
    public final ImageView headImg;

    @NonNull
    public final ImageView imgMore;

    /**
     * Holds the same object as rootView.
     */
    @NonNull
    public final ConstraintLayout myContainer;

    /**
     * A Layer helper that groups views in the ConstraintLayout. The text is in tvMoreTv.
     */
    @NonNull
    public final Layer tvMore;

    @NonNull
    public final TextView tvMoreTv;

    /**
     * Bound from R.id.view_top, whose resource name differs from this field's name.
     */
    @NonNull
    public final View viewTop;

    private ProviderCardVideoLayoutWithTitleMorePaikeBinding(@NonNull ConstraintLayout rootView,
            @NonNull XHLRecycleview contentRc, @NonNull NestedScrollableHost contentRcHost, @NonNull ImageView headImg,
            @NonNull ImageView imgMore, @NonNull ConstraintLayout myContainer, @NonNull Layer tvMore,
            @NonNull TextView tvMoreTv, @NonNull View viewTop) {
        this.rootView = rootView;
        this.contentRc = contentRc;
        this.contentRcHost = contentRcHost;
        this.headImg = headImg;
        this.imgMore = imgMore;
        this.myContainer = myContainer;
        this.tvMore = tvMore;
        this.tvMoreTv = tvMoreTv;
        this.viewTop = viewTop;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProviderCardVideoLayoutWithTitleMorePaikeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProviderCardVideoLayoutWithTitleMorePaikeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent gives the root fitting layout params without attaching it. An
        // attachToParent of true needs a non-null parent.
        View root = inflater.inflate(R.layout.provider_card_video_layout_with_title_more_paike, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProviderCardVideoLayoutWithTitleMorePaikeBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // For example, if headImg and viewTop are both absent, the break comes at headImg, since
        // it is checked third and viewTop last.
        missingId: {
            id = R.id.contentRc;
            XHLRecycleview contentRc = ViewBindings.findChildViewById(rootView, id);
            if (contentRc == null) {
                break missingId;
            }

            id = R.id.contentRcHost;
            NestedScrollableHost contentRcHost = ViewBindings.findChildViewById(rootView, id);
            if (contentRcHost == null) {
                break missingId;
            }

            id = R.id.headImg;
            ImageView headImg = ViewBindings.findChildViewById(rootView, id);
            if (headImg == null) {
                break missingId;
            }

            id = R.id.imgMore;
            ImageView imgMore = ViewBindings.findChildViewById(rootView, id);
            if (imgMore == null) {
                break missingId;
            }

            // Taken from rootView without a lookup, because findChildViewById skips the starting
            // view. id is left unchanged here.
            ConstraintLayout myContainer = (ConstraintLayout) rootView;

            id = R.id.tvMore;
            Layer tvMore = ViewBindings.findChildViewById(rootView, id);
            if (tvMore == null) {
                break missingId;
            }

            id = R.id.tvMoreTv;
            TextView tvMoreTv = ViewBindings.findChildViewById(rootView, id);
            if (tvMoreTv == null) {
                break missingId;
            }

            // Looked up last, so it is named only when every earlier view exists.
            id = R.id.view_top;
            View viewTop = ViewBindings.findChildViewById(rootView, id);
            if (viewTop == null) {
                break missingId;
            }

            // Constructed only after all seven lookups succeed. Both rootView and myContainer
            // receive the root.
            return new ProviderCardVideoLayoutWithTitleMorePaikeBinding((ConstraintLayout) rootView, contentRc,
                    contentRcHost, headImg, imgMore, myContainer, tvMore, tvMoreTv, viewTop);
        }
        // Converts the failed id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
