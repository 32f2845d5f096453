/*
 * Inflates the image item binding with the Robolectric application's inflater, then checks that
 * its img field carries R.id.img, that the id and layout resolve to their resource names, and that
 * the root's own lookup returns that field.
 */
package com.teltavia.newscomponent.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;

import com.teltavia.newscomponent.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RcItemImgLayoutBindingTest {
    @org.junit.Rule public final com.obbero.zijingcommentary.ClosesTheAppAfterEachTest closesTheApp = new com.obbero.zijingcommentary.ClosesTheAppAfterEachTest();

    @Test
    public void inflatesItsLayoutAndFindsTheImageByItsFirstCommitId() {
        RcItemImgLayoutBinding binding = RcItemImgLayoutBinding.inflate(
                LayoutInflater.from(RuntimeEnvironment.getApplication()));

        assertEquals(R.id.img, binding.img.getId());
        assertEquals("img", binding.getRoot().getResources().getResourceEntryName(R.id.img));
        assertEquals("rc_item_img_layout",
                binding.getRoot().getResources().getResourceEntryName(R.layout.rc_item_img_layout));
        // assertSame, not assertEquals: the binding's field must be the very view found inside the
        // inflated root.
        assertSame(binding.img, binding.getRoot().findViewById(R.id.img));
    }
}
